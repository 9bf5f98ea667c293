/*
 * Shows one subject's teacher-tutorial chapters and lets the user open a chapter's videos. The
 * subject header comes from the fragment arguments, while two requests start from
 * initializeBehavior: one loads the chapters and video count, and the other checks note access for
 * the subject. Both observe LiveData tied to viewLifecycleOwner and toggle the shared loader. The
 * noteAccess flag set by the second request is read later, when a chapter is clicked, and is
 * passed on in the navigation bundle.
 */
package alvotia.com.ui.fragment.teacher_tutorial

import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import alvotia.com.R
import alvotia.com.data.models.get.ChapterNew
import alvotia.com.data.models.get.SubjectFeedLatestData
import alvotia.com.databinding.FragmentTeacherTutorialChapterDetailsBinding
import alvotia.com.ui.adapter.teacher_tutorial.TeacherTutorialChapterListAdapter
import alvotia.com.ui.fragment.BaseFragment
import alvotia.com.util.ExtensionUtils
import alvotia.com.util.Resource
import alvotia.com.util.SharedPref
import alvotia.com.viewModel.HomeViewModel

/**
 * The Hilt-generated base class takes BaseFragment as its superclass, and the binding type is
 * passed through as its type argument.
 */
@AndroidEntryPoint(BaseFragment::class)
class TeacherTutorialChapterDetailsFragment :
    Hilt_TeacherTutorialChapterDetailsFragment<FragmentTeacherTutorialChapterDetailsBinding>(){
    /**
     * This is assigned only in initializeBindingComponent, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding : FragmentTeacherTutorialChapterDetailsBinding
    private val homeViewModel: HomeViewModel by viewModels()
    /**
     * This starts false and is only ever set to true, never reset, for the life of this fragment
     * instance.
     */
    private var noteAccess:Boolean=false

    override fun defineLayoutResource(): Int {
        return R.layout.fragment_teacher_tutorial_chapter_details
    }

    override fun initializeBindingComponent(binding: ViewDataBinding) {
        // The cast fails with ClassCastException if the inflated layout does not match the
        // fragment_teacher_tutorial_chapter_details binding.
        this.binding = binding as FragmentTeacherTutorialChapterDetailsBinding
    }

    override fun initializeBehavior() {
        binding.isBoardClassInvisible= ExtensionUtils.isInvisibleBoardAndClass(requireActivity())
        // Bundle.getInt returns 0 for a missing key, so these Int values are null only when there
        // are no arguments at all, and a missing id becomes 0.
        val subjectId = arguments?.getInt("subject_id")
        val subjectName = arguments?.getString("subject_name")
        val subjectImg = arguments?.getString("subject_image")
        val tutorialCount = arguments?.getInt("tutorial_count")
        val chapterCount = arguments?.getInt("chapter_count")
        val sahayikaCount = arguments?.getInt("sahayika_count")
        binding.obj = SubjectFeedLatestData(
            id = subjectId,
            subjectImage = subjectImg,
            subjectName = subjectName,
            totalChapters = chapterCount,
            totalTutorials = tutorialCount,
            totalSahayika = sahayikaCount
        )
        // These two requests run independently, and neither waits for the other.
        callToGetChapterDetails(subjectId)
        getNoteAccessDetails(subjectId)
        binding.ivBack.setOnClickListener { popFragBack() }
        binding.tvRomanLetter.text = SharedPref.getRomanLetter(requireContext())
    }

    private fun getNoteAccessDetails(subjectId: Int?) {
        // With no network nothing is requested and noteAccess stays false, with no message shown.
        if (ExtensionUtils.isNetworkConnected(requireActivity())) {
            subjectId?.let { id ->
                homeViewModel.callToGetNoteAccessDetails(id).observe(
                    viewLifecycleOwner,
                ) {
                    when (it) {
                        is Resource.Failure -> ExtensionUtils.hideLoader(
                            requireActivity()
                        )

                        Resource.Loading -> ExtensionUtils.showLoader(requireActivity())
                        is Resource.Success -> {
                            ExtensionUtils.hideLoader(
                                requireActivity()
                            )
                            it.value.let { res->
                                if (res.status==true){
                                    noteAccess=true
                                }
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    private fun callToGetChapterDetails(subjectId: Int?) {
        // Offline or with a null id, neither the list nor the no-data view is toggled, so the
        // layout keeps its default visibility.
        if (ExtensionUtils.isNetworkConnected(requireActivity())) {
            subjectId?.let { id ->
                homeViewModel.getVendorChapterDetailsBySubjectId(id).observe(
                    viewLifecycleOwner
                ) {
                    when (it) {
                        is Resource.Failure -> ExtensionUtils.hideLoader(
                            requireActivity()
                        )

                        Resource.Loading -> ExtensionUtils.showLoader(requireActivity())
                        is Resource.Success -> {
                            ExtensionUtils.hideLoader(
                                requireActivity()
                            )
                            val subject = it.value.chapterData.subject
                            val videoCount=subject?.teacherTutorial
                            val chapterList=it.value.chapterData.chapters
                            // A null or empty chapter list shows the no-data view and leaves
                            // tvVideos untouched.
                            if (!chapterList.isNullOrEmpty()){
//show video count only if it is set and non-zero
                                when{
                                    // For example, a count of 0 or null hides the label, 1 gives
                                    // "1 video" and 5 gives "5 videos".
                                    videoCount==null|| videoCount==0 -> {
                                        ExtensionUtils.gone(binding.tvVideos)
                                    }
                                    else -> {
                                        ExtensionUtils.visible(binding.tvVideos)
                                        if (videoCount==1){
                                            binding.tvVideos.text="$videoCount video"
                                        } else{
                                            binding.tvVideos.text="$videoCount videos"
                                        }
                                    }
                                }
                                // Each Success emission rebuilds the adapter from scratch.
                                setUpChapterList(chapterList)
                            } else{
                                showNoDataUI()
                            }

                        }

                        else -> {}
                    }
                }
            }
        }
    }
    private fun showNoDataUI(){
        ExtensionUtils.visible(binding.tvNoData)
        ExtensionUtils.gone(binding.rvVideos)
    }
    private fun setUpChapterList(chapterList: MutableList<ChapterNew>) {
//setting up for chapter list
        ExtensionUtils.gone(binding.tvNoData)
        ExtensionUtils.visible(binding.rvVideos)
        // A click reads noteAccess at that moment, so clicking before the note-access response
        // arrives passes false.
        val chapterAdapter= TeacherTutorialChapterListAdapter(object : TeacherTutorialChapterListAdapter.ChapterListener{
            override fun onItemClicked(data: ChapterNew, position: Int) {
                // The keys here must match what the destination fragment reads; video_count comes
                // from the chapter's own teacherTutorial and not from the subject total.
                findNavController().navigate(R.id.action_teacherTutorialChapterDetailsFragment_to_teacherTutorialVideoDetailsFragment, bundleOf(
                    "chapter_id" to data.id,
                    "chapter_name" to data.chapterName,
                    "video_count" to data.teacherTutorial,
                    "note_access" to noteAccess
                ))
            }

        })
        chapterAdapter.updateList(chapterList)
        binding.rvVideos.adapter=chapterAdapter
        binding.rvVideos.layoutManager=LinearLayoutManager(requireContext())
    }
}
