/*
 * Builds the black-themed home screen. It fills the header from shared preferences and fetches the
 * home feed, class list, vendor details and announcements. The feed goes into a vertical
 * RecyclerView whose listener turns each tap into a navigation action with a bundle of arguments.
 * Switching class starts from a bottom sheet over `classList`. It either updates the class
 * directly or runs a chain: check chosen subjects, confirm, load the class's subjects, pick
 * subjects, then update with their ids. A successful update reloads the user, the home feed and
 * the subject feed. A MessageNotifier listener is registered in `onResume` and cleared in
 * `onPause`, so pushes refresh the announcement badge only while the screen is in the foreground.
 */
package alvotia.com.ui.fragment.home

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import alvotia.com.R
import alvotia.com.data.api.UpdateClassParams
import alvotia.com.data.models.get.ClassData
import alvotia.com.data.models.get.FoundationItem
import alvotia.com.data.models.get.HomeFeedLatestData
import alvotia.com.data.models.get.SliderX
import alvotia.com.data.models.get.SubjectFeedLatestData
import alvotia.com.data.models.get.AlvotiaPlusLatestCategory
import alvotia.com.databinding.FragmentHomeBlackBinding
import alvotia.com.ui.activity.AuthActivity
import alvotia.com.ui.activity.HomeActivity
import alvotia.com.ui.activity.HomeThemeBlackActivity
import alvotia.com.ui.activity.HomeThemeBlueActivity
import alvotia.com.ui.activity.HomeThemeOrangeActivity
import alvotia.com.ui.adapter.home.HomeParentThemeBlackAdapter
import alvotia.com.ui.bottom_sheet_dialogs.SwitchClassBottomSheetFragment
import alvotia.com.ui.dialog.DialogChangeSubjectsFragment
import alvotia.com.ui.dialog.DialogSurveyFragment
import alvotia.com.ui.dialog.SelectSubjectBottomSheetFragment
import alvotia.com.ui.fragment.BaseFragment
import alvotia.com.util.ExtensionUtils.gone
import alvotia.com.util.ExtensionUtils.hideLoader
import alvotia.com.util.ExtensionUtils.isInvisibleBoardAndClass
import alvotia.com.util.ExtensionUtils.isNetworkConnected
import alvotia.com.util.ExtensionUtils.setPrimaryColor
import alvotia.com.util.ExtensionUtils.setPrimaryTextColor
import alvotia.com.util.ExtensionUtils.showLoader
import alvotia.com.util.ExtensionUtils.showToast
import alvotia.com.util.ExtensionUtils.visible
import alvotia.com.util.MessageNotifier
import alvotia.com.util.Resource
import alvotia.com.util.SharedPref.Companion.getAnnouncementStatus
import alvotia.com.util.SharedPref.Companion.getBoardId
import alvotia.com.util.SharedPref.Companion.getClassAccess
import alvotia.com.util.SharedPref.Companion.getIsSpecialCase
import alvotia.com.util.SharedPref.Companion.getPlusAccess
import alvotia.com.util.SharedPref.Companion.getPrefLabel
import alvotia.com.util.SharedPref.Companion.getRomanLetter
import alvotia.com.util.SharedPref.Companion.getUserFullName
import alvotia.com.util.SharedPref.Companion.getUserProfileImage
import alvotia.com.util.SharedPref.Companion.getVendorId
import alvotia.com.util.SharedPref.Companion.getVendorName
import alvotia.com.util.SharedPref.Companion.setAskQuestionStatus
import alvotia.com.util.SharedPref.Companion.setGPTStatus
import alvotia.com.util.Utils.saveVendorDetailsToSharePref
import alvotia.com.viewModel.AuthViewModel
import alvotia.com.viewModel.HomeViewModel
import alvotia.com.viewModel.MoreViewModel
import alvotia.com.viewModel.UserViewModel
import alvotia.com.data.api.CheckSupportResponse
import alvotia.com.data.api.ChosenSubjectsResponse
import alvotia.com.data.models.get.AnnouncementListResponse
import alvotia.com.data.models.get.ClassListResponse
import alvotia.com.data.models.get.HomeLatestFeedResponse
import alvotia.com.data.models.get.SettingsResponse
import alvotia.com.data.models.get.SubjectFeedResponse
import alvotia.com.data.models.post.UpdateClassResponse
import alvotia.com.data.models.post.VerifyOTPResponse

/**
 * Hilt injects this fragment through the generated `Hilt_HomeThemeBlackFragment` superclass, and
 * the annotation names `BaseFragment` as the class that generated type extends. The `viewModels()`
 * delegates below resolve through that injection.
 */
@AndroidEntryPoint(BaseFragment::class)
class HomeThemeBlackFragment : Hilt_HomeThemeBlackFragment<FragmentHomeBlackBinding>() {
    /**
     * Created in `initializeBehavior`. `getHomeFeedData` calls `updateData` on it when a Success
     * arrives, so it must be assigned before any home-feed Success is delivered.
     */
    private lateinit var adapter: HomeParentThemeBlackAdapter
    /**
     * Set from the base class callback. `initializeBehavior`, `updateUI` and every response
     * observer read it, so it must be assigned before they run.
     */
    private lateinit var binding: FragmentHomeBlackBinding
    private val homeViewModel: HomeViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()
    private val authViewModel: AuthViewModel by viewModels()
    /**
     * Starts empty and is replaced only by a non-empty class list from `getClassData`. The
     * class-switch sheet receives whatever list is held here at the moment it opens.
     */
    private var classList: List<ClassData> = ArrayList<ClassData>()
    private val moreViewModel: MoreViewModel by viewModels()

    override fun defineLayoutResource(): Int = R.layout.fragment_home_black

    /**
     * The cast requires the inflated binding to be a `FragmentHomeBlackBinding`; any other binding
     * type throws a ClassCastException here.
     */
    override fun initializeBindingComponent(binding: ViewDataBinding) {
        this.binding = binding as FragmentHomeBlackBinding
    }

    /**
     * Starts the network loads first. Each one only registers an observer, so their results arrive
     * later through LiveData. `updateUI` runs synchronously right away, so the header first shows
     * the cached preference values. Vendor and user responses may overwrite them later.
     */
    override fun initializeBehavior() {
        binding.isBoardClassInvisible = isInvisibleBoardAndClass(requireActivity())
        setPrimaryColor(binding.cvMainContainer, requireContext())
        getHomeFeedData()
        getClassData()
        updateUI()
        getVendorDetails()
        // Both statuses are reset to 0 each time the view is set up, whatever value they held
        // before.
        setGPTStatus(0, requireContext())
        setAskQuestionStatus(0, requireContext())
        // The adapter reads these three flags once, when it is built. Later changes to them in
        // preferences reach the adapter only when the view is created again.
        val classAccess: Int = getClassAccess(requireContext())
        val plusAccess: Int = getPlusAccess(requireContext())
        val isSpecialCase: Boolean = getIsSpecialCase(requireContext())
        adapter = HomeParentThemeBlackAdapter(
            classAccess,
            plusAccess,
            isSpecialCase,
            viewLifecycleOwner,
            object
                : HomeParentThemeBlackAdapter.HomeParentThemeBlackListener {
                override fun onSliderItemClicked(data: SliderX, position: Int) {
                }

                // Subject cards and skill cards send the same five keys, taken from the same
                // fields, to different destinations.
                override fun onSubjectsItemClicked(data: SubjectFeedLatestData, position: Int) {
                    findNavController().navigate(
                        R.id.action_homeBlackFragment_to_subjectDetailsFragment,
                        bundleOf(
                            "subject_id" to data.id,
                            "subject_name" to data.subjectName,
                            "tutorial_count" to data.totalTutorials,
                            "chapter_count" to data.totalChapters,
                            "subject_image" to data.subjectImage
                        )
                    )
                }

                override fun onAlvotiaPlusItemClicked(data: AlvotiaPlusLatestCategory, position: Int) {
                    // Only isSpokenEnglish == 1 opens the spoken English screen, and only the
                    // category id is passed. Any other value, including null, opens the Alvotia
                    // Plus details screen.
                    if (data.isSpokenEnglish == 1) {
                        findNavController().navigate(
                            R.id.action_homeBlackFragment_to_spokenEnglishFragment,
                            bundleOf(
                                "category_id" to data.id
                            )
                        )
                    } else {
                        findNavController().navigate(
                            R.id.action_homeBlackFragment_to_alvotiaPlusDetailsFragment,
                            bundleOf(
                                "category_name" to data.name,
                                "category_id" to data.id,
                                "category_image" to data.logo
                            )
                        )
                    }
                }

                // These feed-level actions pass no arguments; the `homeFeedData` they receive is
                // not forwarded.
                override fun onPostQuestionItemClicked(homeFeedData: HomeFeedLatestData) {
                    findNavController().navigate(R.id.action_homeBlackFragment_to_postQuestionFragment)
                }

                override fun onVideoSahayikaItemClicked(homeFeedData: HomeFeedLatestData) {
                    findNavController().navigate(R.id.action_homeBlackFragment_to_videoSahayikaFragment)
                }

                override fun onCompetitiveExamItemClicked(homeFeedData: HomeFeedLatestData) {
                    findNavController().navigate(R.id.action_homeBlackFragment_to_competitiveExamFragment)
                }

                override fun onMCQItemClicked(homeFeedData: HomeFeedLatestData) {
                    findNavController().navigate(R.id.action_homeBlackFragment_to_MCQFragment)
                }

                override fun onMockTestItemClicked(homeFeedData: HomeFeedLatestData) {
                    findNavController().navigate(R.id.action_homeBlackFragment_to_examsFragment)
                }

                override fun onSearchItemClicked(homeFeedData: HomeFeedLatestData) {
                    findNavController().navigate(R.id.action_homeBlackFragment_to_searchFragment)
                }

                override fun onGPTItemClicked(homeFeedData: HomeFeedLatestData) {
                    findNavController().navigate(R.id.action_homeBlackFragment_to_alvotiaGPTFragment)
                }

                override fun onSkillsItemClicked(data: SubjectFeedLatestData, position: Int) {
                    findNavController().navigate(
                        R.id.action_homeBlackFragment_to_alvotiaSkillsFragment,
                        bundleOf(
                            "subject_id" to data.id,
                            "subject_name" to data.subjectName,
                            "tutorial_count" to data.totalTutorials,
                            "chapter_count" to data.totalChapters,
                            "subject_image" to data.subjectImage
                        )
                    )
                }

                // `position` indexes into `data.data`. If that list is null, both values fall
                // back: the title becomes null and the courses become the JSON of an empty list,
                // "[]". The item's `items` list is serialised with Gson, so the destination must
                // read the JSON back as a list of FoundationItem.
                override fun onFoundationItemClicked(data: HomeFeedLatestData, position: Int) {
                    findNavController().navigate(
                        R.id.action_homeBlackFragment_to_foundationCoursesFragment,
                        bundleOf(
                            "title" to data.data?.get(position)?.title,
                            "foundation_courses" to Gson().toJson(
                                data.data?.get(position)?.items ?: emptyList<FoundationItem>()
                            )
                        )
                    )
                }

                // The special-case foundation route sends topic and chapter counts, but no
                // tutorial count as the subject route does.
                override fun onSpecialCaseFoundationItemClicked(
                    data: SubjectFeedLatestData,
                    position: Int
                ) {
                    findNavController().navigate(
                        R.id.action_homeBlackFragment_to_foundationTopicListFragment,
                        bundleOf(
                            "subject_id" to data.id,
                            "subject_name" to data.subjectName,
                            "topic_count" to data.totalTopics,
                            "subject_image" to data.subjectImage,
                            "chapter_count" to data.totalChapters
                        )
                    )
                }

                // This uses the same spoken English destination as the Alvotia Plus branch, but
                // also sends the name and `spokenEnglishType`.
                override fun onCommunicationCourseItemClicked(
                    data: SubjectFeedLatestData,
                    position: Int
                ) {
                    findNavController().navigate(
                        R.id.action_homeBlackFragment_to_spokenEnglishFragment,
                        bundleOf(
                            "spoken_english_name" to data.subjectName,
                            "category_id" to data.id,
                            "spoken_english_type" to data.spokenEnglishType
                        )
                    )
                }

                // A tap navigates only when `foundationTopicId` is non-null. Otherwise the tap has
                // no effect.
                override fun onExtraClassItemClicked(data: SubjectFeedLatestData, position: Int) {
                    if (data.foundationTopicId != null) {
                        findNavController().navigate(
                            R.id.action_homeBlackFragment_to_foundationChapterListFragment,
                            bundleOf(
                                "topic_id" to data.foundationTopicId
                            )
                        )
                    }
                }
            })
        binding.rvHomeParent.setLayoutManager(LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false))
        binding.rvHomeParent.setAdapter(adapter)
        // The bell appears and becomes clickable only when the stored announcement status is
        // exactly 1. Any other value hides it. The unread badge is handled separately, in
        // `callToGetAnnouncementListing`.
        if (getAnnouncementStatus(requireContext()) == 1) {
            visible(binding.btnNotification)
            binding.btnNotification.setOnClickListener(
                View.OnClickListener { v: View? ->
                    findNavController().navigate(R.id.action_homeBlackFragment_to_announcementFragment)
                })
        } else {
            gone(binding.btnNotification)
        }
        // Taps open the class sheet only when class access is non-zero. This matches `updateUI`,
        // which hides the drop-down arrow when access is 0.
        binding.llSelectClassContainer.setOnClickListener(
            View.OnClickListener { view: View? ->
                if (getClassAccess(
                        requireContext()
                    ) == 0
                ) {
                } else {
                    openSelectClassBottomSheet()
                }
            })
        callToGetAnnouncementListing()
    }

    /**
     * Announcements update only the unread badge next to the bell. Without a network connection no
     * request is made, and the badge keeps its current state.
     */
    private fun callToGetAnnouncementListing() {
        if (isNetworkConnected(requireActivity())) {
            moreViewModel.getAnnouncementListing()
                .observe(
                    viewLifecycleOwner,
                    Observer { response: Resource<AnnouncementListResponse> ->
                        if (response is Resource.Failure) {
                            hideLoader(requireActivity())
                        } else if (response == Resource.Loading) {
                            showLoader(requireActivity())
                        } else if (response is Resource.Success) {
                            hideLoader(requireActivity())
                            // The badge changes only when status is true. A false or null status
                            // leaves the badge as it was.
                            if (response.value.status == true) {
                                // Counts only items whose `read` equals 0. For example, read
                                // values [0, 1, 0] give 2, so the circle shows with the text "2".
                                // A null list counts as 0 and hides both views.
                                val unSeenNotificationsCount: Int = response.value.announcementList
                                    ?.filter { announcementItem -> announcementItem.read == 0 }
                                    ?.size ?: 0
                                if (unSeenNotificationsCount == 0) {
                                    gone(binding.ivNotificationCircle)
                                    gone(binding.tvNotificationCount)
                                } else {
                                    visible(binding.ivNotificationCircle)
                                    visible(binding.tvNotificationCount)
                                    binding.tvNotificationCount.text = unSeenNotificationsCount.toString()
                                    setPrimaryTextColor(binding.tvNotificationCount, requireContext())
                                }
                            }
                        }
                    })
        }
    }

    /**
     * Loading and Failure are ignored here, and no loader is shown. Only a Success with status
     * true opens the survey.
     */
    private fun callToCheckSupport() {
        if (isNetworkConnected(requireActivity())) {
            homeViewModel.callToCheckSupport()
                .observe(
                    viewLifecycleOwner,
                    Observer { response: Resource<CheckSupportResponse> ->
                        if (response is Resource.Failure) {
                        } else if (response == Resource.Loading) {
                        } else if (response is Resource.Success) {
                            // The response's `data` is passed as the survey id, which may be null.
                            if (response.value.status == true) {
                                showSurveyDialog(response.value.data)
                            }
                        }
                    })
        }
    }

    /**
     * Setting cancelable to false stops back presses and outside touches from dismissing the
     * survey. The dialog is hosted by the activity's fragment manager rather than this fragment's
     * child manager.
     */
    private fun showSurveyDialog(surveyId: Int?) {
        val dialogSurveyFragment: DialogSurveyFragment = DialogSurveyFragment(surveyId)
        dialogSurveyFragment.setCancelable(false)
        dialogSurveyFragment.show(requireActivity().supportFragmentManager, dialogSurveyFragment.tag)
    }

    /**
     * The response supplies the header's label and vendor name, and is then stored in preferences.
     * A Loading state does not show the loader here, though Failure and Success still hide it.
     */
    private fun getVendorDetails() {
        if (isNetworkConnected(requireActivity())) {
            userViewModel.callToGetVendorDetails()
                .observe(
                    this,
                    Observer { response: Resource<SettingsResponse> ->
                        if (response is Resource.Failure) {
                            hideLoader(requireActivity())
                        } else if (response == Resource.Loading) {
                        } else if (response is Resource.Success) {
                            hideLoader(requireActivity())
                            // A null `style` blanks both texts. This overrides the values
                            // `updateUI` set earlier from preferences.
                            binding.tvLabel.text = response.value.style?.label ?: ""
                            binding.tvTeacherName.text = response.value.style?.vendorName ?: ""
                            // The response is saved after the views are set, so later `updateUI`
                            // calls read the stored vendor details from preferences.
                            saveVendorDetailsToSharePref(requireContext(), response.value)
                        }
                    })
        }
    }

    /**
     * Requests the feed for the stored vendor id, or an empty string when none is stored. It runs
     * both at setup and after a class update.
     */
    private fun getHomeFeedData() {
        if (isNetworkConnected(requireActivity())) {
            homeViewModel.getHomeLatestFeed(getVendorId(requireContext()) ?: "")
                .observe(viewLifecycleOwner, Observer { response: Resource<HomeLatestFeedResponse> ->
                    if (response is Resource.Failure) {
                        hideLoader(requireActivity())
                    } else if (response == Resource.Loading) {
                        showLoader(requireActivity())
                    } else if (response is Resource.Success) {
                        hideLoader(requireActivity())
                        // A null feed becomes an empty list, so the adapter's previous items are
                        // replaced either way.
                        adapter.updateData(response.value.homeFeedData ?: emptyList())
                    }
                })
        }
    }

    /**
     * Unlike the other loads, this request does not check the network first. Its result feeds the
     * class-switch sheet only through `classList`.
     */
    private fun getClassData() {
        authViewModel.getClassList(getBoardId(requireContext()))
            .observe(viewLifecycleOwner, Observer { response: Resource<ClassListResponse> ->
                if (response is Resource.Failure) {
                    hideLoader(requireActivity())
                } else if (response == Resource.Loading) {
                    showLoader(requireActivity())
                } else if (response is Resource.Success) {
                    hideLoader(requireActivity())
                    // An empty class list is ignored, so a previously loaded non-empty list stays
                    // in use.
                    if (response.value.classData.isNotEmpty()) {
                        classList = response.value.classData
                    }
                }
            })
    }

    /**
     * This is the direct switch, used for classes where `activeSelectSubject` is not 1. A null
     * class id becomes the string "null" through `toString()`. A missing vendor id becomes an
     * empty string.
     */
    private fun callToUpdateCurrentClass(data: ClassData) {
        if (isNetworkConnected(requireActivity())) {
            homeViewModel.updateCurrentClass(
                UpdateClassParams(
                    data.id.toString(),
                    getVendorId(requireContext()) ?: ""
                )
            )
                .observe(viewLifecycleOwner, Observer { response: Resource<UpdateClassResponse> ->
                    if (response is Resource.Failure) {
                        hideLoader(requireActivity())
                    } else if (response == Resource.Loading) {
                        showLoader(requireActivity())
                    } else if (response is Resource.Success) {
                        // After the server accepts the switch, the user details, home feed and
                        // subject feed are requested again. Each one starts its own observer and
                        // loader cycle.
                        hideLoader(requireActivity())
                        getUserDetails()
                        getHomeFeedData()
                        getSubjectFeedData()
                    }
                })
        }
    }

    /**
     * Success and Failure only hide the loader, and Loading only shows it. Nothing else in this
     * class reads the response.
     */
    private fun getSubjectFeedData() {
        if (isNetworkConnected(requireActivity())) {
            homeViewModel.getSubjectFeed()
                .observe(viewLifecycleOwner, Observer { response: Resource<SubjectFeedResponse> ->
                    if (response is Resource.Failure) {
                        hideLoader(requireActivity())
                    } else if (response == Resource.Loading) {
                        showLoader(requireActivity())
                    } else if (response is Resource.Success) {
                        hideLoader(requireActivity())
                    }
                })
        }
    }

    /**
     * The sheet gets the current `classList` snapshot and cannot be dismissed by back presses or
     * outside touches. The chosen class decides which path follows: if `activeSelectSubject` is 1,
     * subjects must be picked before the update, otherwise the class is updated straight away.
     */
    private fun openSelectClassBottomSheet() {
        val classSwitchFragment: SwitchClassBottomSheetFragment =
            SwitchClassBottomSheetFragment(
                classList,
                object : SwitchClassBottomSheetFragment.SwitchClassBottomSheetListener {
                    override fun onClassSwitched(data: ClassData) {
                        if (data.activeSelectSubject == 1) {
                            callToGetChosenSubjectList(data)
                        } else {
                            callToUpdateCurrentClass(data)
                        }
                    }
                })
        classSwitchFragment.setCancelable(false)
        classSwitchFragment.show(requireActivity().supportFragmentManager, classSwitchFragment.tag)
    }

    /**
     * Runs only when the class id is non-null, and without a network check. The change-subjects
     * confirmation opens only when status is true. If status is false, nothing further happens and
     * the class is not switched.
     */
    private fun callToGetChosenSubjectList(classData: ClassData) {
        classData.id?.let { classId ->
            homeViewModel.callToGetChosenSubjects(classId)
                .observe(viewLifecycleOwner, Observer { response: Resource<ChosenSubjectsResponse> ->
                    if (response is Resource.Failure) {
                        hideLoader(requireActivity())
                    } else if (response == Resource.Loading) {
                        showLoader(requireActivity())
                    } else if (response is Resource.Success) {
                        hideLoader(requireActivity())
                        if (response.value.status == true) {
                            val dialogChangeSubjectsFragment: DialogChangeSubjectsFragment =
                                DialogChangeSubjectsFragment.getInstance(
                                    object : DialogChangeSubjectsFragment.DialogConfirmChangeListener {
                                        // Confirming moves the flow on to loading the selectable
                                        // subjects for the same class.
                                        override fun onConfirmClicked() {
                                            callToGetSubjectList(classData)
                                        }
                                    })
                            dialogChangeSubjectsFragment.setCancelable(false)
                            dialogChangeSubjectsFragment.show(
                                requireActivity().supportFragmentManager,
                                dialogChangeSubjectsFragment.tag
                            )
                        }
                    }
                })
        }
    }

    /**
     * Loads the subjects for a class id and hands them to the selection sheet, together with the
     * class for the later update. A null id or no network ends the flow silently.
     */
    fun callToGetSubjectList(classData: ClassData) {
        if (isNetworkConnected(requireActivity())) {
            classData.id?.let { classId ->
                homeViewModel.getSubjectFeedForSelectiveSubjects(classId)
                    .observe(viewLifecycleOwner, Observer { response: Resource<SubjectFeedResponse> ->
                        if (response is Resource.Failure) {
                            hideLoader(requireActivity())
                        } else if (response == Resource.Loading) {
                            showLoader(requireActivity())
                        } else if (response is Resource.Success) {
                            hideLoader(requireActivity())
                            openSubjectSelectBottomSheet(
                                response.value.subjectFeedData, classData
                            )
                        }
                    })
            }
        }
    }

    /**
     * When the list is null or empty, a toast is shown instead of the sheet. Saving the sheet
     * passes the selected subject ids on to the update request.
     */
    private fun openSubjectSelectBottomSheet(
        subjectFeedData: List<SubjectFeedLatestData>?,
        classData: ClassData
    ) {
        if (!subjectFeedData.isNullOrEmpty()) {
            val selectSubjectBottomSheetFragment: SelectSubjectBottomSheetFragment =
                SelectSubjectBottomSheetFragment(
                    subjectFeedData, classData,
                    object : SelectSubjectBottomSheetFragment.BottomSheetListener {
                        override fun onSaveButtonClicked(selectedSubjectIds: List<Int>) {
                            callToUpdateCurrentClassWithSubjectList(
                                classData,
                                selectedSubjectIds
                            )
                        }
                    })
            selectSubjectBottomSheetFragment.show(
                requireActivity().supportFragmentManager,
                selectSubjectBottomSheetFragment.tag
            )
        } else {
            showToast(requireActivity(), "No subjects available for this class")
        }
    }

    /**
     * Builds the same request as `callToUpdateCurrentClass`, with the selected subject ids added
     * as the third parameter. On success it runs the same three reloads.
     */
    fun callToUpdateCurrentClassWithSubjectList(classData: ClassData, data: List<Int>) {
        if (isNetworkConnected(requireActivity())) {
            homeViewModel.updateCurrentClass(
                UpdateClassParams(
                    classData.id.toString(),
                    getVendorId(requireContext()) ?: "",
                    data
                )
            )
                .observe(viewLifecycleOwner, Observer { response: Resource<UpdateClassResponse> ->
                    if (response is Resource.Failure) {
                        hideLoader(requireActivity())
                    } else if (response == Resource.Loading) {
                        showLoader(requireActivity())
                    } else if (response is Resource.Success) {
                        hideLoader(requireActivity())
                        getUserDetails()
                        getHomeFeedData()
                        getSubjectFeedData()
                    }
                })
        }
    }

    /**
     * Reloads the user after a class change. `updateUI` reads only from preferences, so the header
     * shows whatever values are stored there when the Success arrives.
     */
    private fun getUserDetails() {
        if (isNetworkConnected(requireActivity())) {
            userViewModel.getUserDetails()
                .observe(viewLifecycleOwner, Observer { response: Resource<VerifyOTPResponse> ->
                    if (response is Resource.Failure) {
                        hideLoader(requireActivity())
                        // A 401 error sends the user to AuthActivity, shows a re-login toast and
                        // finishes the current activity. Any other error only hides the loader.
                        if (response.errorCode != null && response.errorCode == 401) {
                            startActivity(Intent(requireContext(), AuthActivity::class.java))
                            showToast(requireActivity(), "Please login again")
                            requireActivity().finish()
                        }
                    } else if (response == Resource.Loading) {
                        showLoader(requireActivity())
                    } else if (response is Resource.Success) {
                        hideLoader(requireActivity())
                        if (response.value.userData != null) {
                            updateUI()
                        }
                    }
                })
        }
    }

    /**
     * Fills the header from shared preferences, not from any response. Roman letter and full name
     * fall back to empty strings when missing. Label and vendor name are set as returned.
     */
    private fun updateUI() {
        binding.tvClass.text = getRomanLetter(requireContext()) ?: ""
        binding.tvUserName.text = getUserFullName(requireContext()) ?: ""
        binding.tvLabel.text = getPrefLabel(requireContext())
        binding.tvTeacherName.text = getVendorName(requireContext())
        // `DiskCacheStrategy.ALL` keeps both the original and the resized image on disk. The
        // placeholder shows while the image loads and when the stored URL is null.
        Glide.with(requireContext())
            .load(getUserProfileImage(requireContext()))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.ic_profile_placeholder)
            .into(binding.ivProfileImage)
        // The arrow is shown only when class access is non-zero, since that is the only case where
        // tapping the class container opens the sheet.
        if (getClassAccess(requireContext()) == 0) {
            gone(binding.ivArrowDropDown)
        } else {
            visible(binding.ivArrowDropDown)
        }
    }

    override fun onResume() {
        super.onResume()
        // A push message may arrive off the main thread. The refresh is posted to the UI thread
        // because it registers a LiveData observer and updates views, and both must happen on the
        // main thread.
        MessageNotifier.setListener { _: RemoteMessage ->
            this.requireActivity().runOnUiThread { callToGetAnnouncementListing() }
        }
        // The fragment can be hosted by four home activities. The last branch casts to
        // HomeThemeOrangeActivity, so any host other than the first three must be that one.
        if (this.requireActivity() is HomeActivity) {
            (this.requireActivity() as HomeActivity).showBottomNav()
        } else if (this.requireActivity() is HomeThemeBlackActivity) {
            (this.requireActivity() as HomeThemeBlackActivity).showBottomNav()
        } else if (this.requireActivity() is HomeThemeBlueActivity) {
            (this.requireActivity() as HomeThemeBlueActivity).showBottomNav()
        } else {
            (this.requireActivity() as HomeThemeOrangeActivity).showBottomNav()
        }
    }

    override fun onPause() {
        super.onPause()
        // Clearing the listener stops push messages from refreshing the badge while this fragment
        // is not resumed. `onResume` registers it again.
        MessageNotifier.setListener(null)
        if (this.requireActivity() is HomeActivity) {
            (this.requireActivity() as HomeActivity).hideBottomNav()
        } else if (this.requireActivity() is HomeThemeBlackActivity) {
            (this.requireActivity() as HomeThemeBlackActivity).hideBottomNav()
        } else if (this.requireActivity() is HomeThemeBlueActivity) {
            (this.requireActivity() as HomeThemeBlueActivity).hideBottomNav()
        } else {
            (this.requireActivity() as HomeThemeOrangeActivity).hideBottomNav()
        }
    }
}
