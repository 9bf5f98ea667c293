/*
 * Runs the blue-theme home screen. It fills a header with the class, user name, label, vendor
 * name, profile image and announcement badge, and feeds a vertical list whose adapter takes its
 * rows from the home feed request. Each request returns a LiveData of Resource that is observed
 * with viewLifecycleOwner: Loading shows the shared loader, and Success or Failure hides it. Taps
 * in the adapter become navigation actions with argument bundles. A class switch goes through a
 * bottom sheet and, for subject-select classes, a confirm dialog, and ends in updateCurrentClass,
 * after which user details, the home feed and the subject feed are reloaded.
 */
package alvotia.com.ui.fragment.home

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import androidx.databinding.ViewDataBinding
import alvotia.com.R
import alvotia.com.data.models.get.ClassData
import alvotia.com.data.models.get.HomeFeedLatestData
import alvotia.com.data.models.get.SliderX
import alvotia.com.data.models.get.SubjectFeedLatestData
import alvotia.com.data.models.get.AlvotiaPlusLatestCategory
import alvotia.com.data.api.UpdateClassParams
import alvotia.com.databinding.FragmentHomeBlueBinding
import alvotia.com.ui.activity.AuthActivity
import alvotia.com.ui.activity.HomeActivity
import alvotia.com.ui.activity.HomeThemeBlackActivity
import alvotia.com.ui.activity.HomeThemeBlueActivity
import alvotia.com.ui.activity.HomeThemeOrangeActivity
import alvotia.com.ui.adapter.home.HomeParentThemeBlueAdapter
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
import alvotia.com.util.SharedPref
import alvotia.com.util.Utils
import alvotia.com.viewModel.AuthViewModel
import alvotia.com.viewModel.HomeViewModel
import alvotia.com.viewModel.MoreViewModel
import alvotia.com.viewModel.UserViewModel

@AndroidEntryPoint(BaseFragment::class)
class HomeThemeBlueFragment : Hilt_HomeThemeBlueFragment<FragmentHomeBlueBinding>() {

    /**
     * Set only by initializeBindingComponent. Every other method reads it, so that call has to
     * happen before any of them or the lateinit access throws.
     */
    private lateinit var binding: FragmentHomeBlueBinding
    /**
     * Built in initializeBehavior from the access flags read there. getHomeFeedData replaces its
     * rows through updateData.
     */
    private lateinit var adapter: HomeParentThemeBlueAdapter

    /**
     * Each delegate gives a view model scoped to this fragment instance, not shared with the host
     * activity.
     */
    private val homeViewModel by viewModels<HomeViewModel>()
    private val userViewModel by viewModels<UserViewModel>()
    private val authViewModel by viewModels<AuthViewModel>()
    private val moreViewModel by viewModels<MoreViewModel>()

    /**
     * Starts empty and is replaced only by a non-empty class list from getClassData.
     * openSelectClassBottomSheet hands over whatever it holds at tap time, so a tap before a
     * non-empty response passes an empty list.
     */
    private var classList: List<ClassData> = mutableListOf()

    /**
     * The layout named here has to produce a FragmentHomeBlueBinding, because
     * initializeBindingComponent casts to that type.
     */
    override fun defineLayoutResource(): Int {
        return R.layout.fragment_home_blue
    }

    override fun initializeBindingComponent(binding: ViewDataBinding) {
        // The cast throws ClassCastException if a binding for any other layout is passed in.
        this.binding = binding as FragmentHomeBlueBinding
    }

    /**
     * Wires the whole screen in this order: header flags, requests, header from stored values,
     * adapter and list, announcement button and badge, then the class selector tap.
     */
    override fun initializeBehavior() {
        // The layout's board and class visibility flag is computed once from the host activity.
        binding.setIsBoardClassInvisible(isInvisibleBoardAndClass(requireActivity()))
        binding.cvMainContainer.setPrimaryColor(requireContext())

        // updateUI reads only SharedPref, so the header shows stored values until getVendorDetails
        // or getUserDetails succeed and overwrite parts of it.
        getHomeFeedData()
        getClassData()
        updateUI()
        getVendorDetails()

        // Active and inactive ASKAI status
        SharedPref.setGPTStatus(0, requireContext())
        // Both flags are written as 0 every time this screen's view is set up.
        SharedPref.setAskQuestionStatus(0, requireContext())

        // get class access
        val classAccess = SharedPref.getClassAccess(requireContext())

        // get plus status
        val plusAccess = SharedPref.getPlusAccess(requireContext())

        // get special case status
        val isSpecialCase = SharedPref.getIsSpecialCase(requireContext())

        // Maps each adapter callback to one navigation action. The argument bundles use plain
        // string keys, which have no compile-time link to the destination's arguments.
        val onItemClicked = object : HomeParentThemeBlueAdapter.HomeParentThemeBlueListener {
            override fun onSliderItemClicked(data: SliderX, position: Int) {
            }

            // Sends the subject id, name, tutorial and chapter counts and image.
            // onSkillsItemClicked sends the same set to a different destination.
            override fun onSubjectsItemClicked(data: SubjectFeedLatestData, position: Int) {
                findNavController().navigate(
                    R.id.action_homeBlueFragment_to_subjectDetailsFragment,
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
                // Only the value 1 opens spoken English. Null or any other value opens the Alvotia
                // Plus details screen.
                if (data.isSpokenEnglish == 1){
                    findNavController().navigate(
                        R.id.action_homeBlueFragment_to_spokenEnglishFragment,
                        bundleOf(
                            "category_id" to data.id
                        )
                    )
                } else{
                    // This branch sends the name, id and logo. The spoken-English branch above
                    // sends only the id.
                    findNavController().navigate(
                        R.id.action_homeBlueFragment_to_alvotiaPlusDetailsFragment,
                        bundleOf(
                            "category_name" to data.name,
                            "category_id" to data.id,
                            "category_image" to data.logo
                        )
                    )
                }
            }

            // This tile and the six below it navigate with no arguments, and the tapped feed item
            // is not read.
            override fun onPostQuestionItemClicked(homeFeedData: HomeFeedLatestData) {
                findNavController().navigate(R.id.action_homeBlueFragment_to_postQuestionFragment)
            }

            override fun onVideoSahayikaItemClicked(homeFeedData: HomeFeedLatestData) {
                findNavController().navigate(R.id.action_homeBlueFragment_to_videoSahayikaFragment)
            }

            override fun onCompetitiveExamItemClicked(homeFeedData: HomeFeedLatestData) {
                findNavController().navigate(R.id.action_homeBlueFragment_to_competitiveExamFragment)
            }

            override fun onMCQItemClicked(homeFeedData: HomeFeedLatestData) {
                findNavController().navigate(R.id.action_homeBlueFragment_to_MCQFragment)
            }

            override fun onMockTestItemClicked(homeFeedData: HomeFeedLatestData) {
                findNavController().navigate(R.id.action_homeBlueFragment_to_examsFragment)
            }

            override fun onSearchItemClicked(homeFeedData: HomeFeedLatestData) {
                findNavController().navigate(R.id.action_homeBlueFragment_to_searchFragment)
            }

            override fun onGPTItemClicked(homeFeedData: HomeFeedLatestData) {
                findNavController().navigate(R.id.action_homeBlueFragment_to_alvotiaGPTFragment)
            }

            // Same bundle as onSubjectsItemClicked; only the destination action differs.
            override fun onSkillsItemClicked(data: SubjectFeedLatestData, position: Int) {
                findNavController().navigate(
                    R.id.action_homeBlueFragment_to_alvotiaSkillsFragment,
                    bundleOf(
                        "subject_id" to data.id,
                        "subject_name" to data.subjectName,
                        "tutorial_count" to data.totalTutorials,
                        "chapter_count" to data.totalChapters,
                        "subject_image" to data.subjectImage
                    )
                )
            }

            // The position indexes into data.data. When data.data is null, title is null and the
            // items fall back to an empty list, which Gson writes as "[]". Otherwise the list of
            // that entry's items is sent as a JSON string, not as parcelable objects.
            override fun onFoundationItemClicked(data: HomeFeedLatestData, position: Int) {
                findNavController().navigate(
                    R.id.action_homeBlueFragment_to_foundationCoursesFragment,
                    bundleOf(
                        "title" to data.data?.get(position)?.title,
                        "foundation_courses" to Gson().toJson(data.data?.get(position)?.items ?: emptyList<Any>())
                    )
                )
            }

            // Sends topic_count instead of tutorial_count, along with the id, name, image and
            // chapter count.
            override fun onSpecialCaseFoundationItemClicked(
                data: SubjectFeedLatestData,
                position: Int
            ) {
                findNavController().navigate(
                    R.id.action_homeBlueFragment_to_foundationTopicListFragment,
                    bundleOf(
                        "subject_id" to data.id,
                        "subject_name" to data.subjectName,
                        "topic_count" to data.totalTopics,
                        "subject_image" to data.subjectImage,
                        "chapter_count" to data.totalChapters,
                    )
                )
            }

            // Uses the same spoken-English destination as onAlvotiaPlusItemClicked's first branch,
            // but adds the subject name and spokenEnglishType to the id.
            override fun onCommunicationCourseItemClicked(
                data: SubjectFeedLatestData,
                position: Int
            ) {
                findNavController().navigate(
                    R.id.action_homeBlueFragment_to_spokenEnglishFragment,
                    bundleOf(
                        "spoken_english_name" to data.subjectName,
                        "category_id" to data.id,
                        "spoken_english_type" to data.spokenEnglishType
                    )
                )
            }

            // Does nothing when foundationTopicId is null. Otherwise only that topic id is passed
            // on.
            override fun onExtraClassItemClicked(data: SubjectFeedLatestData, position: Int) {
                data.foundationTopicId?.let {
                    findNavController().navigate(
                        R.id.action_homeBlueFragment_to_foundationChapterListFragment, bundleOf(
                            "topic_id" to it
                        )
                    )
                }
            }

        }
        // The three access values are read from SharedPref once at setup and handed in by value.
        // Later changes to those preferences reach the adapter only when the view is set up again.
        adapter = HomeParentThemeBlueAdapter(
            classAccess,
            plusAccess,
            isSpecialCase,
            viewLifecycleOwner,
            onItemClicked
        )

        // Vertical layout, not reversed, so feed sections appear top to bottom in list order.
        binding.rvHomeParent.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.rvHomeParent.adapter = adapter

        // Only the value 1 shows the announcement button and attaches its click. Any other value
        // hides it. The flag is read once per view setup.
        if (SharedPref.getAnnouncementStatus(requireContext()) == 1) {
            binding.btnNotification.visible()
            binding.btnNotification.setOnClickListener {
                findNavController().navigate(R.id.action_homeBlueFragment_to_announcementFragment)
            }
        } else {
            binding.btnNotification.gone()
        }

        // Fills the unread badge now. onResume triggers the same call again for each push message.
        callToGetAnnouncementListing()

        // The class access preference is read at tap time, not from the value captured above. A
        // value of 0 makes the tap do nothing, which matches updateUI hiding the arrow in that
        // case.
        binding.llSelectClassContainer.setOnClickListener {
            if (SharedPref.getClassAccess(requireContext()) != 0){
                openSelectClassBottomSheet()
            }
        }
    }

    /**
     * Does nothing when offline. On Success the badge changes only if status is true; otherwise it
     * keeps its previous state.
     */
    private fun callToGetAnnouncementListing() {
        if (isNetworkConnected(requireActivity())) {
            moreViewModel.getAnnouncementListing().observe(viewLifecycleOwner) {
                when (it) {
                    is Resource.Failure -> {
                        hideLoader(requireActivity())
                    }

                    Resource.Loading -> {
                        showLoader(requireActivity())
                    }

                    is Resource.Success -> {
                        hideLoader(requireActivity())
                        if (it.value.status == true) {
                            // Counts announcements whose read field is 0. For read values [0, 1,
                            // 0] the badge shows "2". A null list counts as 0 and hides both badge
                            // views.
                            val unReadCount = it.value.announcementList?.count { it.read == 0 } ?: 0
                            if (unReadCount == 0){
                                binding.ivNotificationCircle.gone()
                                binding.tvNotificationCount.gone()
                            } else{
                                binding.ivNotificationCircle.visible()
                                binding.tvNotificationCount.visible()
                                binding.tvNotificationCount.text = unReadCount.toString()
                                binding.tvNotificationCount.setPrimaryTextColor(requireContext())
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Asks whether a survey should be shown and opens it only when status is true, passing the
     * response's data as the survey id. Loading and Failure are ignored and the loader is not
     * touched.
     */
    private fun callToCheckSupport() {
        if (isNetworkConnected(requireActivity())) {
            homeViewModel.callToCheckSupport().observe(viewLifecycleOwner) {
                when (it) {
                    is Resource.Failure -> {
                    }

                    Resource.Loading -> {
                    }

                    is Resource.Success -> {
                        if (it.value.status == true) {
                            showSurveyDialog(it.value.data)
                        }
                    }
                }
            }
        }
    }

    private fun showSurveyDialog(surveyId: Int?) {
        val surveyDialog = DialogSurveyFragment(surveyId)
        // Not cancelable, so back presses and outside taps do not close the survey.
        surveyDialog.isCancelable = false
        surveyDialog.show(requireActivity().supportFragmentManager, surveyDialog.tag)
    }

    /**
     * Loading does not show the loader here, although Success and Failure hide it.
     */
    private fun getVendorDetails() {
        if (isNetworkConnected(requireActivity())) {
            userViewModel.callToGetVendorDetails().observe(viewLifecycleOwner) {
                when (it) {
                    is Resource.Failure -> {
                        hideLoader(requireActivity())
                    }

                    Resource.Loading -> {
                    }

                    is Resource.Success -> {
                        hideLoader(requireActivity())
                        // A null style puts empty strings in both views. This replaces the stored
                        // values that updateUI wrote.
                        binding.tvLabel.text = it.value.style?.label ?: ""
                        binding.tvTeacherName.text = it.value.style?.vendorName ?: ""

                        // Stores the response so that later updateUI calls, which read only
                        // SharedPref, show these vendor values.
                        Utils.saveVendorDetailsToSharePref(requireContext(), it.value)

                    }
                }
            }
        }
    }

    /**
     * Uses the stored vendor id, or an empty string when none is stored. Does nothing when
     * offline.
     */
    private fun getHomeFeedData(){
        if (isNetworkConnected(requireActivity())) {
            homeViewModel.getHomeLatestFeed(SharedPref.getVendorId(requireContext()) ?: "").observe(viewLifecycleOwner) {
                when (it) {
                    is Resource.Failure -> {
                        hideLoader(requireActivity())
                    }

                    Resource.Loading -> {
                        showLoader(requireActivity())
                    }

                    is Resource.Success -> {
                        hideLoader(requireActivity())
                        // A null homeFeedData is passed to the adapter as an empty list rather
                        // than null.
                        adapter.updateData(it.value.homeFeedData ?: emptyList())
                    }
                }
            }
        }
    }

    /**
     * Loads the classes for the stored board id for the class switch sheet. An empty result keeps
     * the previous classList instead of clearing it.
     */
    private fun getClassData() {
        authViewModel.getClassList(SharedPref.getBoardId(requireContext()))
            .observe(viewLifecycleOwner) {
                when (it) {
                    is Resource.Failure -> {
                        hideLoader(requireActivity())
                    }

                    Resource.Loading -> {
                        showLoader(requireActivity())
                    }

                    is Resource.Success -> {
                        hideLoader(requireActivity())
                        if (it.value.classData.isNotEmpty()) {
                            classList = it.value.classData
                        }
                    }
                }
            }

    }

    /**
     * Sends the class id as a string with the stored vendor id and no subject list. Success starts
     * three more requests, each of which shows and hides the loader on its own.
     */
    private fun callToUpdateCurrentClass(data: ClassData) {
        if (isNetworkConnected(requireActivity())) {
            homeViewModel.updateCurrentClass(UpdateClassParams(data.id.toString(), SharedPref.getVendorId(requireContext()) ?: "")).observe(viewLifecycleOwner) {
                when (it) {
                    is Resource.Failure -> {
                        hideLoader(requireActivity())
                    }

                    Resource.Loading -> {
                        showLoader(requireActivity())
                    }

                    is Resource.Success -> {
                        hideLoader(requireActivity())

                        getUserDetails()
                        getHomeFeedData()
                        getSubjectFeedData()
                    }
                }
            }

        }
    }

    /**
     * Only the loader reacts to this request's states; the response itself is not read here.
     */
    private fun getSubjectFeedData(){
        if (isNetworkConnected(requireActivity())) {
            homeViewModel.getSubjectFeed().observe(viewLifecycleOwner) {
                when (it) {
                    is Resource.Failure -> {
                        hideLoader(requireActivity())
                    }

                    Resource.Loading -> {
                        showLoader(requireActivity())
                    }

                    is Resource.Success -> {
                        hideLoader(requireActivity())
                    }
                }
            }
        }
    }

    /**
     * The sheet is not cancelable. Picking a class with activeSelectSubject equal to 1 goes
     * through the subject-selection flow; any other value, null included, updates the class
     * directly.
     */
    private fun openSelectClassBottomSheet() {
        val switchClassSheet = SwitchClassBottomSheetFragment(classList, object : SwitchClassBottomSheetFragment.SwitchClassBottomSheetListener{
            override fun onClassSwitched(data: ClassData) {
                if (data.activeSelectSubject == 1){
                    callToGetChosenSubjectList(data)
                } else{
                    callToUpdateCurrentClass(data)
                }

            }
        })
        switchClassSheet.isCancelable = false
        switchClassSheet.show(requireActivity().supportFragmentManager, switchClassSheet.tag)
    }

    /**
     * Does nothing when the class id is null, and no dialog appears unless the response status is
     * true.
     */
    private fun callToGetChosenSubjectList(classData: ClassData) {
        classData.id?.let {
            homeViewModel.callToGetChosenSubjects(it).observe(viewLifecycleOwner) {
                when (it) {
                    is Resource.Failure -> {
                        hideLoader(requireActivity())
                    }

                    Resource.Loading -> {
                        showLoader(requireActivity())
                    }

                    is Resource.Success -> {
                        hideLoader(requireActivity())
                        if (it.value.status == true) {
                            // The Success value is captured under its own name because the dialog
                            // callbacks run later and the inner lambdas shadow it.
                            val response = it
                            // Confirm fetches the class's subjects so new ones can be picked.
                            // Cancel keeps the already chosen subject ids from this response, or
                            // an empty list, and updates the class with them.
                            val confirmChange = DialogChangeSubjectsFragment.getInstance(object : DialogChangeSubjectsFragment.DialogConfirmChangeListener {
                                override fun onConfirmClicked() {
                                    callToGetSubjectList(classData)
                                }

                                override fun onCancelClicked() {
                                    callToUpdateCurrentClassWithSubjectList(classData, response.value.data ?: emptyList())
                                }
                            })
                            confirmChange.isCancelable = false
                            confirmChange.show(requireActivity().supportFragmentManager, confirmChange.tag)
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches the subjects that can be selected for the class and opens the selection sheet with
     * them. Does nothing when offline or when the class id is null.
     */
    internal fun callToGetSubjectList(classData: ClassData) {
        if (isNetworkConnected(requireActivity())){
            classData.id?.let {
                homeViewModel.getSubjectFeedForSelectiveSubjects(it).observe(viewLifecycleOwner) {
                    when(it) {
                        is Resource.Failure -> {
                            hideLoader(requireActivity())
                        }

                        Resource.Loading -> {
                            showLoader(requireActivity())
                        }

                        is Resource.Success -> {
                            hideLoader(requireActivity())
                            openSubjectSelectBottomSheet(it.value.subjectFeedData, classData)
                        }
                    }
                }
            }
        }
    }

    /**
     * A null or empty subject list shows a toast instead of the sheet.
     */
    private fun openSubjectSelectBottomSheet(subjectFeedData: List<SubjectFeedLatestData>?, classData: ClassData) {
        if (!subjectFeedData.isNullOrEmpty()) {
            val subjectSelectSheet = SelectSubjectBottomSheetFragment(subjectFeedData, classData, object : SelectSubjectBottomSheetFragment.BottomSheetListener {
            // The ids chosen in the sheet become the subject list of the class update.
            override fun onSaveButtonClicked(selectedSubjectIds: List<Int>) {
                callToUpdateCurrentClassWithSubjectList(classData, selectedSubjectIds)
            }
        })
            subjectSelectSheet.show(requireActivity().supportFragmentManager, subjectSelectSheet.tag)
        } else {
            showToast(requireActivity(), "No subjects available for this class")
        }
    }

    /**
     * Same as callToUpdateCurrentClass, except that the chosen subject ids go into the request as
     * the third parameter.
     */
    internal fun callToUpdateCurrentClassWithSubjectList(classData: ClassData, data: List<Int>) {
        if (isNetworkConnected(requireActivity())) {
            homeViewModel.updateCurrentClass(UpdateClassParams(classData.id.toString(), SharedPref.getVendorId(requireContext()) ?: "", data)).observe(viewLifecycleOwner) {
                when (it) {
                    is Resource.Failure -> {
                        hideLoader(requireActivity())
                    }

                    Resource.Loading -> {
                        showLoader(requireActivity())
                    }

                    is Resource.Success -> {
                        hideLoader(requireActivity())

                        getUserDetails()
                        getHomeFeedData()
                        getSubjectFeedData()
                    }
                }
            }

        }
    }

    /**
     * On a 401 failure it opens AuthActivity, shows a toast and finishes the current activity.
     * Other failure codes only hide the loader.
     */
    private fun getUserDetails() {
        if (isNetworkConnected(requireActivity())) {
            userViewModel.getUserDetails().observe(viewLifecycleOwner) {
                when (it) {
                    is Resource.Failure -> {
                        hideLoader(requireActivity())
                        if (it.errorCode == 401) {
                            startActivity(Intent(requireContext(), AuthActivity::class.java))
                            showToast(
                                requireActivity(),
                                "Please login again"
                            )
                            requireActivity().finish()
                        }
                    }

                    Resource.Loading -> {
                        showLoader(requireActivity())
                    }

                    is Resource.Success -> {
                        hideLoader(requireActivity())
                        // updateUI reads SharedPref, not this response, so the header changes only
                        // as far as those stored values have been updated.
                        if (it.value.userData != null) {
                            updateUI()
                        }
                    }
                }
            }
        }
    }

    /**
     * Null name and class values become empty strings. The label and vendor name are set as
     * returned, without a null fallback.
     */
    private fun updateUI() {
        binding.tvClass.text = SharedPref.getRomanLetter(requireContext()) ?: ""
        binding.tvUserName.text = SharedPref.getUserFullName(requireContext()) ?: ""
        binding.tvLabel.text = SharedPref.getPrefLabel(requireContext())
        binding.tvTeacherName.text = SharedPref.getVendorName(requireContext())

        // Disk caching of ALL keeps both source and transformed images. The placeholder shows
        // while the profile image loads.
        Glide
            .with(requireContext())
            .load(SharedPref.getUserProfileImage(requireContext()))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.ic_profile_placeholder)
            .into(binding.ivProfileImage)

        // Shows the dropdown arrow only when class access is not 0, which matches the guard on the
        // class selector tap.
        if (SharedPref.getClassAccess(requireContext()) == 0) {
            binding.ivArrowDown.gone()
        } else
            binding.ivArrowDown.visible()
    }

    /**
     * The push listener is registered here and cleared in onPause, so only a resumed fragment
     * reacts to messages.
     */
    override fun onResume() {
        super.onResume()

        // Refresh the announcement badge when a push message arrives
        MessageNotifier.setListener { message ->
            requireActivity().runOnUiThread {
                // The refresh is posted to the UI thread before it touches the views. The message
                // content is not used.
                callToGetAnnouncementListing()
            }
        }

        // Shows the host's bottom navigation. Three activity types are checked in order, and any
        // other host is cast to HomeThemeOrangeActivity.
        when (requireActivity()) {
            is HomeActivity -> {
                (requireActivity() as HomeActivity).showBottomNav()
            }

            is HomeThemeBlackActivity -> {
                (requireActivity() as HomeThemeBlackActivity).showBottomNav()
            }

            is HomeThemeBlueActivity -> {
                (requireActivity() as HomeThemeBlueActivity).showBottomNav()
            }

            else -> {
                (requireActivity() as HomeThemeOrangeActivity).showBottomNav()
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // Clearing the listener keeps messages that arrive while paused from calling
        // requireActivity or updating the badge.
        MessageNotifier.setListener(null)

        // Mirrors onResume and hides the bottom navigation of the same host type.
        when (requireActivity()) {
            is HomeActivity -> {
                (requireActivity() as HomeActivity).hideBottomNav()
            }

            is HomeThemeBlackActivity -> {
                (requireActivity() as HomeThemeBlackActivity).hideBottomNav()
            }

            is HomeThemeBlueActivity -> {
                (requireActivity() as HomeThemeBlueActivity).hideBottomNav()
            }

            else -> {
                (requireActivity() as HomeThemeOrangeActivity).hideBottomNav()
            }
        }
    }
}
