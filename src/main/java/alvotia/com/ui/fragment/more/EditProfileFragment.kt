/*
 * Lets the signed-in user edit their profile. Fields are prefilled from SharedPref, and choices
 * come from pickers and bottom sheets for class, city, school, blood group, date of birth and
 * profile image. The chosen ids are kept in the fragment's string fields and read when Save builds
 * a ProfileUpdateParams for UserViewModel. A picked image is uploaded through the transfer
 * utility: pendingUploads counts transfers in flight, and saveAfterUploads holds a save that was
 * pressed during an upload, which the transfer listener runs once the count returns to zero. After
 * a successful save, user details, home feed and subject feed are fetched again, and the screen
 * pops back once the user details arrive.
 */
package alvotia.com.ui.fragment.more

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.github.dhaval2404.imagepicker.ImagePicker
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.launch
import alvotia.com.R
import alvotia.com.data.api.ProfileUpdateParams
import alvotia.com.data.models.get.CityData
import alvotia.com.data.models.get.ClassData
import alvotia.com.data.models.get.School
import alvotia.com.data.models.get.SubjectFeedLatestData
import alvotia.com.databinding.FragmentEditProfileBinding
import alvotia.com.ui.activity.AuthActivity
import alvotia.com.ui.bottom_sheet_dialogs.BloodGroupBottomSheetFragment
import alvotia.com.ui.bottom_sheet_dialogs.CityBottomSheetFragment
import alvotia.com.ui.bottom_sheet_dialogs.ClassBottomSheetFragment
import alvotia.com.ui.bottom_sheet_dialogs.SchoolBottomSheetFragment
import alvotia.com.ui.dialog.DialogChangeSubjectsFragment
import alvotia.com.ui.dialog.SelectSubjectBottomSheetFragment
import alvotia.com.ui.fragment.BaseFragment
import alvotia.com.util.ExtensionUtils
import alvotia.com.util.Resource
import alvotia.com.util.SharedPref
import alvotia.com.util.Utils
import alvotia.com.viewModel.AuthViewModel
import alvotia.com.viewModel.HomeViewModel
import alvotia.com.viewModel.UserViewModel

/**
 * Hilt generates Hilt_EditProfileFragment on top of BaseFragment with this binding type, and the
 * view models below are provided through that generated base.
 */
@AndroidEntryPoint(BaseFragment::class)
class EditProfileFragment : Hilt_EditProfileFragment<FragmentEditProfileBinding>() {
    companion object {
        private const val TAG = "EditProfileFragment"
    }

    lateinit var binding: FragmentEditProfileBinding
    /**
     * Public URL of the uploaded image, sent as the image field on save; it stays null unless an
     * upload reaches COMPLETED during this screen's life.
     */
    private var imageAwsPath: String? = null
    /**
     * Count of image transfers started but not yet COMPLETED or FAILED; it goes up in
     * uploadProfileImageToAws and down in that method's transfer listener.
     */
    private var pendingUploads = 0
    /**
     * Save stored while pendingUploads is above zero; the transfer listener invokes it once and
     * then clears it.
     */
    private var saveAfterUploads: (() -> Unit)? = null
    /**
     * Location of the last picked image; only its path is used, to build the File that gets
     * uploaded.
     */
    var imageUri: Uri? = null
    /**
     * Set by the pincode TextWatcher; while true, save demands a school name.
     */
    private var isPincodeChanged = false
    private var isSubscribed = false
    /**
     * Subject ids reported by SelectSubjectBottomSheetFragment; null means none were chosen, and
     * the null check picks which ProfileUpdateParams form is sent.
     */
    var subjectList: List<Int>? = null

    override fun defineLayoutResource(): Int {
        return R.layout.fragment_edit_profile
    }

    private val userViewModel by viewModels<UserViewModel>()
    private val authViewModel by viewModels<AuthViewModel>()
    private val homeViewModel by viewModels<HomeViewModel>()

    /**
     * Filled by callToGetClassList and passed to the class sheet; until that request succeeds, the
     * sheet receives this empty list.
     */
    private var classList: List<ClassData> = mutableListOf()
    /**
     * Replaced on each successful city fetch; the city sheet is handed the response list directly.
     */
    private var citiesList: List<CityData> = mutableListOf()

    /**
     * Selected class id as text, seeded from SharedPref; empty means no class, which save rejects.
     */
    private var classId = ""

    private var pincodeId = ""
    /**
     * Set only by the school sheet and starts empty, so a save without a school pick sends an
     * empty school id.
     */
    private var schoolId = ""
    /**
     * Seeded from SharedPref in initializeBehavior and replaced when a city is picked.
     */
    private var cityId = ""
    override fun initializeBindingComponent(binding: ViewDataBinding) {
        // The cast relies on defineLayoutResource inflating fragment_edit_profile; any other
        // binding type throws ClassCastException here.
        this.binding = binding as FragmentEditProfileBinding
    }

    /**
     * Reads the stored ids, starts the class fetch, prefills the fields and attaches every
     * listener; this runs once per binding setup.
     */
    override fun initializeBehavior() {
        binding.apply {
            //set gone to isBoardClass
            setIsBoardClassInvisible(ExtensionUtils.isInvisibleBoardAndClass(requireActivity()))
            // Both flags are data binding variables that the layout uses to show or hide its
            // sections.
            setIsExtraInfoRequired(ExtensionUtils.isExtraInfoRequired(requireActivity()))
            ExtensionUtils.setPrimaryColor(cvCancel, requireContext())
            ExtensionUtils.setPrimaryColor(btnSave, requireContext())
            ExtensionUtils.setPrimaryTextColor(btnCancel, requireContext())

            cityId = SharedPref.getUserCityId(requireContext()) ?: ""
            // Started before any tap so that classList is already loaded when the class sheet
            // opens.
            callToGetClassList()
            isSubscribed = SharedPref.getIsUserSubscribed(requireContext())
            cityId = SharedPref.getUserCityId(requireContext()) ?: ""
            pincodeId = SharedPref.getUserPincodeId(requireContext()) ?: ""
            classId = SharedPref.getClassId(requireContext()) ?: ""

            ivBack.setOnClickListener {
                popFragBack()
            }
            // Runs before the pincode TextWatcher is attached further down, so prefilling the
            // pincode neither sets isPincodeChanged nor clears the school name.
            setUpProfileDetails()
            btnCancel.setOnClickListener {
                popFragBack()
            }
            ivProfileImage.setOnClickListener {
                viewLifecycleOwner.lifecycleScope.launch {
                    // The picker crops, applies a compress limit of 1024 and caps the result at
                    // 400 by 400; the result comes back through onActivityResult under
                    // ImagePicker.REQUEST_CODE.
                    ImagePicker.with(this@EditProfileFragment)
                        .crop()
                        .compress(1024)
                        .maxResultSize(400, 400)
                        .start()
                }
            }
            btnSave.setOnClickListener {
                validateDetailsAndUpdateUserProfile()
            }
            // Subscribed users cannot change their class
            if (isSubscribed) {
                etClass.isEnabled = false
                etClass.setTextColor(resources.getColor(R.color.text_color_secondary))
            } else {
                etClass.setOnClickListener {
                    showClassBottomSheet()
                }
            }
            etCity.setOnClickListener {
                callToGetCitiesList()
            }
            etSchoolName.setOnClickListener {
                // Schools are looked up by pincode, so an empty pincode field stops here with a
                // toast.
                if (etPincode.text.toString().isEmpty()) {
                    ExtensionUtils.showToast(requireActivity(), "Please provide a pin-code first")
                    return@setOnClickListener
                }
                callToGetSchoolList(etPincode.text.toString().toInt())
            }
            // A new pincode invalidates the selected school
            etPincode.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Any edit sets the flag, including clearing the field or retyping the same
                    // value, and nothing here resets it.
                    isPincodeChanged = true
                    // Only the visible name is cleared; schoolId keeps its last value until
                    // another school is picked.
                    etSchoolName.setText("")
                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            etDOB.setOnClickListener {
                showDatePicker()
            }
            etBloodGroup.setOnClickListener {
                showBloodGroupBottomSheet()
            }
        }
    }

    /**
     * Opens a cancellable sheet whose pick is written straight into the blood group text field; no
     * separate id is kept.
     */
    private fun showBloodGroupBottomSheet() {
        val fragment = BloodGroupBottomSheetFragment(object : BloodGroupBottomSheetFragment.BloodGroupListener {
            override fun onBloodGroupSelected(data: String) {
                binding.etBloodGroup.setText(data)
            }
        })
        fragment.isCancelable = true
        fragment.show(childFragmentManager, fragment.tag)
    }

    /**
     * Opens a date picker that starts on today's date and writes the chosen date into etDOB as
     * year-month-day.
     */
    private fun showDatePicker() {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val datePickerDialog = DatePickerDialog(
            requireContext(),
            R.style.CustomDatePicker,
            { _, selectedYear, selectedMonth, selectedDay ->
                val date = String.format("%04d-%02d-%02d", selectedYear, selectedMonth + 1, selectedDay)
                binding.etDOB.setText(date)
            },
            year,
            month,
            day
        )
        // The dialog's buttons exist only once it is shown, so they are styled in the show
        // listener; the safe calls skip a button that is absent.
        datePickerDialog.setOnShowListener {
            val positiveButton = datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            val negativeButton = datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            positiveButton?.visibility = View.VISIBLE
            negativeButton?.visibility = View.VISIBLE
            positiveButton?.setTextColor(resources.getColor(R.color.app_primary_color))
            negativeButton?.setTextColor(resources.getColor(R.color.app_primary_color))
        }
        datePickerDialog.show()
    }

    /**
     * When online, fetches schools for the pincode and opens the school sheet with the result; a
     * failure only hides the loader, and no request is made offline.
     */
    private fun callToGetSchoolList(pincode: Int) {
        if (ExtensionUtils.isNetworkConnected(requireActivity())) {
            authViewModel.callToGetSchoolList(pincode).observe(viewLifecycleOwner) { resource ->
                when (resource) {
                    is Resource.Failure -> {
                        ExtensionUtils.hideLoader(requireActivity())
                    }
                    Resource.Loading -> {
                        ExtensionUtils.showLoader(requireActivity())
                    }
                    is Resource.Success -> {
                        ExtensionUtils.hideLoader(requireActivity())
                        showSchoolBottomSheet(resource.value.schoolData)
                    }
                }
            }
        }
    }

    /**
     * Acts only on RESULT_OK with the picker's request code. It previews the image, then starts
     * the upload inside the view lifecycle scope.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewLifecycleOwner.lifecycleScope.launch {
            if (resultCode == Activity.RESULT_OK && requestCode == ImagePicker.REQUEST_CODE) {
                // The preview appears at once, before the upload has finished or even started.
                binding.ivProfileImage.setImageURI(data?.data)
                imageUri = data?.data
                // The URI's path is treated as a filesystem path; a null URI or path skips the
                // upload and shows the toast below.
                val file = imageUri?.path?.let { File(it) }
                file?.let {
                    // The object key is built from the user id, the current time in milliseconds
                    // and the file extension; getUserID must return non-null, or the !! throws.
                    uploadProfileImageToAws(
                        Utils.userProfilePathName(
                            SharedPref.getUserID(requireContext())!!,
                            System.currentTimeMillis().toString(),
                            it.extension
                        ),
                        it
                    )
                } ?: run {
                    ExtensionUtils.showToast(requireActivity(), "Something went wrong")
                }
            }
        }
    }

    /**
     * When online, loads the classes for the stored board id into classList; it opens no sheet.
     */
    private fun callToGetClassList() {
        if (ExtensionUtils.isNetworkConnected(requireActivity())) {
            authViewModel.getClassList(SharedPref.getBoardId(requireContext())).observe(viewLifecycleOwner) { resource ->
                when (resource) {
                    is Resource.Failure -> {
                        ExtensionUtils.hideLoader(requireActivity())
                        ExtensionUtils.showErrorToast(requireActivity(), resource.errorBody?.string())
                    }
                    Resource.Loading -> {
                        ExtensionUtils.showLoader(requireActivity())
                    }
                    is Resource.Success -> {
                        ExtensionUtils.hideLoader(requireActivity())
                        classList = resource.value.classData
                    }
                }
            }
        }
    }

    /**
     * The city list is fetched again on every tap of the city field, and the sheet opens only
     * after a successful fetch.
     */
    private fun callToGetCitiesList() {
        if (ExtensionUtils.isNetworkConnected(requireActivity())) {
            authViewModel.callToGetCityList().observe(viewLifecycleOwner) { resource ->
                when (resource) {
                    is Resource.Failure -> {
                        ExtensionUtils.hideLoader(requireActivity())
                        ExtensionUtils.showErrorToast(requireActivity(), resource.errorBody?.string())
                    }
                    Resource.Loading -> {
                        ExtensionUtils.showLoader(requireActivity())
                    }
                    is Resource.Success -> {
                        ExtensionUtils.hideLoader(requireActivity())
                        citiesList = resource.value.cityData
                        showCityBottomSheet(resource.value.cityData)
                    }
                }
            }
        }
    }

    /**
     * Checks run in order, and the first failure shows a toast and returns. The order is: a class
     * is set, WhatsApp is empty or exactly 10 characters, and a school name is present if the
     * pincode changed. Next, the save waits for any upload, and finally one of the two request
     * forms is sent.
     */
    private fun validateDetailsAndUpdateUserProfile() {
        if (classId == "") {
            ExtensionUtils.showToast(requireActivity(), "Please select a class")
            return
        }
        if (binding.etWhatsapp.text.isNotEmpty()) {
            // Only the length is checked, so a 9-character entry fails and an empty field passes.
            if (binding.etWhatsapp.text.length != 10) {
                ExtensionUtils.showToast(requireActivity(), "Please provide a valid whatsapp number")
                return
            }
        }
        if (isPincodeChanged) {
            if (binding.etSchoolName.text.isEmpty()) {
                ExtensionUtils.showToast(requireActivity(), "Please select a school")
                return
            }
        }
        // While the profile image is still uploading, the save waits for it to finish.
        if (pendingUploads > 0) {
            // The deferred call re-runs all validation when it fires, reading the fields as they
            // are then, not as they were when Save was pressed.
            saveAfterUploads = { validateDetailsAndUpdateUserProfile() }
            // The loader stays up until the deferred save's own request observer hides it.
            ExtensionUtils.showLoader(requireActivity())
            return
        }
        binding.apply {
            // With no chosen subjects, the longer form is sent, with blood group, section, roll
            // number, date of birth, BSID and guardian name, and a null subject list. With
            // subjects, the shorter form is sent, without those extra fields.
            if (subjectList == null) {
                // imageAwsPath stays null until an upload reports COMPLETED; a save made during
                // an upload waits for it above.
                userViewModel.editUserDetails(
                    ProfileUpdateParams(
                        etWhatsapp.text.toString(),
                        imageAwsPath,
                        cityId,
                        etPincode.text.toString(),
                        etAddress.text.toString(),
                        schoolId,
                        classId,
                        null,
                        SharedPref.getVendorId(requireContext()) ?: "",
                        etBloodGroup.text.toString().trim(),
                        etSection.text.toString().trim(),
                        etRollNo.text.toString().trim(),
                        etDOB.text.toString().trim(),
                        etBSID.text.toString().trim(),
                        etGuardianName.text.toString().trim()
                    )
                ).observe(viewLifecycleOwner) { resource ->
                    when (resource) {
                        is Resource.Failure -> {
                            ExtensionUtils.hideLoader(requireActivity())
                            ExtensionUtils.showErrorToast(requireActivity(), resource.errorBody?.string())
                        }
                        Resource.Loading -> {
                            ExtensionUtils.showLoader(requireActivity())
                        }
                        is Resource.Success -> {
                            ExtensionUtils.hideLoader(requireActivity())
                            ExtensionUtils.showToast(requireActivity(), resource.value.message)
                            // The screen does not pop back here; callToGetUserDetails pops back
                            // after its own success.
                            callToGetUserDetails()
                            getHomeFeedData()
                            getSubjectFeedData()
                        }
                    }
                }
            } else {
                userViewModel.editUserDetails(
                    ProfileUpdateParams(
                        etWhatsapp.text.toString(),
                        imageAwsPath,
                        cityId,
                        etPincode.text.toString(),
                        etAddress.text.toString(),
                        schoolId,
                        classId,
                        subjectList,
                        SharedPref.getVendorId(requireContext()) ?: ""
                    )
                ).observe(viewLifecycleOwner) { resource ->
                    when (resource) {
                        is Resource.Failure -> {
                            ExtensionUtils.hideLoader(requireActivity())
                            ExtensionUtils.showErrorToast(requireActivity(), resource.errorBody?.string())
                        }
                        Resource.Loading -> {
                            ExtensionUtils.showLoader(requireActivity())
                        }
                        is Resource.Success -> {
                            ExtensionUtils.hideLoader(requireActivity())
                            ExtensionUtils.showToast(requireActivity(), resource.value.message)
                            callToGetUserDetails()
                            getHomeFeedData()
                            getSubjectFeedData()
                        }
                    }
                }
            }
        }
    }

    /**
     * When online, requests the subject feed; the result is observed but not used in this
     * fragment.
     */
    private fun getSubjectFeedData() {
        if (ExtensionUtils.isNetworkConnected(requireActivity())) {
            homeViewModel.getSubjectFeed().observe(viewLifecycleOwner) { }
        }
    }

    /**
     * Opens the class sheet over classList on the activity's fragment manager. A pick sets the
     * class text and classId, and may start subject selection.
     */
    private fun showClassBottomSheet() {
        val fragment = ClassBottomSheetFragment(classList, object : ClassBottomSheetFragment.ClassBottomSheetListener {
            override fun onClassItemClicked(data: ClassData) {
                binding.etClass.setText(data.romanLetter)
                classId = data.id.toString()
                // Only a class with activeSelectSubject equal to 1 goes on to the chosen-subjects
                // check.
                if (data.activeSelectSubject == 1) {
                    callToGetChosenSubjectList(data)
                }
            }
        })
        fragment.isCancelable = true
        fragment.show(requireActivity().supportFragmentManager, fragment.tag)
    }

    /**
     * Asks whether the class has chosen subjects. A status of true opens a confirmation dialog
     * that cannot be cancelled, and confirming it loads the subject list. A class with a null id
     * makes no request.
     */
    private fun callToGetChosenSubjectList(classData: ClassData) {
        classData.id?.let { id ->
            homeViewModel.callToGetChosenSubjects(id).observe(viewLifecycleOwner) { resource ->
                when (resource) {
                    is Resource.Failure -> {
                        ExtensionUtils.hideLoader(requireActivity())
                    }
                    Resource.Loading -> {
                        ExtensionUtils.showLoader(requireActivity())
                    }
                    is Resource.Success -> {
                        ExtensionUtils.hideLoader(requireActivity())
                        if (resource.value.status == true) {
                            val dialog = DialogChangeSubjectsFragment.getInstance(object :
                                DialogChangeSubjectsFragment.DialogConfirmChangeListener {
                                override fun onConfirmClicked() {
                                    callToGetSubjectList(classData)
                                }
                            })
                            dialog.isCancelable = false
                            dialog.show(requireActivity().supportFragmentManager, dialog.tag)
                        }
                    }
                }
            }
        }
    }

    /**
     * When online, requests the home feed; the result is observed but not used here.
     */
    private fun getHomeFeedData() {
        if (ExtensionUtils.isNetworkConnected(requireActivity())) {
            homeViewModel.getHomeFeed().observe(viewLifecycleOwner) { }
        }
    }

    /**
     * Does nothing unless the device is online and the class and its id are non-null. On success
     * it opens the subject sheet, passing a null feed as an empty list.
     */
    fun callToGetSubjectList(classData: ClassData?) {
        if (ExtensionUtils.isNetworkConnected(requireActivity()) && classData != null) {
            classData.id?.let { id ->
                homeViewModel.getSubjectFeedForSelectiveSubjects(id).observe(viewLifecycleOwner) { resource ->
                    when (resource) {
                        is Resource.Failure -> {
                            ExtensionUtils.hideLoader(requireActivity())
                        }
                        Resource.Loading -> {
                            ExtensionUtils.showLoader(requireActivity())
                        }
                        is Resource.Success -> {
                            ExtensionUtils.hideLoader(requireActivity())
                            openSubjectSelectBottomSheet(resource.value.subjectFeedData.orEmpty(), classData)
                        }
                    }
                }
            }
        }
    }

    /**
     * The ids from the sheet's save button are only stored here; they are sent with the next
     * profile save.
     */
    private fun openSubjectSelectBottomSheet(subjectFeedData: List<SubjectFeedLatestData>, classData: ClassData) {
        val fragment = SelectSubjectBottomSheetFragment(
            subjectFeedData,
            classData,
            object : SelectSubjectBottomSheetFragment.BottomSheetListener {
                override fun onSaveButtonClicked(selectedSubjectIds: List<Int>) {
                    subjectList = selectedSubjectIds
                }
            })
        fragment.show(requireActivity().supportFragmentManager, fragment.tag)
    }

    /**
     * isCancelable false stops a back press or an outside tap from dismissing the sheet. A pick
     * sets both the city text and cityId.
     */
    private fun showCityBottomSheet(cityData: List<CityData>) {
        val fragment = CityBottomSheetFragment(cityData, object : CityBottomSheetFragment.CityBottomSheetListener {
            override fun onCityItemClicked(data: CityData) {
                binding.etCity.setText(data.name)
                cityId = data.id.toString()
            }
        })
        fragment.isCancelable = false
        fragment.show(requireActivity().supportFragmentManager, fragment.tag)
    }

    /**
     * Also not cancellable; a pick sets the school text and schoolId, which is the only place
     * schoolId gets a value.
     */
    private fun showSchoolBottomSheet(schoolData: List<School>) {
        val fragment = SchoolBottomSheetFragment(schoolData, object : SchoolBottomSheetFragment.SchoolBottomSheetListener {
            override fun onSchoolItemClicked(data: School) {
                binding.etSchoolName.setText(data.schoolName)
                schoolId = data.schoolId.toString()
            }
        })
        fragment.isCancelable = false
        fragment.show(requireActivity().supportFragmentManager, fragment.tag)
    }

    /**
     * Fills every text field from SharedPref and loads the stored image URL with Glide, showing
     * the placeholder while it loads.
     */
    private fun setUpProfileDetails() {
        binding.apply {
            etMobile.setText(SharedPref.getUserPhone(requireContext()))
            etWhatsapp.setText(SharedPref.getUserWhatsappNumber(requireContext()))
            etCity.setText(SharedPref.getUserCityName(requireContext()))
            etPincode.setText(SharedPref.getUserPincode(requireContext()))
            etClass.setText(SharedPref.getRegisteredRomanLetter(requireContext()))
            etSchoolName.setText(SharedPref.getUserSchoolName(requireContext()))
            etAddress.setText(SharedPref.getUserAddress(requireContext()))
            etUserName.setText(SharedPref.getUserFullName(requireContext()))
            etBloodGroup.setText(SharedPref.getUserBloodGroup(requireContext()))
            etSection.setText(SharedPref.getUserSection(requireContext()))
            etRollNo.setText(SharedPref.getUserRollNo(requireContext()))
            etDOB.setText(SharedPref.getUserDOB(requireContext()))
            etBSID.setText(SharedPref.getUserBSID(requireContext()))
            etGuardianName.setText(SharedPref.getUserGuardianName(requireContext()))
            Glide.with(requireContext())
                .load(SharedPref.getUserProfileImage(requireContext()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_profile_placeholder)
                .into(ivProfileImage)
        }
    }

    /**
     * When online, reloads the user's details after a save. Success pops back; a 401 opens
     * AuthActivity and finishes the current activity.
     */
    private fun callToGetUserDetails() {
        if (ExtensionUtils.isNetworkConnected(requireActivity())) {
            userViewModel.getUserDetails().observe(viewLifecycleOwner) { resource ->
                when (resource) {
                    is Resource.Failure -> {
                        ExtensionUtils.hideLoader(requireActivity())
                        // Session expired: send the user back to login
                        if (resource.errorCode == 401) {
                            startActivity(Intent(requireContext(), AuthActivity::class.java))
                            ExtensionUtils.showToast(requireActivity(), "Please login again")
                            requireActivity().finish()
                        }
                    }
                    Resource.Loading -> {
                        ExtensionUtils.showLoader(requireActivity())
                    }
                    is Resource.Success -> {
                        ExtensionUtils.hideLoader(requireActivity())
                        popFragBack()
                    }
                }
            }
        }
    }

    /**
     * The transfer callbacks show their toasts only while the fragment is still attached.
     */
    private fun uploadProfileImageToAws(filePath: String, file: File) {
        // Counted before the transfer starts, so that a Save pressed during the upload is
        // deferred.
        pendingUploads++
        getTransferUtility().upload(filePath, file).setTransferListener(object : TransferListener {
            override fun onStateChanged(id: Int, state: TransferState?) {
                // Only the two terminal states set the URL or show a toast; other states fall
                // through to the counting check.
                when (state) {
                    TransferState.COMPLETED -> {
                        // The public URL is the fixed host followed by the same object key that
                        // was uploaded.
                        imageAwsPath = "https://cdn.app-host.example/$filePath"
                        activity?.let { ExtensionUtils.showToast(it, "Profile image updated successfully") }
                    }
                    TransferState.FAILED -> {
                        activity?.let { ExtensionUtils.showToast(it, "Profile image update failed") }
                    }
                    else -> {}
                }
                // Because of the short-circuit, pendingUploads drops only on COMPLETED or FAILED.
                // With two uploads in flight, the first to finish leaves 1 and the second brings
                // it to 0, which runs the deferred save if the view still exists. After a FAILED
                // upload, the deferred save still runs, with imageAwsPath unchanged.
                if ((state == TransferState.COMPLETED || state == TransferState.FAILED) &&
                    --pendingUploads == 0 && view != null
                ) {
                    saveAfterUploads?.invoke()
                    saveAfterUploads = null
                }
            }

            // Progress is only logged, with no byte counts.
            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                Log.i(TAG, "onProgressChanged: ")
            }

            // Errors are only logged; pendingUploads changes only inside onStateChanged.
            override fun onError(id: Int, ex: Exception?) {
                Log.e(TAG, "onError: ", ex)
            }
        })
    }

}
