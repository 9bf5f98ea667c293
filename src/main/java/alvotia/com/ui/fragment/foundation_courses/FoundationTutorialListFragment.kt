/*
 * Shows one chapter's content behind three tabs (videos, notes, practice) and loads each list
 * through view-model LiveData once the view is set up. initializeBehavior reads the chapter
 * arguments, wires the tab clicks and the video adapter, then starts three separate requests.
 * Their results fill the lists and set shared flags (isTutorialListEmpty, isNotesListEmpty,
 * solvedCount, hasAccess) that the tab switchers and click handlers read later. hasAccess is set
 * only by the tutorial listing, so note and practice taps open the premium sheet until that
 * response arrives with subscribed true. Playing a video instead asks plusViewModel for access on
 * every tap.
 */
package alvotia.com.ui.fragment.foundation_courses

import android.graphics.PorterDuff
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import alvotia.com.R
import alvotia.com.data.models.get.Note
import alvotia.com.data.models.get.Tutorial
import alvotia.com.data.models.get.exam.PracticeData
import alvotia.com.databinding.FragmentFoundationTutorialsBinding
import alvotia.com.ui.activity.VideoPlayerActivity
import alvotia.com.ui.adapter.home.ChapterTutorialAdapter
import alvotia.com.ui.adapter.home.NotesAdapter
import alvotia.com.ui.bottom_sheet_dialogs.PremiumContentBottomSheetFragment
import alvotia.com.ui.dialog.DialogWebFragment
import alvotia.com.ui.fragment.BaseFragment
import alvotia.com.util.ExtensionUtils
import alvotia.com.util.Resource
import alvotia.com.util.SharedPref
import alvotia.com.viewModel.HomeViewModel
import alvotia.com.viewModel.AlvotiaPlusViewModel

@AndroidEntryPoint(BaseFragment::class)
class FoundationTutorialListFragment : Hilt_FoundationTutorialListFragment<FragmentFoundationTutorialsBinding>() {

    /**
     * Assigned in initializeBindingComponent; every method below reads it, so a read before that
     * call throws.
     */
    private lateinit var binding: FragmentFoundationTutorialsBinding
    private val homeViewModel: HomeViewModel by viewModels()
    private val plusViewModel: AlvotiaPlusViewModel by viewModels()
    private lateinit var adapter: ChapterTutorialAdapter
    private var subjectName: String = ""
    private var chapterName: String = ""
    /**
     * Sent with chapterId to getChapterTutorialList; it keeps 10 only when there is no arguments
     * bundle at all, because Bundle.getInt returns 0 for a missing key.
     */
    private var type = 10
    /**
     * Null only when arguments is null, since getInt gives 0 for a missing key; a null id skips
     * all three loads.
     */
    private var chapterId: Int? = null
    /**
     * Both empty flags start false and are set only by a successful response, so a tab tapped
     * before its data arrives shows the list view, not the no-data container.
     */
    private var isTutorialListEmpty = false
    private var isNotesListEmpty = false
    /**
     * Number of answered questions among those that have options; recomputed on each practice
     * response and handed to the practice screen by the resume button.
     */
    private var solvedCount: Int = 0
    /**
     * Gates notes and practice navigation; false until the tutorial listing reports subscribed
     * true.
     */
    private var hasAccess = false

    override fun defineLayoutResource(): Int {
        return R.layout.fragment_foundation_tutorials
    }

    override fun initializeBindingComponent(binding: ViewDataBinding) {
        // The cast assumes the base class inflated R.layout.fragment_foundation_tutorials from
        // defineLayoutResource.
        this.binding = binding as FragmentFoundationTutorialsBinding
    }

    override fun initializeBehavior() {
        // Arguments are read before the load calls at the end of this method, which use type and
        // chapterId.
        type = arguments?.getInt("type") ?: 10
        binding.isBoardClassInvisible =
            ExtensionUtils.isInvisibleBoardAndClass(requireActivity())
        chapterId = arguments?.getInt("chapter_id")
        chapterName = arguments?.getString("chapter_name").orEmpty()
        // A missing count gives 0, which the check below renders as "0 video"; 1 gives "1 video",
        // 2 gives "2 videos".
        val videoCount = arguments?.getInt("tutorial_count") ?: 0

        ExtensionUtils.setPrimaryColorFilter(binding.ivVideo, requireContext())
        ExtensionUtils.setPrimaryTextColor(binding.tvVideo, requireContext())
        ExtensionUtils.setPrimaryColor(binding.tvResumeBtn, requireContext())
        ExtensionUtils.setPrimaryColor(binding.tvStartBtn, requireContext())
        ExtensionUtils.setPrimaryColor(binding.tvShowBtn, requireContext())

        binding.tvChapterName.text = chapterName

        if (videoCount > 1) {
            binding.tvVideoCount.text = "$videoCount videos"
        } else {
            binding.tvVideoCount.text = "$videoCount video"
        }

        val className = SharedPref.getRomanLetter(requireContext())
        // When no letter is stored, the layout's own text for tvClassName stays.
        if (className != null) {
            binding.tvClassName.text = className
        }

        binding.ivBack.setOnClickListener {
            popFragBack()
        }

        binding.llNotes.setOnClickListener {
            showNotesLayout()
        }

        binding.llPractice.setOnClickListener {
            showPracticeLayout()
        }

        binding.llVideos.setOnClickListener {
            showVideosLayout()
        }

        adapter =
            ChapterTutorialAdapter(0, object : ChapterTutorialAdapter.ChapterTutorialListener {
                override fun onPlayVideoButtonClicked(data: Tutorial, position: Int) {
                    // The tutorial list does not decide access; callToCheckForVideoAccessDetails
                    // asks the server per tap.
                    callToCheckForVideoAccessDetails(data.id, data.tutorialName.orEmpty())
                }

                override fun onDownloadButtonClicked(data: Tutorial, position: Int) {

                }

                override fun onInfoButtonClicked(data: Tutorial, position: Int) {

                }
            })
        binding.rvVideos.adapter = adapter
        binding.rvVideos.layoutManager = LinearLayoutManager(requireContext())

        // The three requests run independently and each shows or hides the same activity loader,
        // so the loader hides as soon as any one of them finishes.
        callToGetFoundationTutorialListing(chapterId)
        getPracticeQuestionList(chapterId)
        getNotesList(chapterId)
    }

    /**
     * Shows the notes list, then swaps in the no-data container if the notes response was empty;
     * the three tab headers are recoloured so only Notes uses the primary colour.
     */
    private fun showNotesLayout() {
        ExtensionUtils.gone(binding.rvVideos)
        ExtensionUtils.gone(binding.llPracticeContainer)
        ExtensionUtils.gone(binding.llNoDataContainer)
        ExtensionUtils.visible(binding.rvNotes)

        // The flag is checked only here on tab selection, because getNotesList does not change
        // visibility itself when notes are empty.
        if (isNotesListEmpty) {
            ExtensionUtils.gone(binding.rvNotes)
            ExtensionUtils.visible(binding.llNoDataContainer)
        }

        binding.tvNotes.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.app_primary_color)
        )
        binding.ivNotes.setColorFilter(
            ContextCompat.getColor(requireContext(), R.color.app_primary_color),
            PorterDuff.Mode.SRC_IN
        )

        binding.tvVideo.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.black)
        )
        binding.ivVideo.setColorFilter(
            ContextCompat.getColor(requireContext(), R.color.text_color_secondary),
            PorterDuff.Mode.SRC_IN
        )

        binding.tvPractice.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.black)
        )
        binding.ivPractice.setColorFilter(
            ContextCompat.getColor(requireContext(), R.color.text_color_secondary),
            PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * Mirrors showNotesLayout for videos; callToGetFoundationTutorialListing also toggles these
     * views directly when its data arrives.
     */
    private fun showVideosLayout() {
        ExtensionUtils.visible(binding.rvVideos)
        ExtensionUtils.gone(binding.llPracticeContainer)
        ExtensionUtils.gone(binding.llNoDataContainer)
        ExtensionUtils.gone(binding.rvNotes)

        if (isTutorialListEmpty) {
            ExtensionUtils.gone(binding.rvVideos)
            ExtensionUtils.visible(binding.llNoDataContainer)
        }

        binding.tvVideo.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.app_primary_color)
        )
        binding.ivVideo.setColorFilter(
            ContextCompat.getColor(requireContext(), R.color.app_primary_color),
            PorterDuff.Mode.SRC_IN
        )

        binding.tvNotes.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.black)
        )
        binding.ivNotes.setColorFilter(
            ContextCompat.getColor(requireContext(), R.color.text_color_secondary),
            PorterDuff.Mode.SRC_IN
        )

        binding.tvPractice.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.black)
        )
        binding.ivPractice.setColorFilter(
            ContextCompat.getColor(requireContext(), R.color.text_color_secondary),
            PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * Unlike the other tabs there is no empty check; the practice container is always shown, and
     * setUpListeners hides its buttons when there are no questions.
     */
    private fun showPracticeLayout() {
        ExtensionUtils.gone(binding.rvVideos)
        ExtensionUtils.visible(binding.llPracticeContainer)
        ExtensionUtils.gone(binding.llNoDataContainer)
        ExtensionUtils.gone(binding.rvNotes)

        binding.tvPractice.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.app_primary_color)
        )
        binding.ivPractice.setColorFilter(
            ContextCompat.getColor(requireContext(), R.color.app_primary_color),
            PorterDuff.Mode.SRC_IN
        )

        binding.tvVideo.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.black)
        )
        binding.ivVideo.setColorFilter(
            ContextCompat.getColor(requireContext(), R.color.text_color_secondary),
            PorterDuff.Mode.SRC_IN
        )

        binding.tvNotes.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.black)
        )
        binding.ivNotes.setColorFilter(
            ContextCompat.getColor(requireContext(), R.color.text_color_secondary),
            PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * Skipped entirely when offline or when chapterId is null; a Failure only hides the loader and
     * leaves isNotesListEmpty false.
     */
    private fun getNotesList(chapterId: Int?) {
        if (ExtensionUtils.isNetworkConnected(requireActivity()) && chapterId != null) {
            homeViewModel.getNotesList(chapterId).observe(viewLifecycleOwner) {
                when (it) {
                    is Resource.Failure -> {
                        ExtensionUtils.hideLoader(requireActivity())
                    }
                    Resource.Loading -> {
                        ExtensionUtils.showLoader(requireActivity())
                    }
                    is Resource.Success -> {
                        ExtensionUtils.hideLoader(requireActivity())
                        val notes = it.value.notesData.notes
                        // Null and empty lists both count as empty; the adapter is then never
                        // attached, so rvNotes stays without an adapter.
                        if (!notes.isNullOrEmpty()) {
                            setUpNotesAdapter(notes)
                        } else {
                            isNotesListEmpty = true
                        }
                    }
                }
            }
        }
    }

    private fun setUpNotesAdapter(notesData: List<Note>) {
        // Built anew for each successful response; the click reads hasAccess when tapped, not when
        // the adapter is created.
        val notesAdapter = NotesAdapter(object : NotesAdapter.ViewNoteListener {
            override fun onViewNoteClicked(data: Note, position: Int) {
                if (hasAccess) {
                    val filePath = data.filePath
                    // A note without a file path does nothing even with access.
                    if (filePath != null) {
                        val webDialog =
                            DialogWebFragment(filePath, data.heading.orEmpty())
                        // Shown on the child fragment manager, so it belongs to this fragment.
                        webDialog.show(childFragmentManager, webDialog.tag)
                    }
                } else {
                    showPremiumContentBottomSheet()
                }
            }
        })
        notesAdapter.updateList(notesData)
        binding.rvNotes.adapter = notesAdapter
        binding.rvNotes.layoutManager = LinearLayoutManager(requireContext())
    }

    /**
     * Like getNotesList, it runs only when online and chapterId is non-null, and a Failure just
     * hides the loader.
     */
    private fun getPracticeQuestionList(chapterId: Int?) {
        if (ExtensionUtils.isNetworkConnected(requireActivity()) && chapterId != null) {
            homeViewModel.getPracticeQuestionList(chapterId).observe(viewLifecycleOwner) {
                when (it) {
                    is Resource.Failure -> {
                        ExtensionUtils.hideLoader(requireActivity())
                    }
                    Resource.Loading -> {
                        ExtensionUtils.showLoader(requireActivity())
                    }
                    is Resource.Success -> {
                        // Reset before counting so a second Success emission does not add to the
                        // earlier total.
                        solvedCount = 0
                        ExtensionUtils.hideLoader(requireActivity())
                        val practiceData = it.value.practiceData
                        // Questions with null or empty options are dropped before counting; for
                        // example 5 questions, one without options and two of the rest answered,
                        // give a list size of 4 and solvedCount 2, so status 1 shows "2 question
                        // out of the 4".
                        val questionsList =
                            practiceData?.practiceQuestions?.filter { question ->
                                !question.practiceQuestionOptions.isNullOrEmpty()
                            }
                        questionsList?.forEach { question ->
                            if (question.userPracticeQuestions != null) {
                                solvedCount += 1
                            }
                        }

                        Log.d("SOLVED_COUNT", solvedCount.toString())

                        // Status 0 shows the start container with the total count, 1 shows
                        // resume with the solved count and 2 the finished container. Other values
                        // leave the containers as they were.
                        when (practiceData?.practiceStatus) {
                            0 -> {
                                ExtensionUtils.visible(binding.llStartPracticeContainer)
                                ExtensionUtils.gone(binding.llResumePracticeContainer)
                                ExtensionUtils.gone(binding.llFinishedPracticeContainer)

                                binding.tvQuestionCount.text =
                                    "${questionsList?.size ?: 0} questions"
                            }
                            1 -> {
                                ExtensionUtils.visible(binding.llResumePracticeContainer)
                                ExtensionUtils.gone(binding.llStartPracticeContainer)
                                ExtensionUtils.gone(binding.llFinishedPracticeContainer)

                                binding.tvSolvedCount.text =
                                    "$solvedCount question out of the ${questionsList?.size ?: 0}"
                            }
                            2 -> {
                                ExtensionUtils.gone(binding.llStartPracticeContainer)
                                ExtensionUtils.gone(binding.llResumePracticeContainer)
                                ExtensionUtils.visible(binding.llFinishedPracticeContainer)

                                binding.tvQuestionCount.text =
                                    "${questionsList?.size ?: 0} questions"
                            }
                            else -> {
                                // nothing to do
                            }
                        }

                        // Receives the unfiltered practiceData, so the serialized data sent onward
                        // still holds the questions without options.
                        setUpListeners(it.value.practiceData)
                    }
                }
            }
        }
    }

    /**
     * Attaches the three button handlers; buttons are only hidden here, never shown again, and the
     * handlers are attached even when hidden.
     */
    private fun setUpListeners(practiceData: PracticeData?) {
        // Checks the unfiltered list, so buttons stay visible when questions exist but none have
        // options.
        if (practiceData?.practiceQuestions.isNullOrEmpty()) {
            ExtensionUtils.gone(binding.tvStartBtn)
            ExtensionUtils.gone(binding.tvResumeBtn)
            ExtensionUtils.gone(binding.tvShowBtn)
        }

        // Start and show send solved_count 0, while resume sends solvedCount; all three serialize
        // practiceData with Gson and pass chapter_id as a string.
        binding.tvStartBtn.setOnClickListener {
            if (hasAccess) {
                val bundle = Bundle()
                // chapterId is non-null here, since getPracticeQuestionList runs only with a
                // non-null id and is the only caller of setUpListeners.
                bundle.putString("chapter_id", chapterId.toString())
                bundle.putString("practice_data", Gson().toJson(practiceData))
                bundle.putString("chapter_name", chapterName)
                bundle.putInt("solved_count", 0)

                findNavController().navigate(
                    R.id.action_foundationTutorialListFragment_to_practiceQuestionFragment,
                    bundle
                )
            } else {
                showPremiumContentBottomSheet()
            }
        }

        binding.tvResumeBtn.setOnClickListener {
            if (hasAccess) {
                val bundle = Bundle()
                bundle.putString("chapter_id", chapterId.toString())
                bundle.putString("practice_data", Gson().toJson(practiceData))
                bundle.putString("chapter_name", chapterName)
                bundle.putInt("solved_count", solvedCount)

                findNavController().navigate(
                    R.id.action_foundationTutorialListFragment_to_practiceQuestionFragment,
                    bundle
                )
            } else {
                showPremiumContentBottomSheet()
            }
        }

        binding.tvShowBtn.setOnClickListener {
            if (hasAccess) {
                val bundle = Bundle()
                bundle.putString("chapter_id", chapterId.toString())
                bundle.putString("practice_data", Gson().toJson(practiceData))
                bundle.putString("chapter_name", chapterName)
                bundle.putInt("solved_count", 0)

                findNavController().navigate(
                    R.id.action_foundationTutorialListFragment_to_practiceQuestionFragment,
                    bundle
                )
            } else {
                showPremiumContentBottomSheet()
            }
        }
    }

    /**
     * Unlike the notes and practice loads, this has no network check before observing.
     */
    private fun callToGetFoundationTutorialListing(chapterId: Int?) {
        if (chapterId != null) {
            homeViewModel.getChapterTutorialList(chapterId, type).observe(viewLifecycleOwner) {
                when (it) {
                    is Resource.Failure -> {
                        ExtensionUtils.hideLoader(requireActivity())
                    }
                    Resource.Loading -> {
                        ExtensionUtils.showLoader(requireActivity())
                    }
                    is Resource.Success -> {
                        ExtensionUtils.hideLoader(requireActivity())

                        // Set before the status check, so a response with status false still
                        // updates access; a null subscribed counts as no access.
                        hasAccess = it.value.subscribed == true

                        // When status is false the list, the empty flag and the visible views stay
                        // as they were.
                        if (it.value.status) {
                            val tutorialsList = it.value.tutorialData.tutorials
                            if (!tutorialsList.isNullOrEmpty()) {
                                isTutorialListEmpty = false
                                ExtensionUtils.visible(binding.rvVideos)
                                ExtensionUtils.gone(binding.llNoDataContainer)
                                // The flag is cleared and views toggled here as well, so the video
                                // tab looks right even without a tab click.
                                adapter.updateList(tutorialsList)
                            } else {
                                isTutorialListEmpty = true
                                ExtensionUtils.gone(binding.rvVideos)
                                ExtensionUtils.visible(binding.llNoDataContainer)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each tap starts a new request and observer; a null id or no network does nothing.
     */
    private fun callToCheckForVideoAccessDetails(
        tutorialId: Int?,
        tutorialName: String
    ) {
        if (tutorialId != null) {
            if (ExtensionUtils.isNetworkConnected(requireActivity())) {
                plusViewModel.getVideoAccessDetails(tutorialId.toString()).observe(viewLifecycleOwner) {
                    when (it) {
                        is Resource.Failure -> {
                            ExtensionUtils.hideLoader(requireActivity())
                        }
                        Resource.Loading -> {
                            ExtensionUtils.showLoader(requireActivity())
                        }
                        is Resource.Success -> {
                            ExtensionUtils.hideLoader(requireActivity())
                            // Status null or false is treated as no access and opens the premium
                            // sheet.
                            if (it.value.status == true) {
                                VideoPlayerActivity.startVideoPage(
                                    requireContext(),
                                    tutorialId,
                                    tutorialName,
                                    isViewInvisible = false
                                )
                            } else {
                                showPremiumContentBottomSheet()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shared by every gated action (notes, practice buttons, video access) to offer a
     * subscription.
     */
    private fun showPremiumContentBottomSheet() {
        val bottomFragment =
            PremiumContentBottomSheetFragment(object :
                PremiumContentBottomSheetFragment.PremiumContentBottomSheetListener {
                override fun onSubscribeNowClicked() {
                    // Navigates with live_class false to the subscription screen from this
                    // fragment's own nav graph action.
                    findNavController().navigate(
                        R.id.action_foundationTutorialListFragment_to_subscriptionFragment,
                        bundleOf("live_class" to false)
                    )
                }
            })
        bottomFragment.isCancelable = true
        // Shown on the activity's fragment manager rather than childFragmentManager, unlike the
        // notes dialog.
        bottomFragment.show(requireActivity().supportFragmentManager, bottomFragment.tag)
    }
}
