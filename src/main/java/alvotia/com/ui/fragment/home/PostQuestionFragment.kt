/*
 * Lets the user post a question by choosing a subject, a chapter and a mark plan, typing the text
 * and attaching picked images. On setup it loads subjects, mark plans and, if a subject id came in
 * the arguments, that subject's chapters, by observing view-model LiveData into the list fields;
 * the bottom sheets then read those lists and write the chosen ids back into fields. Tapping Send
 * starts an S3 upload for each attached image, validates the selections, then opens a confirm
 * sheet whose callback sends the post. The post is held back through pendingUploads and
 * postAfterUploads until every upload has completed or failed. A successful post saves the
 * remaining credit count and shows a dialog that leaves the screen.
 */
package alvotia.com.ui.fragment.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.github.dhaval2404.imagepicker.ImagePicker
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import alvotia.com.R
import alvotia.com.data.api.PostQuestionParams
import alvotia.com.data.models.get.ChapterNew
import alvotia.com.data.models.get.QuestionCreditPlan
import alvotia.com.data.models.get.SubjectFeedLatestData
import alvotia.com.databinding.FragmentPostQuestionBinding
import alvotia.com.ui.adapter.home.ImageListAdapter
import alvotia.com.ui.bottom_sheet_dialogs.ChapterBottomSheetFragment
import alvotia.com.ui.bottom_sheet_dialogs.ConfirmPostQuestionBottomSheetFragment
import alvotia.com.ui.bottom_sheet_dialogs.QuestionPlansBottomSheetFragment
import alvotia.com.ui.bottom_sheet_dialogs.SubjectBottomSheetFragment
import alvotia.com.ui.dialog.DialogPostedSuccessfullyFragment
import alvotia.com.ui.fragment.BaseFragment
import alvotia.com.util.ExtensionUtils
import alvotia.com.util.ExtensionUtils.setPrimaryColorFilter
import alvotia.com.util.Resource
import alvotia.com.util.SharedPref
import alvotia.com.util.Utils
import alvotia.com.viewModel.HomeViewModel
import alvotia.com.viewModel.MoreViewModel

/**
 * Hilt injects this fragment through the Hilt_PostQuestionFragment base, and BaseFragment is named
 * as the class that base extends.
 */
@AndroidEntryPoint(BaseFragment::class)
class PostQuestionFragment : Hilt_PostQuestionFragment<FragmentPostQuestionBinding>() {

    /**
     * Set only by initializeBindingComponent, so it must not be read before BaseFragment has
     * called that hook.
     */
    private lateinit var binding: FragmentPostQuestionBinding
    private val homeViewModel: HomeViewModel by viewModels()
    private val moreViewModel: MoreViewModel by viewModels()
    /**
     * Filled by getSubjectList and handed to the subject sheet; it stays empty until the subject
     * data arrives.
     */
    private var subjectList: List<SubjectFeedLatestData?>? = arrayListOf()
    /**
     * Replaced only by a non-empty plan response, so a failed or empty response leaves the earlier
     * list in place.
     */
    private var questionPlanList: List<QuestionCreditPlan>? = arrayListOf()
    /**
     * Holds the chapters of the subject most recently loaded by callToGetChapterList, and is shown
     * by the chapter sheet.
     */
    private var chapterList: List<ChapterNew?>? = arrayListOf()
    /**
     * Kept as the string form of the numeric id; it is turned back into an Int for the chapter
     * request and in PostQuestionParams.
     */
    private var subjectId: String? = null
    /**
     * Reset to null whenever a new subject is picked, so Send asks for a chapter again.
     */
    private var chapterId: String? = null
    private var questionCreditPlanId: String? = null
    private lateinit var imageListAdapter: ImageListAdapter
    private val imageList = ArrayList<String?>()
    /**
     * Collects the public URL of each upload that completes; the post sends it as images only when
     * it is not empty.
     */
    private var imageAwsPath = mutableListOf<String>()
    /**
     * Counts uploads that have started but not yet reached COMPLETED or FAILED; callToPostQuestion
     * defers while it is above zero.
     */
    private var pendingUploads = 0
    /**
     * Holds a post that was confirmed while uploads were still running; the upload listener runs
     * it once when the count falls to zero.
     */
    private var postAfterUploads: (() -> Unit)? = null
    /**
     * The whole selected plan object, passed to the confirm sheet along with its id stored as a
     * string.
     */
    private var questionPlan:QuestionCreditPlan?=null

    override fun defineLayoutResource(): Int {
        return R.layout.fragment_post_question
    }

    /**
     * The cast holds only because defineLayoutResource returns the layout that
     * FragmentPostQuestionBinding belongs to.
     */
    override fun initializeBindingComponent(binding: ViewDataBinding) {
        this.binding = binding as FragmentPostQuestionBinding
    }

    override fun initializeBehavior() {
        binding.ivArrowMarks.setPrimaryColorFilter(requireContext())
        binding.ivArrowChapter.setPrimaryColorFilter(requireContext())
        binding.ivArrowSubject.setPrimaryColorFilter(requireContext())
        binding.btnSend.setBackgroundColor(resources.getColor(R.color.app_primary_color))

        val boardId = SharedPref.getBoardId(requireContext())
        // Present when the screen is opened for a known subject; the subject label and chapter
        // list are then filled in without the user opening the subject sheet.
        subjectId = arguments?.getString("subject_id")

        getSubjectList()
        getCreditHistory()
        // Calling toString on a null String? yields the text "null", so this check rejects both a
        // real null and an argument stored as that text, and the next line also rejects an empty
        // string.
        if (subjectId.toString()!="null") {
           if (!subjectId.isNullOrEmpty()){
            callToGetChapterList(subjectId!!.toInt())
           }
        }
        getQuestionPlanList(boardId.toString())

        binding.ivBack.setOnClickListener {
            popFragBack()
        }
        binding.btnSend.setOnClickListener {
            // The adapter's current list holds the URI strings added by onActivityResult, not the
            // imageList field directly.
            val list = imageListAdapter.provideList()
            // Each URI is turned into a File through its path and uploaded under a key built from
            // the user id, subject id, current time in milliseconds and file extension. The
            // uploads begin on every tap, before the checks below run.
            list.map { url ->
                val file = Uri.parse(url)?.path?.let { path -> File(path) }
                file?.let {
                    uploadImageToAws(
                      Utils.uploadPostQuestionImagePathName(SharedPref.getUserID(requireContext())!!,subjectId?:"",System.currentTimeMillis().toString(),file.extension)
                        , file)
                }
            }
            // Checks run in this order and only the first missing item is reported, so a user with
            // no subject and no chapter sees only the subject message.
            if (subjectId.isNullOrEmpty() || subjectId.toString() == "null") {
                ExtensionUtils.showToast(requireActivity(), "Please choose a subject.")
            } else if (chapterId == null) {
                ExtensionUtils.showToast(requireActivity(), "Please choose a chapter.")
            } else if (questionCreditPlanId == null) {
                ExtensionUtils.showToast(requireActivity(), "Please choose a mark.")
            } else if (binding.etMessage.text?.isEmpty() == true) {
                ExtensionUtils.showToast(requireActivity(), "Please enter your question.")
            } else {
                showConfirmPostBottomSheet(binding.etMessage.text.toString())
            }
        }
        binding.tvSubjectName.setOnClickListener {
            openSubjectsBottomSheet()
        }
        binding.btnImageChooser.setOnClickListener {
            // The picked image comes back through onActivityResult under ImagePicker.REQUEST_CODE.
            ImagePicker.with(this)
                .crop()                    //Crop image
                .compress(1024)            //Final image size will be less than 1 MB(Optional)
                .maxResultSize(
                    400,
                    400
                )    //Final image resolution will be at most 400 x 400
                .start()
        }
        binding.tvChapterName.setOnClickListener {
            // Chapters belong to a subject, and chapterList is only loaded after a subject id is
            // known.
            if (subjectId == null) {
                ExtensionUtils.showToast(requireActivity(), "Please choose a subject first")
            } else {
                openChapterBottomSheet()
            }
        }
        binding.tvMarks.setOnClickListener {
            openQuestionPlansBottomSheet()
        }

        // The adapter is created at the end of this method, after the click listeners that use it
        // are set; those listeners run only on a later tap.
        imageListAdapter = ImageListAdapter()
        imageListAdapter.updateList(imageList)
        binding.rvFiles.adapter = imageListAdapter
        binding.rvFiles.layoutManager = LinearLayoutManager(requireContext())

    }

    /**
     * Only a successful result from the image picker is handled; a cancelled pick or a result from
     * another request code changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Image picked through ImagePicker
        if (resultCode == Activity.RESULT_OK && requestCode == ImagePicker.REQUEST_CODE) {
            val fileUri = data?.data
            fileUri?.toString()?.let { imageListAdapter.addItemToList(it) }
        }
    }

    private fun getCreditHistory() {
        if (ExtensionUtils.isNetworkConnected(requireActivity())) {
            // Only drives the loader from the credit history state; the loaded value is not stored
            // or shown here.
            moreViewModel.creditHistory.observe(viewLifecycleOwner) {
                when (it) {
                    is Resource.Failure -> {
                        ExtensionUtils.hideLoader(requireActivity())
                    }
                    Resource.Loading -> {
                        ExtensionUtils.showLoader(requireActivity())
                    }
                    is Resource.Success -> {

                        ExtensionUtils.hideLoader(requireActivity())

                    }
                }
            }
        }
    }

    private fun openQuestionPlansBottomSheet() {
        // The sheet receives the plan list as it is at the moment of opening, so tapping before
        // getQuestionPlanList succeeds shows the initial empty list.
        val questionPlansBottomSheet = QuestionPlansBottomSheetFragment(questionPlanList,
            object : QuestionPlansBottomSheetFragment.QuestionPlansBottomSheetListener {
                override fun onQuestionItemClicked(data: QuestionCreditPlan) {
                    binding.tvMarks.text = data.title
                    questionCreditPlanId = data.id.toString()
                    questionPlan = data
                }

            })
        // Unlike the subject and chapter sheets, this one cannot be dismissed by tapping outside
        // or pressing back.
        questionPlansBottomSheet.isCancelable = false
        questionPlansBottomSheet.show(
            requireActivity().supportFragmentManager,
            questionPlansBottomSheet.tag
        )
    }

    private fun getQuestionPlanList(boardId: String) {
        if (ExtensionUtils.isNetworkConnected(requireActivity())) {
            // Requested only when a network connection is present; without one the plan list stays
            // empty and no loader is shown.
            homeViewModel.getQuestionPlanList(boardId).observe(viewLifecycleOwner) {

                when (it) {
                    is Resource.Failure -> {
                        ExtensionUtils.hideLoader(requireActivity())

                    }
                    Resource.Loading -> {
                        ExtensionUtils.showLoader(requireActivity())
                    }
                    is Resource.Success -> {

                        ExtensionUtils.hideLoader(requireActivity())

                        if (!it.value.questionPlanData.isNullOrEmpty()) {
                            questionPlanList = it.value.questionPlanData
                        }
                    }
                }
            }
        }
    }

    private fun getSubjectList() {
        homeViewModel.getSubjectData().observe(viewLifecycleOwner) {
            // The subject observer receives the data directly, with no Loading or Failure state,
            // and does nothing when the list is null or empty.
            if (!it.subjectFeedData.isNullOrEmpty()) {

                subjectList = it.subjectFeedData
                // Ids are compared as strings; for example, subject id 7 matches an argument of
                // "7", and with no match the label falls back to "Subject".
                if (!subjectId.isNullOrEmpty()) {
                    binding.tvSubjectName.text =
                        subjectList?.firstOrNull { subject -> subject?.id.toString() == subjectId }?.subjectName
                            ?: "Subject"
                }


            }
        }
    }

    private fun openChapterBottomSheet() {
        val chapterBottomSheet = ChapterBottomSheetFragment(
            chapterList,
            object : ChapterBottomSheetFragment.ChapterBottomSheetListener {
                override fun onChapterItemClicked(data: ChapterNew) {
                    // Both the label and the id are set from the same chapter, keeping the screen
                    // and the posted chapter_id in step.
                    binding.tvChapterName.text = data.chapterName
                    chapterId = data.id.toString()
                }

            })
        chapterBottomSheet.isCancelable = true
        chapterBottomSheet.show(
            requireActivity().supportFragmentManager,
            chapterBottomSheet.tag
        )
    }

    private fun openSubjectsBottomSheet() {
        val subjectsBottomSheet = SubjectBottomSheetFragment(
            subjectList,
            object : SubjectBottomSheetFragment.SubjectBottomSheetListener {
                override fun onSubjectItemClicked(data: SubjectFeedLatestData) {
                    binding.tvSubjectName.text = data.subjectName
                    // Picking a subject loads its chapters and clears the earlier chapter, because
                    // that chapter belonged to the previous subject.
                    subjectId = data.id.toString()
                    data.id?.let { callToGetChapterList(it) }
                    chapterId = null
                    binding.tvChapterName.text = getString(R.string.label_chapter)
                }

                override fun onAllSubjectClicked() {
                    //not implemented
                }
            })
        subjectsBottomSheet.isCancelable = true
        subjectsBottomSheet.show(
            requireActivity().supportFragmentManager,
            subjectsBottomSheet.tag
        )
    }

    private fun callToGetChapterList(subjectId: Int) {
        if (ExtensionUtils.isNetworkConnected(requireActivity())) {
            // The second argument is passed as 0 here; its meaning is defined by the view model.
            homeViewModel.getChapterDetailsBySubjectId(subjectId, 0)
                .observe(viewLifecycleOwner) {
                    when (it) {
                        is Resource.Failure -> {
                            ExtensionUtils.hideLoader(requireActivity())
                        }
                        Resource.Loading -> {
                            ExtensionUtils.showLoader(requireActivity())
                        }
                        is Resource.Success -> {
                            ExtensionUtils.hideLoader(requireActivity())
                            // A response without chapters leaves chapterList as it was, including
                            // any chapters of a previously chosen subject.
                            if (!it.value.chapterData.chapters.isNullOrEmpty()) {
                                chapterList = it.value.chapterData.chapters
                            }
                        }
                    }
                }
        }
    }

    private fun showConfirmPostBottomSheet(qstMessage: String) {
        val confirmPostBottomSheetFragment = ConfirmPostQuestionBottomSheetFragment(questionPlan,
        object : ConfirmPostQuestionBottomSheetFragment.ConfirmPostQuestionBottomSheetListener {

            // The sheet supplies the credit count that will be saved once the post succeeds, and
            // the message captured when Send was tapped travels along with it.
            override fun onConfirmAction(remainingCreditCount: Int) {
                callToPostQuestion(qstMessage,remainingCreditCount)
            }
        })
        confirmPostBottomSheetFragment.isCancelable = true
        confirmPostBottomSheetFragment.show(requireActivity().supportFragmentManager,confirmPostBottomSheetFragment.tag)
    }

    //question plan id, subject id, message
    private fun callToPostQuestion(qstMessage: String, remainingCreditCount: Int) {
        // While images are still uploading, the post waits for the last one to finish.
        if (pendingUploads > 0) {
            // The closure captures both arguments and retries this same method. For example, with
            // two images uploading, pendingUploads is 2; the first completion drops it to 1, a
            // failure of the second drops it to 0, and the retry then posts with the one URL that
            // completed.
            postAfterUploads = { callToPostQuestion(qstMessage, remainingCreditCount) }
            // The loader stays visible while the post waits; the post request's own state hides it
            // later.
            ExtensionUtils.showLoader(requireActivity())
            return
        }
        // With no connection nothing is sent and no message is shown, and a loader shown by a
        // deferred post is left on screen.
        if (ExtensionUtils.isNetworkConnected(requireActivity())) {
            // Both branches send the same fields, but "images" is set only when at least one
            // upload has completed. Both save remainingCreditCount to SharedPref.
            if (imageAwsPath.isEmpty()) {
                homeViewModel.addQuestion(
                    PostQuestionParams(
                        question_credit_plan_id = questionCreditPlanId?.toInt(),
                        subject_id = subjectId?.toInt(),
                        message = qstMessage,
                        chapter_id = chapterId?.toInt()
                    )
                ).observe(viewLifecycleOwner) {
                    when (it) {
                        is Resource.Failure -> {
                            ExtensionUtils.hideLoader(requireActivity())
                            // The error body is read as plain text and shown whole in the error
                            // toast; nothing is shown when there is no body.
                            it.errorBody?.charStream()?.readText()
                                ?.let { errorText ->
                                    ExtensionUtils.showErrorToast(
                                        requireActivity(),
                                        errorText
                                    )
                                }
                        }
                        Resource.Loading -> {
                            ExtensionUtils.showLoader(requireActivity())
                        }
                        is Resource.Success -> {
                            ExtensionUtils.hideLoader(requireActivity())
                            ExtensionUtils.showToast(
                                requireActivity(),
                                it.value.message
                            )
                            // The server message is shown either way, but credits are saved and
                            // the success dialog opened only when status is true.
                            if (it.value.status == true) {
                                SharedPref.setAvailableCreditCount(remainingCreditCount, requireContext())
                                showPostedSuccessfullyDialog(remainingCreditCount)
                            }
                        }
                    }
                }
            } else {
                // Sends the same fields as the branch above with the collected image URLs added.
                homeViewModel.addQuestion(
                    PostQuestionParams(
                        question_credit_plan_id = questionCreditPlanId?.toInt(),
                        subject_id = subjectId?.toInt(),
                        message = qstMessage,
                        images = imageAwsPath,
                        chapter_id = chapterId?.toInt()
                    )
                ).observe(viewLifecycleOwner) {
                    when (it) {
                        is Resource.Failure -> {
                            ExtensionUtils.hideLoader(requireActivity())
                            it.errorBody?.charStream()?.readText()
                                ?.let { errorText ->
                                    ExtensionUtils.showErrorToast(
                                        requireActivity(),
                                        errorText
                                    )
                                }
                        }
                        Resource.Loading -> {
                            ExtensionUtils.showLoader(requireActivity())
                        }
                        is Resource.Success -> {
                            ExtensionUtils.hideLoader(requireActivity())
                            ExtensionUtils.showToast(
                                requireActivity(),
                                it.value.message
                            )
                            if (it.value.status == true) {
                                SharedPref.setAvailableCreditCount(remainingCreditCount,requireContext())
                                showPostedSuccessfullyDialog(remainingCreditCount)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each call starts by emptying imageAwsPath, so the list holds only URLs of uploads that
     * complete after the most recent upload was started.
     */
    private fun uploadImageToAws(filePath: String, file: File) {
        imageAwsPath.clear()
        pendingUploads++
        getTransferUtility().upload(filePath, file).setTransferListener(object : TransferListener {
            override fun onStateChanged(id: Int, state: TransferState?) {
                when (state) {
                    TransferState.COMPLETED -> {
                        // The public URL is a fixed CDN prefix joined to the same key used for the
                        // S3 upload.
                        imageAwsPath.add(
                            "https://cdn.app-assets.example/" + filePath)
                    }
                    TransferState.FAILED -> {
                        // activity may be null by the time the transfer callback runs, so the
                        // toast is skipped in that case.
                        activity?.let { ExtensionUtils.showToast(it, "Image upload failed") }
                    }
                    else -> {}
                }
                // Because of short-circuiting, the count is decremented only for COMPLETED or
                // FAILED, so other state changes never lower it. The view check stops the deferred
                // post from running after the view is gone, but the count is still lowered.
                if ((state == TransferState.COMPLETED || state == TransferState.FAILED) &&
                    --pendingUploads == 0 && view != null
                ) {
                    // The waiting post runs first and is then cleared, so it runs only once.
                    // Because pendingUploads is now 0, the retried callToPostQuestion goes
                    // straight to the request.
                    postAfterUploads?.invoke()
                    postAfterUploads = null
                }
            }

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                // Progress is only logged; the counts are not shown to the user.
                Log.i("upload to AWS", "onProgressChanged: ")
            }

            override fun onError(id: Int, ex: Exception?) {
                // Errors are only logged here; the pending count changes only when onStateChanged
                // reports FAILED.
                Log.e("upload to AWS", "onError: ", ex)
            }
        })
    }

    private fun showPostedSuccessfullyDialog(remainingCreditCount: Int) {
        val dialogPostSuccessful =
            DialogPostedSuccessfullyFragment(remainingCreditCount,object : DialogPostedSuccessfullyFragment.PostDialogListener {
                override fun onOkayButtonClicked() {
                    popFragBack()
                }

            })
        // The dialog cannot be dismissed except through its button, which pops this screen off the
        // stack after the post.
        dialogPostSuccessful.isCancelable = false
        dialogPostSuccessful.show(requireActivity().supportFragmentManager, dialogPostSuccessful.tag)
    }

}
