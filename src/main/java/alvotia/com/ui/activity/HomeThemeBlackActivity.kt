/*
 * Hosts the black-themed home screen: a NavHostFragment plus a three-tab bottom bar (home, extra
 * curricular or subscription, more) whose click handlers navigate and restyle the tabs.
 * initializeBehaviour requests any missing runtime permissions, subscribes to the notification
 * topic and passes homeViewModel to NotificationUtils to update the FCM token. For a stored user
 * id other than "0" it also attaches two Firestore snapshot listeners. The device listener shows
 * DialogLoginStatus when force_logout is 1, and confirming that dialog runs logoutUser; the survey
 * listener opens a non-cancelable DialogSurveyFragment for surveys with status "1". Both
 * registrations are kept in fields so they are removed before re-attaching, on successful logout
 * and in onDestroy.
 */
package alvotia.com.ui.activity

import android.Manifest.permission.POST_NOTIFICATIONS
import android.Manifest.permission.RECORD_AUDIO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import alvotia.com.R
import alvotia.com.databinding.ActivityHomeBlackBinding
import alvotia.com.ui.dialog.DialogLoginStatus
import alvotia.com.ui.dialog.DialogLoginStatusListener
import alvotia.com.ui.dialog.DialogSurveyFragment
import alvotia.com.util.CoroutinesUtils.main
import alvotia.com.util.ExtensionUtils.getNotificationTopic
import alvotia.com.util.ExtensionUtils.gone
import alvotia.com.util.ExtensionUtils.hideLoader
import alvotia.com.util.ExtensionUtils.invisible
import alvotia.com.util.ExtensionUtils.isNetworkConnected
import alvotia.com.util.ExtensionUtils.setPrimaryColor
import alvotia.com.util.ExtensionUtils.setPrimaryColorFilter
import alvotia.com.util.ExtensionUtils.setPrimaryTextColor
import alvotia.com.util.ExtensionUtils.setSecondaryTextColor
import alvotia.com.util.ExtensionUtils.setUnselectedColorFilter
import alvotia.com.util.ExtensionUtils.showLoader
import alvotia.com.util.ExtensionUtils.showToast
import alvotia.com.util.ExtensionUtils.visible
import alvotia.com.util.NotificationUtils
import alvotia.com.util.Resource
import alvotia.com.util.SharedPref
import alvotia.com.util.Utils
import alvotia.com.viewModel.HomeViewModel
import alvotia.com.viewModel.UserViewModel
import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class HomeThemeBlackActivity : Hilt_HomeThemeBlackActivity() {
    /**
     * Assigned in initializeBinding; every binding access in initializeBehaviour and the click
     * handlers throws if that has not happened first.
     */
    private lateinit var binding: ActivityHomeBlackBinding
    private lateinit var navHostFragment: NavHostFragment
    private lateinit var navController: NavController
    private val userViewModel: UserViewModel by viewModels()
    /**
     * Latest login-status dialog; kept so a later snapshot without the logout flag can dismiss it.
     */
    private var dialog: DialogLoginStatus? = null
    /**
     * Kept so showSurveyDialog can tell whether a survey is already on screen.
     */
    private var surveyDialog: DialogSurveyFragment? = null
    @Inject
    lateinit var firestoreInstance: FirebaseFirestore
    /**
     * Registration of the device-document listener; null until checkForMultiUsers attaches one.
     */
    private var loginListener: ListenerRegistration? = null
    private var surveyListener: ListenerRegistration? = null
    /**
     * Request code passed with the grouped permission request in requestPermissions.
     */
    private val REQUEST_PERMISSIONS_CODE = 131
    private val homeViewModel by viewModels<HomeViewModel>()

    companion object {
        private const val TAG = "HomeThemeBlackActivity"
    }


    override fun setTheme() {
        theme.applyStyle(R.style.OverlayThemeBlack, true)
    }

    override fun defineLayoutResource() = R.layout.activity_home_black

    override fun initializeBinding(binding: ViewDataBinding) {
        // The cast fails unless the base class inflates the layout returned by
        // defineLayoutResource.
        this.binding = binding as ActivityHomeBlackBinding
    }

    override fun initializeBehaviour() {
        if (!checkForPermissions()) {
            requestPermissions()
        }
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentHomeHost) as NavHostFragment
        navController = navHostFragment.navController
        // True only when class access is 0 and plus access is 1. For example, class access 0 with
        // plus access 1 gives true and the Subscription tab; class access 1 gives false whatever
        // the plus access is.
        val isAlvotiaPlusAvailable =
            (if (SharedPref.getClassAccess(this) == 0) SharedPref.getPlusAccess(this) == 1 else false)
        if (isAlvotiaPlusAvailable) {
            binding.tvExtraCurricular.text = "Subscription"
            binding.ivExtraCurricular.setImageResource(R.drawable.ic_subscription)
        } else {
            binding.tvExtraCurricular.text = "Extra Curricular"
            binding.ivExtraCurricular.setImageResource(R.drawable.ic_book)
        }
        // Plus access 0 hides the middle tab entirely, whichever label it was given above.
        if (SharedPref.getPlusAccess(this) == 0) {
            gone(binding.llExtraCurricularContainer)
        }
        setPrimaryColor(binding.cvHome, this)
        setPrimaryColor(binding.cvExtraCurricular, this)
        setPrimaryColor(binding.cvMore, this)
        // Each tab handler restyles all three tabs: its own icon and text get the primary colour
        // and its indicator card is shown, while the other two are unselected and hidden. Any new
        // tab must be added to every handler.
        binding.llHomeContainer.setOnClickListener {
            navController.navigate(R.id.homeBlackFragment)
            setPrimaryColorFilter(binding.ivHome, this)
            setUnselectedColorFilter(binding.ivExtraCurricular, this)
            setUnselectedColorFilter(binding.ivMore, this)
            setPrimaryTextColor(binding.tvHome, this)
            setSecondaryTextColor(binding.tvExtraCurricular, this)
            setSecondaryTextColor(binding.tvMore, this)
            visible(binding.cvHome)
            invisible(binding.cvExtraCurricular)
            invisible(binding.cvMore)
        }
        binding.llExtraCurricularContainer.setOnClickListener {
            // Reuses the flag computed once at setup, so a change in SharedPref access is not
            // picked up until initializeBehaviour runs again.
            if (isAlvotiaPlusAvailable) {
                navController.navigate(R.id.subscriptionFragmentHome)
            } else {
                navController.navigate(R.id.alvotiaPlusFragment)
            }
            setPrimaryColorFilter(binding.ivExtraCurricular, this)
            setUnselectedColorFilter(binding.ivHome, this)
            setUnselectedColorFilter(binding.ivMore, this)
            setPrimaryTextColor(binding.tvExtraCurricular, this)
            setSecondaryTextColor(binding.tvHome, this)
            setSecondaryTextColor(binding.tvMore, this)
            visible(binding.cvExtraCurricular)
            invisible(binding.cvHome)
            invisible(binding.cvMore)
        }
        binding.llMoreContainer.setOnClickListener {
            navController.navigate(R.id.moreFragment)
            setPrimaryColorFilter(binding.ivMore, this)
            setUnselectedColorFilter(binding.ivExtraCurricular, this)
            setUnselectedColorFilter(binding.ivHome, this)
            setPrimaryTextColor(binding.tvMore, this)
            setSecondaryTextColor(binding.tvExtraCurricular, this)
            setSecondaryTextColor(binding.tvHome, this)
            visible(binding.cvMore)
            invisible(binding.cvExtraCurricular)
            invisible(binding.cvHome)
        }
        val user = SharedPref.getUserID(this)
        // With no stored user id, neither Firestore listener is attached.
        user?.let {
            checkForMultiUsers(it)
            checkForSurvey(it)
        }
        subscribeToTopic()
        NotificationUtils.callToUpdateFcmToken(homeViewModel)
    }



    private fun checkForMultiUsers(userId: String) {
        // "0" is treated as no signed-in user, so no listener is attached.
        if (userId == "0") {
            return
        }
        // Removes any earlier registration so repeated calls do not stack listeners on the same
        // document.
        loginListener?.remove()
        // A null or empty vendor id becomes "0". For example, user "42" with no vendor watches
        // document "42_0_" followed by the device id.
        val vendor = SharedPref.getVendorId(this).let { if (it.isNullOrEmpty()) "0" else it }
        main {
            val deviceDocument = firestoreInstance.collection("device_binding_alvotia")
                .document(userId)
                .collection("devices")
                .document("${userId}_${vendor}_${Utils.getDeviceUniqueID(this@HomeThemeBlackActivity)}")

            // Fires once with the current state and again on every change to the document. Errors
            // are only logged, and a missing document changes nothing.
            loginListener = deviceDocument.addSnapshotListener { snapshot, error ->
                if (error != null) {
                    Log.i(TAG, "checkForMultiUsers: ${error.message}")
                    return@addSnapshotListener
                }
                if (snapshot != null && snapshot.exists()) {
                    Log.i(TAG, "checkForMultiUsers:1 ${snapshot.data}")
                    // The force_logout field may be stored as 1 or "1". Only 1 triggers the logout
                    // dialog; a missing or non-integer field reads as null.
                    val forceLogout = "${snapshot.get("force_logout")}".toIntOrNull()
                    if (forceLogout == 1) {
                        main {
                            // Waits 2000 ms before showing the alert. Each snapshot with the flag
                            // set launches its own delayed alert.
                            delay(2000)
                            alertForMoreUsers()
                        }
                    } else {
                        // When the flag is cleared remotely, an open login-status dialog is closed
                        // without state-loss checks.
                        dialog?.dismissAllowingStateLoss()
                    }
                } else {
                    Log.i(TAG, "checkForMultiUsers: null")
                }
            }
        }


    }

    private fun checkForSurvey(userId: String) {
        if (userId == "0") {
            return
        }
        // Detaches the previous survey listener before a new one is attached.
        surveyListener?.remove()

        main {
            val surveys = firestoreInstance.collection("survey")
                .document(userId)
                .collection("surveys")

            // Every change to the collection walks all of its documents again, so a survey still
            // at status "1" is scheduled again on each snapshot; showSurveyDialog's isAdded guard
            // drops it while one is already showing.
            surveyListener = surveys.addSnapshotListener { snapshot, error ->
                if (error != null) {
                    Log.i(TAG, "checkForSurvey: ${error.message}")
                    return@addSnapshotListener
                }
                if (snapshot != null) {
                    // Each document in the collection with status "1" schedules a survey dialog,
                    // shown once the activity is resumed and only while no survey is open.
                    snapshot.documents.forEach { doc ->
                        if (doc != null && doc.exists()) {
                            val status = "${doc.get("status")}"
                            if (status == "1") {
                                // Runs in lifecycleScope, so the pending delay and the wait for
                                // RESUMED are cancelled when the activity is destroyed.
                                lifecycleScope.launch {
                                    delay(2000)
                                    // A missing or non-integer id field is passed as null.
                                    withResumed { showSurveyDialog("${doc.get("id")}".toIntOrNull()) }
                                }
                            }
                        }
                    }
                } else {
                    Log.i(TAG, "checkForSurvey: null")
                }
            }
        }


    }




    /**
     * Replaces the dialog field with a new instance on each call. Any exception while building or
     * showing it is caught and logged, so the snapshot callback keeps running.
     */
    internal fun alertForMoreUsers() {
        try {
            this.dialog = DialogLoginStatus.getInstance(object : DialogLoginStatusListener {
                override fun onConfirmAction() {
                    logoutUser()
                }

            })

            dialog?.show(supportFragmentManager, "DialogLoginStatus")
        } catch(e: Exception) {
            e.printStackTrace()
            Log.e(TAG, Unit.toString())
        }
    }


    internal fun showSurveyDialog(surveyId: Int?) {
        // Returns early while a survey dialog is attached. showNow commits synchronously, so
        // isAdded is already true for the next scheduled call.
        if (surveyDialog?.isAdded == true) return
        surveyDialog = DialogSurveyFragment(surveyId).apply {
            isCancelable = false
        }
        surveyDialog?.showNow(supportFragmentManager, surveyDialog?.tag)
    }

    override fun onDestroy() {
        // Stops both Firestore callbacks before the activity goes away, so they cannot touch a
        // destroyed activity or its fragment manager.
        loginListener?.remove()
        surveyListener?.remove()
        super.onDestroy()
    }

    private fun logoutUser() {
        // Without a network connection the confirm action does nothing and shows no message.
        if (isNetworkConnected(this)) {
            // Branding values fall back to fixed colours, and vendor id and logo fall back to
            // empty strings when SharedPref has none. All of them are passed to
            // userViewModel.logout.
            val primaryColor = SharedPref.getPrimaryColor(this) ?: "#006CB5"
            val secondaryColor = SharedPref.getSecondaryColor(this) ?: "#FCC300"
            val vendorID = SharedPref.getVendorId(this) ?: ""
            val logo = SharedPref.getLogo(this) ?: ""
            val isSpecialCase = SharedPref.getIsSpecialCase(this)
            val isExtraInfo = SharedPref.getIsExtraInfoRequired(this)
            val logoutObs = userViewModel.logout(
                primaryColor,
                secondaryColor,
                vendorID,
                logo,
                isSpecialCase,
                isExtraInfo
            )
            // Observed with this activity as owner, so updates stop once the activity is
            // destroyed.
            logoutObs.observe(this) {
                when (it) {
                    is Resource.Failure -> {
                        // On failure the loader is hidden and the user stays signed in on this
                        // screen.
                        hideLoader(this)
                    }

                    Resource.Loading -> {
                        showLoader(this)
                    }

                    is Resource.Success -> {
                        hideLoader(this)
                        // A successful response whose status is not true only hides the loader;
                        // nothing else happens.
                        if (it.value.status == true) {
                            showToast(this, it.value.message)
                            // Topic unsubscribe and token deletion sit in a try, so an exception
                            // from them does not stop the sign-out navigation below.
                            try {
                                FirebaseMessaging.getInstance()
                                    .unsubscribeFromTopic(getNotificationTopic(this))
                                FirebaseMessaging.getInstance().deleteToken()
                            } catch(e: Exception) {
                                e.printStackTrace()
                                Log.i("Logout", "logout: ")
                            }
                            // Removes the listeners before finishing, so neither a force-logout
                            // nor a survey dialog appears during the switch to AuthActivity.
                            loginListener?.remove()
                            surveyListener?.remove()
                            startActivity(Intent(this, AuthActivity::class.java))
                            finish()
                        }
                    }
                }
            }


        }
    }


    /**
     * Created as a field initializer so the contract is registered before the activity starts,
     * which registerForActivityResult requires.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (!isGranted) {
            showToast(this, "Please allow notification permission in settings.")
        }
    }

    private fun askNotificationPermission() {
        // Only needed on API level 33 (TIRAMISU) and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when {
                // When the permission is already granted there is nothing to do.
                ContextCompat.checkSelfPermission(this, POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED -> {
                    // Notifications can already be posted.
                }

                // After an earlier denial the user only gets a toast here, and no new request is
                // made.
                shouldShowRequestPermissionRationale(POST_NOTIFICATIONS) -> {
                    showToast(this, "Please allow notification permission")
                }

                else -> {
                    // Directly ask for the permission
                    requestPermissionLauncher.launch(POST_NOTIFICATIONS)
                }
            }
        }


    }

    private fun subscribeToTopic() {
        // Only success and cancellation are logged; a task that fails without being cancelled is
        // not logged.
        FirebaseMessaging.getInstance().subscribeToTopic(getNotificationTopic(this))
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    Log.i(TAG, "subscribeToTopic: ${task.result}")
                } else if (task.isCanceled) {
                    Log.i(TAG, "subscribeToTopicCanceled:  ${task.exception?.message}")
                }
            }
    }

    /**
     * Returns true only when all three permissions are granted; a single missing one makes
     * initializeBehaviour call requestPermissions.
     */
    private fun checkForPermissions(): Boolean {
        val recordAudioPermission =
            ContextCompat.checkSelfPermission(this, RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED

        val externalStorage = ContextCompat.checkSelfPermission(
            this,
            WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
        val notificationPermissions = ContextCompat.checkSelfPermission(
            this,
            POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
        return recordAudioPermission && externalStorage && notificationPermissions
    }


    private fun requestPermissions() {
        // Collects only the permissions not yet granted, so one system prompt covers all of them
        // together.
        val permissions = ArrayList<String>()
        if (ContextCompat.checkSelfPermission(
                this,
                RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissions.add(RECORD_AUDIO)
        }
        if (ContextCompat.checkSelfPermission(
                this,
                WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissions.add(WRITE_EXTERNAL_STORAGE)
        }
        if (ContextCompat.checkSelfPermission(
                this,
                POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissions.add(POST_NOTIFICATIONS)
        }

        // The request is skipped when the list is empty.
        if (permissions.isNotEmpty()) {
            ActivityCompat.requestPermissions(this, permissions.toTypedArray(), REQUEST_PERMISSIONS_CODE)
        }

    }

    /**
     * Public so code outside this class can show the bottom bar again after hideBottomNav.
     */
    fun showBottomNav() {
        visible(binding.llBottomNav)
    }

    /**
     * Public counterpart of showBottomNav; it hides the whole bottom bar with the gone helper.
     */
    fun hideBottomNav() {
        gone(binding.llBottomNav)
    }


}
