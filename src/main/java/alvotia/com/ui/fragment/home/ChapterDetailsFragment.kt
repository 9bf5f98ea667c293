/*
 * Shows one chapter's screen with three tabs: videos, notes and practice. initializeBehavior reads
 * the navigation arguments. When the stored board id is 1 it asks HomeViewModel for tutorials,
 * practice questions and notes; for any other board it decodes a tutorial list passed in as JSON
 * and hides the notes and practice tabs. Tab clicks call one of three show methods, which switch
 * container visibility and recolour the chosen tab. Play clicks ask AlvotiaPlusViewModel for
 * access, then either start a player activity or open the premium bottom sheet. LiveData observers
 * fill fields such as subjectName, solvedCount and activePreloadedQuestion, which click handlers
 * read later.
 */
package alvotia.com.ui.fragment.home

import android.graphics.PorterDuff
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import alvotia.com.R
import alvotia.com.data.models.get.Note
import alvotia.com.data.models.get.Tutorial
import alvotia.com.data.models.get.exam.PracticeData
import alvotia.com.data.models.response.TutorixTutorial
import alvotia.com.databinding.FragmentChapterDetailsBinding
import alvotia.com.ui.activity.TutorixVideoPlayerActivity
import alvotia.com.ui.activity.VideoPlayerActivity
import alvotia.com.ui.adapter.home.ChapterTutorialAdapter
import alvotia.com.ui.adapter.home.NotesAdapter
import alvotia.com.ui.adapter.plus.TutorixTutorialAdapter
import alvotia.com.ui.bottom_sheet_dialogs.PremiumContentBottomSheetFragment
import alvotia.com.ui.dialog.DialogWebFragment
import alvotia.com.ui.fragment.BaseFragment
import alvotia.com.util.ExtensionUtils.gone
import alvotia.com.util.ExtensionUtils.hideLoader
import alvotia.com.util.ExtensionUtils.isInvisibleBoardAndClass
import alvotia.com.util.ExtensionUtils.isNetworkConnected
import alvotia.com.util.ExtensionUtils.setPrimaryColor
import alvotia.com.util.ExtensionUtils.setPrimaryColorFilter
import alvotia.com.util.ExtensionUtils.setPrimaryTextColor
import alvotia.com.util.ExtensionUtils.showLoader
import alvotia.com.util.ExtensionUtils.showTemporaryLoader
import alvotia.com.util.ExtensionUtils.visible
import alvotia.com.util.Resource
import alvotia.com.util.SharedPref.Companion.getBoardId
import alvotia.com.util.SharedPref.Companion.getNextButtonNoSub
import alvotia.com.util.SharedPref.Companion.getRomanLetter
import alvotia.com.util.Utils
import alvotia.com.viewModel.HomeViewModel
import alvotia.com.viewModel.AlvotiaPlusViewModel

/**
 * Hilt entry point whose layout is inflated into FragmentChapterDetailsBinding, which BaseFragment
 * hands over through initializeBindingComponent before initializeBehavior runs.
 */
@AndroidEntryPoint(BaseFragment::class)
class ChapterDetailsFragment : Hilt_ChapterDetailsFragment<FragmentChapterDetailsBinding>() {

    /**
     * Set only in initializeBindingComponent; every other method touches it, so none may run
     * before that call or the lateinit read throws.
     */
    private lateinit var binding: FragmentChapterDetailsBinding
    /**
     * Stays 0 until the tutorial response arrives; it is passed to ChapterTutorialAdapter and
     * checked on info clicks, where only the value 1 opens the question screen.
     */
    private var activePreloadedQuestion = 0
    /**
     * Null until initializeBehavior; the show layout methods dereference it with !!, which is
     * sound only because their click listeners are attached after it is assigned.
     */
    private var primaryColor: Int? = null
    /**
     * Bundle.getInt returns 0 for a missing key, so this is null only when the fragment has no
     * arguments at all.
     */
    private var chapterId: Int? = null
    private lateinit var chapterName: String
    /**
     * Filled from the tutorial response's subject; until then it stays "" and is what every
     * premium bottom sheet call receives.
     */
    private var subjectName: String? = ""
    private val homeViewModel: HomeViewModel by viewModels()
    /**
     * Set true only when the tutorial response has no tutorials, and never reset; showVideosLayout
     * reads it to show the no-data container instead of the list.
     */
    private var isTutorialListEmpty = false
    private val plusViewModel: AlvotiaPlusViewModel by viewModels()
    /**
     * Number of filtered practice questions that carry a user answer; it is sent as solved_count
     * when resuming practice.
     */
    private var solvedCount = 0
    /**
     * Gates the start practice button; when false the premium sheet opens instead of navigating.
     */
    private var hasAccess = false
    /**
     * Gates opening a note's file; when false a note click opens the premium sheet.
     */
    private var noteAccess = false

    override fun defineLayoutResource() = R.layout.fragment_chapter_details

    /**
     * The cast throws ClassCastException if BaseFragment passes any other binding type.
     */
    override fun initializeBindingComponent(binding: ViewDataBinding) {
        this.binding = binding as FragmentChapterDetailsBinding
    }

    /**
     * Runs in this order: read arguments, style the tabs, start loading data, attach click
     * listeners, then fill the header texts.
     */
    override fun initializeBehavior() {
        primaryColor = Utils.getPrimaryColor(requireContext())
        chapterId = arguments?.getInt("chapter_id")
        chapterName = arguments?.getString("chapter_name") ?: ""
        hasAccess = arguments?.getBoolean("has_access") ?: false
        noteAccess = arguments?.getBoolean("note_access") ?: false
        // Null only without arguments; in that case the video count text keeps whatever the layout
        // defines.
        val tutorialCount = arguments?.getInt("tutorial_count")
        // Reset here so the count starts from zero each time the behaviour is set up.
        solvedCount = 0

        // Layout binding variable that lets the layout hide its board and class views.
        binding.isBoardClassInvisible = requireActivity().isInvisibleBoardAndClass()
        binding.ivVideo.setPrimaryColorFilter(requireContext())
        binding.tvVideo.setPrimaryTextColor(requireContext())
        binding.tvStartBtn.setPrimaryColor(requireContext())
        binding.tvResumeBtn.setPrimaryColor(requireContext())

        // Board id 1 loads all three lists from the network; each loader silently does nothing
        // when offline or when chapterId is null.
        if (requireContext().getBoardId() == 1) {
            getChapterTutorialList(chapterId)
            getPracticeQuestionList(chapterId)
            getNotesList(chapterId)
        } else {
            //TUTORIX
            binding.llVideos.gravity = Gravity.CENTER
            binding.llNotes.gone()
            binding.llPractice.gone()
            binding.lineOne.gone()
            binding.lineTwo.gone()
            // The Guava TypeToken subclass keeps the generic List element type, so Gson builds
            // TutorixTutorial objects rather than plain maps.
            val tutorixTutorials = Gson().fromJson<List<TutorixTutorial>>(
                arguments?.getString("tutorix_tutorial"), object :
                    TypeToken<List<TutorixTutorial>>() {}.type
            )
            setUpTutorixTutorialAdapter(tutorixTutorials)
        }

        // Each tab only changes which container is visible; the data was already requested in the
        // branch above.
        binding.llNotes.setOnClickListener {
            showNotesLayout()
        }

        binding.llPractice.setOnClickListener {
            showPracticeLayout()
        }

        binding.llVideos.setOnClickListener {
            showVideosLayout()
        }

        binding.ivBack.setOnClickListener {
            popFragBack()
        }

        // The class label changes only when a value is stored; otherwise the layout text stays.
        requireContext().getRomanLetter()?.let {
            binding.tvClassName.text = it
        }
        binding.tvChapterName.text = chapterName
        tutorialCount?.let {
            // Example: a tutorial_count of 12 gives "12 videos".
            binding.tvVideoCount.text = "${it} videos"
        }
    }

    /**
     * Requests the notes only when online and chapterId is known. The observer is bound to
     * viewLifecycleOwner, so it stops once the view is destroyed. It shows the loader on Loading
     * and hides it on either result.
     */
    private fun getNotesList(chapterId: Int?) {
        if (requireActivity().isNetworkConnected()) {
            if (chapterId != null) {
                val notesList = homeViewModel.getNotesList(chapterId)
                notesList.observe(viewLifecycleOwner) {
                    when (it) {
                        is Resource.Failure -> {
                            requireActivity().hideLoader()
                        }
                        is Resource.Loading -> {
                            requireActivity().showLoader()
                        }
                        is Resource.Success -> {
                            requireActivity().hideLoader()
                            // When notes is null no adapter is set, so rvNotes stays empty.
                            it.value.notesData.notes?.let { notesDataList ->
                                setUpNotesAdapter(notesDataList)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the notes list. A click opens the note's file in a web dialog only when noteAccess is
     * true and the note has a filePath; a note without a path does nothing.
     */
    private fun setUpNotesAdapter(notesData: List<Note>) {
        binding.rvNotes.adapter = NotesAdapter(object :
            NotesAdapter.ViewNoteListener {
            override fun onViewNoteClicked(data: Note, position: Int) {
                if (noteAccess) {
                    data.filePath?.let { filePath ->
                        DialogWebFragment(filePath, data.heading ?: "").apply {
                            // childFragmentManager ties the dialog to this fragment's lifecycle.
                            show(this@ChapterDetailsFragment.childFragmentManager, this.tag)
                        }
                    }
                } else {
                    showPremiumContentBottomSheet(subjectName ?: "")
                }
            }
        }).apply {
            updateList(notesData)
        }
        binding.rvNotes.layoutManager = LinearLayoutManager(requireContext())
    }

    /**
     * Shows the list first and then swaps it for the no-data container when the tutorial list was
     * empty, so only one of the two is visible.
     */
    private fun showVideosLayout() {
        binding.rvVideos.visible()
        binding.llPracticeContainer.gone()
        binding.rvNotes.gone()
        if (isTutorialListEmpty) {
            binding.rvVideos.gone()
            binding.llNoDataContainer.visible()
        }
        // The selected tab takes primaryColor; the other two are reset below to black text and
        // secondary-coloured icons.
        binding.tvVideo.setTextColor(primaryColor!!)
        binding.ivVideo.setColorFilter(primaryColor!!, PorterDuff.Mode.SRC_IN)

        binding.tvNotes.setTextColor(
            (ContextCompat.getColor(
                requireContext(),
                R.color.black
            ))
        )
        binding.ivNotes.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                R.color.text_color_secondary
            ), PorterDuff.Mode.SRC_IN
        )
        binding.tvPractice.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.black
            )
        )
        binding.ivPractice.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                R.color.text_color_secondary
            ), PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * Hides the no-data container because it belongs only to the videos tab; the practice
     * container's inner start, resume and finished views were set by the practice observer.
     */
    private fun showPracticeLayout() {
        binding.rvVideos.gone()
        binding.llPracticeContainer.visible()
        binding.llNoDataContainer.gone()
        binding.rvNotes.gone()
        binding.tvPractice.setTextColor(primaryColor!!);binding.ivPractice.setColorFilter(
            primaryColor!!,
            PorterDuff.Mode.SRC_IN
        )
        binding.tvVideo.setTextColor(
            (ContextCompat.getColor(
                requireContext(),
                R.color.black
            ))
        )
        binding.ivVideo.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                R.color.text_color_secondary
            ), PorterDuff.Mode.SRC_IN
        )
        binding.tvNotes.setTextColor(
            (ContextCompat.getColor(
                requireContext(),
                R.color.black
            ))
        )
        binding.ivNotes.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                R.color.text_color_secondary
            ), PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * Same pattern as the other tabs, with notes highlighted and every other container hidden.
     */
    private fun showNotesLayout() {
        binding.rvVideos.gone()
        binding.llPracticeContainer.gone()
        binding.llNoDataContainer.gone()
        binding.rvNotes.visible()
        binding.tvNotes.setTextColor(primaryColor!!);binding.ivNotes.setColorFilter(
            primaryColor!!,
            PorterDuff.Mode.SRC_IN
        )
        binding.tvVideo.setTextColor(
            (ContextCompat.getColor(
                requireContext(),
                R.color.black
            ))
        )
        binding.ivVideo.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                R.color.text_color_secondary
            ), PorterDuff.Mode.SRC_IN
        )
        binding.tvPractice.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.black
            )
        )
        binding.ivPractice.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                R.color.text_color_secondary
            ), PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * Loads the practice data when online and chapterId is known. It derives the shown counts from
     * the questions and picks the start, resume or finished container from practiceStatus.
     */
    private fun getPracticeQuestionList(chapterId: Int?) {
        if (requireActivity().isNetworkConnected()) {
            if (chapterId != null) {
                val practiceQuestionList = homeViewModel.getPracticeQuestionList(
                    chapterId
                )
                practiceQuestionList.observe(viewLifecycleOwner) {
                    when (it) {
                        is Resource.Failure -> {
                            requireActivity().hideLoader()
                        }
                        is Resource.Loading -> {
                            requireActivity().showLoader()
                        }
                        is Resource.Success -> {
                            requireActivity().hideLoader()
                            // Questions with null or empty options are dropped. Example: 10
                            // questions, 2 without options, leaves 8.
                            val questions =
                                it.value.practiceData.practiceQuestions.filter { question ->
                                    !question.practiceQuestionOptions.isNullOrEmpty()
                                }

                            // Counts the filtered questions that carry a user answer. Example: 3
                            // of the 8 answered gives "3 question out of the 8" under status 1.
                            for (question in questions) {
                                if (question.userPracticeQuestions != null) {
                                    solvedCount++
                                }
                            }
                            Log.d("SOLVED_COUNT", solvedCount.toString())
                            // Status 0 shows the start container with the total count, 1 shows
                            // resume with progress and 2 the finished container. Any other value
                            // leaves the containers as they were.
                            when (it.value.practiceData.practiceStatus) {
                                0 -> {
                                    binding.llStartPracticeContainer.visible()
                                    binding.llResumePracticeContainer.gone()
                                    binding.llFinishedPracticeContainer.gone()
                                    binding.tvQuestionCount.text = "${questions.size} questions"
                                }
                                1 -> {
                                    binding.llResumePracticeContainer.visible()
                                    binding.llStartPracticeContainer.gone()
                                    binding.llFinishedPracticeContainer.gone()
                                    binding.tvSolvedCount.text =
                                        "${solvedCount} question out of the ${questions.size}"
                                }
                                2 -> {
                                    binding.llStartPracticeContainer.gone()
                                    binding.llResumePracticeContainer.gone()
                                    binding.llFinishedPracticeContainer.visible()
                                    binding.tvQuestionCount.text = "${questions.size} questions"
                                }
                            }
                            // Receives the whole practiceData, so the navigation bundles carry the
                            // unfiltered question list.
                            setUpListeners(practiceData = it.value.practiceData)
                        }
                    }
                }
            }
        }
    }

    /**
     * The emptiness check looks at the unfiltered list, so the buttons stay visible when questions
     * exist even if all of them lack options. Listeners are attached either way, but hidden
     * buttons cannot be clicked.
     */
    private fun setUpListeners(practiceData: PracticeData) {
        if (practiceData.practiceQuestions == null || practiceData.practiceQuestions.isEmpty()) {
            binding.tvStartBtn.gone()
            binding.tvResumeBtn.gone()
            binding.tvShowBtn.gone()
        }

        // All three buttons open the same destination with the same bundle keys; they differ only
        // in the access check and in solved_count.
        binding.tvStartBtn.setOnClickListener {
            if (hasAccess) {
                val bundle = Bundle().apply {
                    // chapter_id is sent as a String, not an Int.
                    putString("chapter_id", chapterId.toString())
                    putString("practice_data", Gson().toJson(practiceData))
                    putString("chapter_name", chapterName)
                    putInt("solved_count", 0)
                }
                findNavController().navigate(
                    R.id.action_chapterDetailsFragment_to_practiceQuestionFragment,
                    bundle
                )
            } else {
                showPremiumContentBottomSheet(subjectName ?: "")
            }
        }

        // Unlike start, resume does not check hasAccess; it sends the solvedCount counted in the
        // observer.
        binding.tvResumeBtn.setOnClickListener {
            val bundle = Bundle().apply {
                putString("chapter_id", chapterId.toString())
                putString("practice_data", Gson().toJson(practiceData))
                putString("chapter_name", chapterName)
                putInt("solved_count", solvedCount)
            }
            findNavController().navigate(
                R.id.action_chapterDetailsFragment_to_practiceQuestionFragment,
                bundle
            )
        }

        // The finished state's button reopens the questions with solved_count 0.
        binding.tvShowBtn.setOnClickListener {
            val bundle = Bundle().apply {
                putString("chapter_id", chapterId.toString())
                putString("practice_data", Gson().toJson(practiceData))
                putString("chapter_name", chapterName)
                putInt("solved_count", 0)
            }
            findNavController().navigate(
                R.id.action_chapterDetailsFragment_to_practiceQuestionFragment,
                bundle
            )
        }
    }

    /**
     * Loads the tutorials and the subject data. Failure is only logged and Loading shows no
     * loader.
     */
    private fun getChapterTutorialList(chapterId: Int?) {
        if (chapterId != null) {
            if (requireActivity().isNetworkConnected()) {
                val result = homeViewModel.getChapterTutorialList(chapterId, 1)
                result.observe(viewLifecycleOwner) { it ->
                    when (it) {
                        is Resource.Failure -> {
                            Log.d("ERROR", "error")
                        }
                        is Resource.Loading -> {}
                        is Resource.Success -> {
                            // subjectName is assigned here, so premium sheets opened before this
                            // response receive "".
                            subjectName = it.value.tutorialData.subject?.subjectName
                            // Read before the adapter is built, because ChapterTutorialAdapter
                            // receives this value when it is constructed. A missing flag reads as 0.
                            activePreloadedQuestion =
                                it.value.tutorialData.subject?.activePreLoadedQuestion ?: 0
                            val tutorialList = it.value.tutorialData.tutorials
                            // A null or empty list marks the videos tab as empty and shows the
                            // no-data container.
                            if (!tutorialList.isNullOrEmpty()) {
                                binding.rvVideos.visible()
                                setUpChapterTutorialAdapter(tutorialList)
                            } else {
                                isTutorialListEmpty = true
                                binding.llNoDataContainer.visible()
                                binding.rvVideos.gone()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Tutorix tutorials come from the arguments, not the network. A null isFree also passes the !=
     * 0 check and is then sent as 0; a missing id, chapterId or subjectId is sent as 0.
     */
    private fun setUpTutorixTutorialAdapter(tutorixTutorials: List<TutorixTutorial>) {
        binding.rvVideos.adapter = TutorixTutorialAdapter(object :
            TutorixTutorialAdapter.TutorixTutorialListener {
            override fun onPlayVideoButtonClicked(data: TutorixTutorial, position: Int) {
                if (data.isFree != 0) {
                    callToCheckForTutorixVideoAccessDetails(
                        tutorialId = data.id ?: 0,
                        chapterId = data.chapterId ?: 0,
                        subjectId = data.subjectId ?: 0,
                        tutorialName = data.tutorialName,
                        data.isFree ?: 0
                    )
                } else {
                    // This sheet gets an empty subject name, since subjectName is filled only on
                    // the board 1 path.
                    showPremiumContentBottomSheet("")
                }
            }
        }).apply { updateList(tutorialList = tutorixTutorials) }
        binding.rvVideos.layoutManager = LinearLayoutManager(requireContext())
    }

    /**
     * The adapter receives activePreloadedQuestion at construction, so it must be built after that
     * field is read from the response.
     */
    private fun setUpChapterTutorialAdapter(tutorialList: List<Tutorial>) {
        binding.rvVideos.adapter = ChapterTutorialAdapter(
            activePreloadedQuestion,
            object :
                ChapterTutorialAdapter.ChapterTutorialListener {
                // Free tutorials open the question screen only when questions are enabled and
                // present. Free tutorials without them do nothing; paid ones open the premium
                // sheet. Any other isFree value, such as null, also does nothing.
                override fun onInfoButtonClicked(data: Tutorial, position: Int) {
                    if (data.isFree == 1 && activePreloadedQuestion == 1 && !data.tutorialQuestions.isNullOrEmpty()) {
                        val bundle = Bundle()
                        bundle.putString(
                            "tutorial_questions",
                            Gson().toJson(data.tutorialQuestions)
                        )
                        findNavController().navigate(
                            R.id.action_chapterDetailsFragment_to_videoQuestionsFragment,
                            bundle
                        )
                    } else if (data.isFree == 1 && (activePreloadedQuestion == 0 || data.tutorialQuestions.isNullOrEmpty())) {
                        // free tutorial without questions to show
                    } else if (data.isFree == 0) {
                        showPremiumContentBottomSheet(subjectName ?: "")
                    }
                }

                override fun onPlayVideoButtonClicked(data: Tutorial, position: Int) {
                    // Play always goes through the server access check, whatever isFree says.
                    callToCheckForVideoAccessDetails(data.id, position, data.tutorialName ?: "")
                }

                override fun onDownloadButtonClicked(data: Tutorial, position: Int) {
                }
            }).apply {
            updateList(tutorialList = tutorialList)
        }
        binding.rvVideos.layoutManager = LinearLayoutManager(requireContext())
    }

    /**
     * Does nothing when tutorialId is null or the device is offline.
     */
    private fun callToCheckForVideoAccessDetails(
        tutorialId: Int?,
        position: Int,
        tutorialName: String
    ) {
        if (tutorialId != null) {
            if (requireActivity().isNetworkConnected()) {
                val videoAccessDetails = plusViewModel.getVideoAccessDetails(tutorialId.toString())
                videoAccessDetails.observe(viewLifecycleOwner) {
                    when (it) {
                        is Resource.Failure -> requireActivity().hideLoader()
                        is Resource.Loading -> requireActivity().showTemporaryLoader()
                        is Resource.Success -> {
                            requireActivity().hideLoader()
                            // status is nullable, so both null and false lead to the premium
                            // sheet.
                            if (it.value.status == true) {
                                VideoPlayerActivity.startVideoPage(
                                    requireContext(),
                                    tutorialId,
                                    tutorialName,
                                    isDownloaded = false
                                )
                            } else {
                                showPremiumContentBottomSheet(subjectName ?: "")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike the call above, this one has no network check and always observes the LiveData.
     */
    private fun callToCheckForTutorixVideoAccessDetails(
        tutorialId: Int, chapterId: Int, subjectId: Int,
        tutorialName: String?,
        isFree: Int
    ) {
        val videoAccessDetails =
            plusViewModel.getTutorixVideoAccessDetails(
                tutorialId,
                chapterId,
                subjectId,
                isFree
            )
        videoAccessDetails.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Failure -> requireActivity().hideLoader()
                is Resource.Loading -> requireActivity().showTemporaryLoader()
                is Resource.Success -> {
                    requireActivity().hideLoader()
                    // Starts the player with the same ids and isFree value that were sent to the
                    // access check.
                    if (it.value.status == true) {
                        TutorixVideoPlayerActivity.startVideoPage(
                            requireContext(),
                            tutorialId = tutorialId,
                            tutorialName = tutorialName ?: "",
                            chapterId = chapterId,
                            subjectId = subjectId,
                            isFree = isFree
                        )
                    } else {
                        showPremiumContentBottomSheet(subjectName ?: "")
                    }
                }
            }
        }
    }

    /**
     * Runs on every resume, including a return from a player activity, so the stored flag can open
     * the premium sheet then.
     */
    override fun onResume() {
        super.onResume()
        if (requireContext().getNextButtonNoSub()) {
            showPremiumContentBottomSheet(subjectName ?: "")
        }
    }

    /**
     * The sheet cannot be cancelled by tapping outside it, so the user leaves it through its own
     * controls. Subscribe navigates to the subscription screen. The sheet is shown on the
     * activity's fragment manager, so it is not a child of this fragment.
     */
    private fun showPremiumContentBottomSheet(subjectName: String) {
        PremiumContentBottomSheetFragment(object :
            PremiumContentBottomSheetFragment.PremiumContentBottomSheetListener {
            override fun onSubscribeNowClicked() {
                findNavController().navigate(R.id.action_chapterDetailsFragment_to_subscriptionFragment)
            }
        }).apply {
            isCancelable = false
            show(
                this@ChapterDetailsFragment.requireActivity().supportFragmentManager,
                this.tag
            )
        }
    }

}
