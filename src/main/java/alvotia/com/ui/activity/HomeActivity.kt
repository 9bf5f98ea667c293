/*
 * Runs the signed-in home screen. It connects the bottom navigation bar to the fragment host, asks
 * for record-audio and notification permissions, subscribes to a messaging topic and refreshes the
 * FCM token. For a stored user id other than "0" it attaches two Firestore snapshot listeners. One
 * watches this device's binding document and opens a logout dialog when force_logout is 1. The
 * other watches the user's surveys and opens a non-cancelable survey dialog for a document with
 * status "1". Confirming the logout dialog calls the logout API and, on success, detaches both
 * listeners and opens AuthActivity.
 */
package alvotia.com.ui.activity

import android.Manifest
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
import androidx.navigation.ui.setupWithNavController
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import alvotia.com.R
import alvotia.com.databinding.ActivityHomeBinding
import alvotia.com.ui.dialog.DialogLoginStatus
import alvotia.com.ui.dialog.DialogLoginStatusListener
import alvotia.com.ui.dialog.DialogSurveyFragment
import alvotia.com.util.CoroutinesUtils
import alvotia.com.util.ExtensionUtils
import alvotia.com.util.ExtensionUtils.gone
import alvotia.com.util.ExtensionUtils.visible
import alvotia.com.util.NotificationUtils
import alvotia.com.util.Resource
import alvotia.com.util.SharedPref
import alvotia.com.util.Utils
import alvotia.com.viewModel.HomeViewModel
import alvotia.com.viewModel.UserViewModel

/**
 * The annotation names BaseActivity as the real base; the generated Hilt_HomeActivity sits between
 * them and performs the field injection of firestoreInstance.
 */
@AndroidEntryPoint(BaseActivity::class)
class HomeActivity : Hilt_HomeActivity() {
    /**
     * Set by initializeBinding and read by initializeBehaviour and the bottom-bar toggles, so it
     * must be assigned before either runs.
     */
    private lateinit var binding: ActivityHomeBinding
    private lateinit var navController: NavController
    private lateinit var navHostFragment: NavHostFragment

    @Inject
    lateinit var firestoreInstance: FirebaseFirestore
    /**
     * Kept so that a repeated check removes the old registration before adding a new one, and so
     * that onDestroy and logout can detach it.
     */
    private var loginListener: ListenerRegistration? = null
    private var surveyListener: ListenerRegistration? = null
    private val userViewModel: UserViewModel by viewModels()
    /**
     * Request code for the combined runtime request in requestPermissions, separate from the
     * launcher below.
     */
    private val REQUEST_PERMISSIONS_CODE = 131


    private val homeViewModel: HomeViewModel by viewModels()


    /**
     * Holds the latest login-status dialog so that a later snapshot without a forced logout can
     * dismiss it.
     */
    private var dialog: DialogLoginStatus? = null
    /**
     * Its isAdded flag stops a second survey dialog from opening over one that is already showing.
     */
    private var surveyDialog: DialogSurveyFragment? = null


    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires. Only a denial gets a response, which is a toast.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { isPermissionGranted: Boolean ->
        if (!isPermissionGranted) {
            ExtensionUtils.showToast(
                this@HomeActivity,
                "Please allow notification permission in settings."
            )
        }
    }

    override fun setTheme() {
        // Passing true to applyStyle forces the style's values over any attributes already set on
        // the theme.
        this@HomeActivity.theme.applyStyle(R.style.Base_Theme_AlvotiaNew, true)
    }

    override fun defineLayoutResource(): Int {
        return R.layout.activity_home
    }

    override fun initializeBinding(viewBinding: ViewDataBinding) {
        // The cast throws ClassCastException if the layout returned by defineLayoutResource stops
        // producing an ActivityHomeBinding.
        this.binding = viewBinding as ActivityHomeBinding
    }

    override fun initializeBehaviour() {
        if (!checkForPermissions()) {
            requestPermissions()
        }

        // The fragmentHomeHost container must exist in activity_home, or this cast fails.
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentHomeHost) as NavHostFragment
        navController = navHostFragment.navController
        binding.bottomNav.setupWithNavController(navController)
        // A null tint list keeps each menu icon's own colors instead of tinting them with the
        // bar's state colors.
        binding.bottomNav.itemIconTintList = null

        // A null id skips both listeners; an id of "0" is rejected inside each check.
        val id = SharedPref.getUserID(this)
        if (id != null) {
            checkForMultiUsers(id)
            checkForSurvey(id)
        }

        subscribeToTopic()

        NotificationUtils.callToUpdateFcmToken(homeViewModel)

    }

    /**
     * Listens on survey/{userId}/surveys. Each snapshot carries the whole collection, so any
     * document still at status "1" schedules a dialog again on every later change.
     */
    private fun checkForSurvey(userId: String) {
        if (userId == "0") return
        surveyListener?.remove()
        CoroutinesUtils.main {
            surveyListener = firestoreInstance.collection("survey")
                .document(userId)
                .collection("surveys")
                .addSnapshotListener { value, error ->
                    if (error != null) {
                        Log.i(TAG, "checkForSurvey: " + error.message)
                        return@addSnapshotListener
                    }
                    if (value != null) {
                        value.documents.forEach { document ->
                            if (document != null && document.exists()) {
                                // The value is turned into a string before comparing, so "1" and 1
                                // both match and a missing field becomes "null".
                                if ("${document.get("status")}" == "1") {
                                    // Because it uses lifecycleScope, the delay and the wait for
                                    // the resumed state are cancelled if the activity is destroyed
                                    // first.
                                    lifecycleScope.launch {
                                        delay(2000)
                                        // Each document with status "1" schedules a dialog, shown
                                        // once the activity is resumed and only while no survey is
                                        // open. A missing or non-integer "id" is passed as null.
                                        withResumed { showSurveyDialog(("${document.get("id")}").toIntOrNull()) }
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
     * Watches one device document per user, vendor and device. For example, user "42", vendor "7"
     * and device id "abc" give the path device_binding_alvotia/42/devices/42_7_abc.
     */
    private fun checkForMultiUsers(userID: String) {
        if (userID == "0") return
        loginListener?.remove()
        // Falls back to "0" when no vendor id is stored
        val vendorId = SharedPref.getVendorId(this)?.ifEmpty { "0" } ?: "0"

        // An empty stored vendor id also becomes "0" through ifEmpty, so it yields the same
        // document as a missing one.
        CoroutinesUtils.main {
            loginListener = firestoreInstance.collection("device_binding_alvotia")
                .document(userID)
                .collection("devices")
                .document(
                    "${userID}_${vendorId}_${
                        Utils.getDeviceUniqueID(
                            this@HomeActivity
                        )
                    }"
                )
                .addSnapshotListener { value, error ->
                    if (error != null) {
                        Log.i(TAG, "checkForMultiUsers: " + error.message)
                        return@addSnapshotListener
                    }

                    // A missing document is only logged, and any dialog already open stays up.
                    if (value != null && value.exists()) {
                        Log.i(TAG, "checkForMultiUsers:1 " + value.data)
                        // The field is stringified before parsing, so "1" and 1 both trigger the
                        // alert. A missing or non-integer field reads as no forced logout.
                        if (("${value.get("force_logout")}").toIntOrNull() == 1) {
                            // Every snapshot with force_logout 1 calls alertForMoreUsers again
                            // after 2 seconds, which replaces the dialog field with a new
                            // instance.
                            CoroutinesUtils.main {
                                delay(2000)
                                alertForMoreUsers()
                            }
                        } else {
                            // dismissAllowingStateLoss lets the dismissal go through even after
                            // the activity has saved its state.
                            dialog?.dismissAllowingStateLoss()
                        }
                    } else {
                        Log.i(TAG, "checkForMultiUsers: null")
                    }
                }
        }
    }

    /**
     * showNow commits the fragment at once, so isAdded is already true when the next survey
     * scheduled in the same burst reaches the guard.
     */
    fun showSurveyDialog(surveyId: Int?) {
        if (surveyDialog?.isAdded == true) return
        surveyDialog = DialogSurveyFragment(surveyId)
        surveyDialog?.isCancelable = false
        surveyDialog?.showNow(supportFragmentManager, surveyDialog?.tag)
    }

    override fun onDestroy() {
        // Both registrations are removed before super.onDestroy so that no snapshot reaches the
        // destroyed activity.
        loginListener?.remove()
        surveyListener?.remove()
        super.onDestroy()
    }

    /**
     * Any exception from building or showing the dialog, such as showing it after state is saved,
     * is caught and logged so it cannot crash the listener.
     */
    fun alertForMoreUsers() {
        try {
            dialog = DialogLoginStatus.getInstance(object : DialogLoginStatusListener {
                override fun onConfirmAction() {
                    logoutUser()
                }
            })
            dialog?.show(supportFragmentManager, "DialogLoginStatus")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, Unit.toString())
        }
    }

    /**
     * Does nothing while offline. A Failure, or a Success whose status is not true, only hides the
     * loader and leaves the user on this screen.
     */
    private fun logoutUser() {
        if (ExtensionUtils.isNetworkConnected(this)) {

            // These hex colors are the defaults when no theme colors are stored.
            val primaryColor = SharedPref.getPrimaryColor(this) ?: "#006CB5"
            val secondaryColor = SharedPref.getSecondaryColor(this) ?: "#FCC300"

            // observe(this) ties the result stream to this activity's lifecycle, so updates stop
            // once it is destroyed.
            userViewModel.logout(
                primaryColor, secondaryColor,
                SharedPref.getVendorId(this) ?: "", SharedPref.getLogo(this) ?: "",
                SharedPref.getIsSpecialCase(this),
                SharedPref.getIsExtraInfoRequired(this)
            ).observe(this) {
                when (it) {
                    is Resource.Failure -> {
                        ExtensionUtils.hideLoader(this)
                    }

                    Resource.Loading -> {
                        ExtensionUtils.showLoader(this)
                    }

                    is Resource.Success -> {
                        ExtensionUtils.hideLoader(this)
                        if (it.value.status == true) {
                            ExtensionUtils.showToast(
                                this, it.value.message
                            )

                            try {
                                FirebaseMessaging.getInstance()
                                    .unsubscribeFromTopic(ExtensionUtils.getNotificationTopic(this))
                                FirebaseMessaging.getInstance()
                                    .deleteToken()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                Log.i("Logout", "logout: ")
                            }

                            // The listeners are detached before leaving so that snapshots arriving
                            // during the switch cannot reopen dialogs.
                            loginListener?.remove()
                            surveyListener?.remove()

                            val intent =
                                Intent(this, AuthActivity::class.java)
                            startActivity(intent)
                            // finish removes the home screen from the back stack, so Back from
                            // AuthActivity does not return here.
                            finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * Has effect only on API 33 and above when the permission is not granted. If a rationale
     * should be shown, it shows only a toast and does not request.
     */
    private fun askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                ExtensionUtils.showToast(this, "Please allow notification permission")
            } else {
                // Directly ask for the permission
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    private fun subscribeToTopic() {
        // The topic's task has a Void result, so a successful subscription logs "null". A failure
        // that is not a cancellation is not logged.
        FirebaseMessaging.getInstance().subscribeToTopic(
            ExtensionUtils.getNotificationTopic(this)
        ).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val msg = task.result
                Log.i(TAG, "subscribeToTopic: $msg")
            } else if (task.isCanceled) {
                Log.i(TAG, "subscribeToTopicCanceled:  ${task.exception?.message}")
            }
        }
    }

    /**
     * Returns true only when both record-audio and notification permissions are granted; one
     * missing permission starts the combined request.
     */
    private fun checkForPermissions(): Boolean {
        val audioRecordPermission =
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
        val postNotificationPermission =
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        return audioRecordPermission && postNotificationPermission
    }

    private fun requestPermissions() {
        // Only the permissions still missing are added. If the list is empty, no request is made.
        val permissionsToRequest = mutableListOf<String>()
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionsToRequest.add(
                Manifest.permission.RECORD_AUDIO,
            )
        }
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionsToRequest.add(
                Manifest.permission.POST_NOTIFICATIONS,
            )
        }
        if (permissionsToRequest.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                this,
                permissionsToRequest.toTypedArray(),
                REQUEST_PERMISSIONS_CODE
            )
        }
    }

    /**
     * Works only after initializeBinding has set binding.
     */
    fun showBottomNav() {
        binding.bottomNav.visible()
    }

    fun hideBottomNav() {
        binding.bottomNav.gone()
    }

    companion object {
        /**
         * Used by every log call here except the logout catch, which logs under "Logout".
         */
        private const val TAG = "HomeActivity"
    }

}
