/*
 * Hosts the blue-themed home screen: a navigation host plus three bottom cards that switch
 * destinations and restyle which card looks selected. initializeBehaviour runs the setup in order:
 * it asks for missing permissions, wires up navigation and the card listeners, and then starts the
 * Firestore listeners if the stored user id is set and is not "0". One Firestore listener watches
 * this device's binding document for a forced-logout flag, and the other watches the user's
 * surveys to open a survey dialog. Both registrations are kept in fields, removed before being
 * attached again, and removed on logout and in onDestroy. Logout goes through UserViewModel's
 * LiveData, then drops the messaging topic and token and moves to AuthActivity.
 */
package alvotia.com.ui.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import alvotia.com.R
import alvotia.com.databinding.ActivityHomeBlueBinding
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

@AndroidEntryPoint(BaseActivity::class)
class HomeThemeBlueActivity : Hilt_HomeThemeBlueActivity() {
    private val userViewModel: UserViewModel by viewModels()
    private lateinit var binding: ActivityHomeBlueBinding
    private lateinit var navController: NavController
    /**
     * The forced-logout dialog most recently shown; a snapshot without the flag dismisses it.
     */
    private var dialog: DialogLoginStatus? = null
    /**
     * Registration for the device-binding document listener; kept so it can be replaced or
     * removed.
     */
    private var loginListener: ListenerRegistration? = null
    /**
     * The survey dialog last shown; its isAdded state stops a second survey dialog from stacking
     * on top.
     */
    private var surveyDialog: DialogSurveyFragment? = null
    private var surveyListener: ListenerRegistration? = null

    /**
     * Request code for the batched runtime permission request made in requestPermissions.
     */
    private val REQUEST_PERMISSIONS_CODE = 131

    private val homeViewModel: HomeViewModel by viewModels()

    private lateinit var navHostFragment: NavHostFragment

    // Declare Permission Launcher
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (!isGranted) {
                // Only a denial gets feedback. This launcher is launched from
                // askNotificationPermission, not from the batched request.
                ExtensionUtils.showToast(this, "Please allow notification permission in settings.")
            }
        }

    /**
     * Shared by both snapshot listeners.
     */
    @Inject
    lateinit var firestoreInstance: FirebaseFirestore

    override fun setTheme() {
        // force = true lets the overlay's attributes replace values already set by the activity's
        // base theme.
        theme.applyStyle(R.style.OverlayThemeBlue, true)
    }

    override fun defineLayoutResource(): Int {
        return R.layout.activity_home_blue
    }

    override fun initializeBinding(binding: ViewDataBinding) {
        // The base passes the binding inflated from defineLayoutResource, so the cast holds only
        // while that layout stays activity_home_blue.
        this.binding = binding as ActivityHomeBlueBinding
    }

    override fun initializeBehaviour() {
        // Runs before navigation setup; requestPermissions asks only for the permissions that are
        // still missing.
        if (!checkForPermissions()) {
            requestPermissions()
        }

        // The cast throws if fragmentHomeHost in the layout is not a NavHostFragment.
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentHomeHost) as NavHostFragment
        navController = navHostFragment.navController
        // Navigating explicitly keeps the shown destination in step with the Home card, which is
        // styled as selected below.
        navController.navigate(R.id.homeBlueFragment)

        // The selected-card tint is the primary color with alpha 30 of 255, about 12% opacity; for
        // example, 0xFF006CB5 would become 0x1E006CB5. It is null only if resources is null, and
        // then no card is tinted.
        val cardColor = resources?.getColor(R.color.app_primary_color)?.let {
            ColorUtils.setAlphaComponent(
                it,
                30
            )
        }
        cardColor?.let {
            binding.cvHome.setCardBackgroundColor(it)
        }
        // Initial styling marks Home as the selected card.
        ExtensionUtils.setPrimaryColorFilter(binding.ivHome, this)
        ExtensionUtils.setPrimaryTextColor(binding.tvHome, this)

        // Plus means class access 0 and plus access 1; for example, class access 1 with plus
        // access 1 gives false and the "Extra Curricular" label.
        val isPlusUser = SharedPref.getClassAccess(this) == 0 && SharedPref.getPlusAccess(this) == 1

        if (isPlusUser) {
            binding.tvExtraCurricular.text = "Subscription"
            binding.ivExtraCurricular.setImageResource(R.drawable.ic_subscription)
        } else {
            binding.tvExtraCurricular.text = "Extra Curricular"
            binding.ivExtraCurricular.setImageResource(R.drawable.ic_book)
        }

        // Without plus access the middle card is hidden, so its click handler below cannot be
        // reached.
        if(SharedPref.getPlusAccess(this) == 0){
            binding.cvLiveClass.gone()
        }

        // Each of the three handlers navigates, shows only the selected card's label, applies
        // primary colors to it and unselected colors to the other two, and clears the other cards'
        // tint; the three must be changed together to stay consistent.
        binding.cvHome.setOnClickListener {
            navController.navigate(R.id.homeBlueFragment)
            binding.tvHome.visible()
            binding.tvExtraCurricular.gone()
            binding.tvMore.gone()
            ExtensionUtils.setPrimaryColorFilter(binding.ivHome, this)
            ExtensionUtils.setPrimaryTextColor(binding.tvHome, this)
            ExtensionUtils.setUnselectedColorFilter(binding.ivExtraCurricular, this)
            ExtensionUtils.setSecondaryTextColor(binding.tvExtraCurricular, this)
            ExtensionUtils.setUnselectedColorFilter(binding.ivMore, this)
            ExtensionUtils.setSecondaryTextColor(binding.tvMore, this)
            cardColor?.let {
                binding.cvHome.setCardBackgroundColor(it)
            }
            binding.cvLiveClass.setCardBackgroundColor(Color.TRANSPARENT)
            binding.cvMore.setCardBackgroundColor(Color.TRANSPARENT)
        }

        binding.cvLiveClass.setOnClickListener {
            // isPlusUser was captured once during setup, so a later change to the stored access
            // values does not change the destination until the activity is set up again.
            if (isPlusUser) {
                navController.navigate(R.id.subscriptionFragmentHome)
            } else {
                navController.navigate(R.id.alvotiaPlusFragment)
            }
            binding.tvHome.gone()
            binding.tvExtraCurricular.visible()
            binding.tvMore.gone()
            ExtensionUtils.setPrimaryColorFilter(binding.ivExtraCurricular, this)
            ExtensionUtils.setPrimaryTextColor(binding.tvExtraCurricular, this)
            ExtensionUtils.setUnselectedColorFilter(binding.ivHome, this)
            ExtensionUtils.setSecondaryTextColor(binding.tvHome, this)
            ExtensionUtils.setUnselectedColorFilter(binding.ivMore, this)
            ExtensionUtils.setSecondaryTextColor(binding.tvMore, this)
            cardColor?.let {
                binding.cvLiveClass.setCardBackgroundColor(it)
            }
            binding.cvHome.setCardBackgroundColor(Color.TRANSPARENT)
            binding.cvMore.setCardBackgroundColor(Color.TRANSPARENT)
        }

        binding.cvMore.setOnClickListener {
            navController.navigate(R.id.moreFragment)
            binding.tvHome.gone()
            binding.tvExtraCurricular.gone()
            binding.tvMore.visible()
            ExtensionUtils.setPrimaryColorFilter(binding.ivMore, this)
            ExtensionUtils.setPrimaryTextColor(binding.tvMore, this)
            ExtensionUtils.setUnselectedColorFilter(binding.ivHome, this)
            ExtensionUtils.setSecondaryTextColor(binding.tvHome, this)
            ExtensionUtils.setUnselectedColorFilter(binding.ivExtraCurricular, this)
            ExtensionUtils.setSecondaryTextColor(binding.tvExtraCurricular, this)
            cardColor?.let {
                binding.cvMore.setCardBackgroundColor(it)
            }
            binding.cvLiveClass.setCardBackgroundColor(Color.TRANSPARENT)
            binding.cvHome.setCardBackgroundColor(Color.TRANSPARENT)
        }

        // A null id skips both listeners; the value "0" is filtered inside each check.
        val userID = SharedPref.getUserID(this)
        if (userID != null) {
            checkForMultiUsers(userID)
            checkForSurvey(userID)
        }

        // Subscribes every time initializeBehaviour runs; the topic name comes from
        // ExtensionUtils.
        subscribeToTopic()

        NotificationUtils.callToUpdateFcmToken(homeViewModel)
    }

    /**
     * Watches survey/{userID}/surveys and opens a survey dialog for each document marked active.
     */
    private fun checkForSurvey(userID: String) {
        if (userID != "0") {
            // Removing the old registration first keeps repeated calls from stacking listeners on
            // the same collection.
            surveyListener?.remove()
            CoroutinesUtils.main {
                val ref = firestoreInstance.collection("survey").document(userID)
                    .collection("surveys")
                // Firestore calls this with the current snapshot and again on every change, so any
                // document with status 1 schedules the dialog again after each change to the
                // collection.
                surveyListener = ref.addSnapshotListener { value, error ->
                    if (error != null) {
                        Log.i(TAG, "checkForSurvey: " + error.message)
                        return@addSnapshotListener
                    }
                    // Every document whose status reads "1" as text schedules a dialog, shown once
                    // the activity is resumed and only while no survey is open. A stored 1.0
                    // becomes "1.0" and does not match.
                    value?.documents?.map { doc ->
                        if (doc != null && doc.exists() && "${doc["status"]}" == "1") {
                            // lifecycleScope cancels the pending delay if the activity is
                            // destroyed, and withResumed waits until the activity is resumed
                            // before touching fragments.
                            lifecycleScope.launch {
                                kotlinx.coroutines.delay(2000L)
                                // The id is read as text and parsed to Int before the dialog is
                                // built; a missing or non-integer id is passed as null.
                                withResumed { showSurveyDialog("${doc["id"]}".toIntOrNull()) }
                            }
                        }
                    } ?: run {
                        // Reached only when the snapshot itself is null.
                        Log.i(TAG, "checkForSurvey: null")
                    }
                }
            }
        }
    }

    fun showSurveyDialog(surveyId: Int?) {
        // showNow commits synchronously, so isAdded is already true when a second scheduled call
        // arrives; only the first of several active surveys opens.
        if (surveyDialog?.isAdded == true) return
        // The new dialog's tag is still null at this point, so the dialog is added without a tag.
        surveyDialog = DialogSurveyFragment(surveyId)
        // Not cancelable, so back presses and outside taps do not close it.
        surveyDialog?.isCancelable = false
        surveyDialog?.showNow(supportFragmentManager, surveyDialog?.tag)
    }

    override fun onDestroy() {
        // Both listeners are removed before the activity goes away, so their callbacks stop
        // reaching a destroyed activity.
        loginListener?.remove()
        surveyListener?.remove()
        super.onDestroy()
    }

    /**
     * Watches this device's binding document for a forced-logout flag set remotely.
     */
    private fun checkForMultiUsers(userID: String) {
        if (userID != "0") {
            loginListener?.remove()
            // A null or empty vendor id becomes "0"; for example, user "42", vendor "" and device
            // id "abc" give the document id "42_0_abc".
            val vendorId = SharedPref.getVendorId(this)?.ifEmpty { "0" } ?: "0"
            CoroutinesUtils.main {
                val ref = firestoreInstance.collection("device_binding_alvotia").document(userID)
                    .collection("devices")
                    .document(userID + "_" + vendorId + "_" + Utils.getDeviceUniqueID(this))
                // Fires with the document's current state and again on every change.
                loginListener = ref.addSnapshotListener { value, error ->
                    if (error != null) {
                        Log.i(TAG, "checkForMultiUsers: " + error.message)
                        return@addSnapshotListener
                    }
                    // A missing document only logs; any dialog already shown stays open.
                    if (value != null && value.exists()) {
                        Log.i(TAG, "checkForMultiUsers:1 " + value.data)
                        // The field is turned into text before parsing, so both a stored number 1
                        // and a string "1" trigger the forced-logout dialog after a 2 second
                        // delay. A missing or non-integer field reads as no forced logout.
                        if ("${value["force_logout"]}".toIntOrNull() == 1) {
                            // Each flagged snapshot schedules its own call, and each call replaces
                            // the dialog field with a new dialog.
                            CoroutinesUtils.main {
                                kotlinx.coroutines.delay(2000L)
                                alertForMoreUsers()
                            }
                        } else {
                            // dismissAllowingStateLoss lets the dismiss happen even if the
                            // snapshot arrives after the activity's state is saved.
                            dialog?.dismissAllowingStateLoss()
                        }
                    } else {
                        Log.i(TAG, "checkForMultiUsers: null")
                    }
                }
            }
        }
    }

    /**
     * Builds a login-status dialog whose confirm action logs the user out. Showing after the state
     * is saved can throw, and the catch keeps that from crashing.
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

    private fun logoutUser() {
        // With no network nothing happens, and the dialog's confirm action has no further effect.
        if (ExtensionUtils.isNetworkConnected(this)) {
            // Stored theme values, vendor and logo are passed to the logout request, with fixed
            // fallback colors when none are stored.
            val liveData = userViewModel.logout(
                SharedPref.getPrimaryColor(this)
                    ?: "#006CB5",
                SharedPref.getSecondaryColor(this)
                    ?: "#FCC300",
                SharedPref.getVendorId(this) ?: "",
                SharedPref.getLogo(this) ?: "",
                SharedPref.getIsSpecialCase(this),
                SharedPref.getIsExtraInfoRequired(this)
            )
            // Observed with the activity as owner, so updates stop once it is destroyed. A failure
            // only hides the loader and leaves the user on this screen.
            liveData.observe(this) {
                when (it) {
                    is Resource.Failure -> {
                        ExtensionUtils.hideLoader(this)
                    }

                    Resource.Loading -> {
                        ExtensionUtils.showLoader(this)
                    }

                    is Resource.Success -> {
                        ExtensionUtils.hideLoader(this)
                        // Only a status of true leads on; false or null hides the loader and stays
                        // here.
                        if (it.value.status == true) {
                            ExtensionUtils.showToast(this, it.value.message)
                            try {
                                // Both calls return Tasks that run asynchronously, so the catch
                                // covers only errors thrown while starting them.
                                FirebaseMessaging.getInstance()
                                    .unsubscribeFromTopic(ExtensionUtils.getNotificationTopic(this))
                                FirebaseMessaging.getInstance().deleteToken()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                Log.i("Logout", "logout: ")
                            }
                            // Listeners are removed before leaving, so no survey or forced-logout
                            // dialog targets the finishing activity.
                            loginListener?.remove()
                            surveyListener?.remove()
                            // finish() after starting AuthActivity removes this screen from the
                            // back stack.
                            startActivity(
                                Intent(
                                    this,
                                    AuthActivity::class.java
                                )
                            ).also {
                                finish()
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Below API 33 nothing is done. On API 33 and above, nothing happens if the permission is
     * granted, a toast shows if a rationale is due, and otherwise the launcher asks.
     */
    private fun askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) ==
                PackageManager.PERMISSION_GRANTED
            ) {
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                // Tell the user why the permission is needed instead of asking again.
                ExtensionUtils.showToast(this, "Please allow notification permission")

            } else {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    /**
     * Subscribes to the notification topic; on success, task.result is the Task's Void result, so
     * the log shows null.
     */
    private fun subscribeToTopic() {
        FirebaseMessaging.getInstance().subscribeToTopic(ExtensionUtils.getNotificationTopic(this))
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    Log.i(TAG, "subscribeToTopic: " + task.result)
                } else if (task.isCanceled) {
                    Log.i(TAG, "subscribeToTopicCanceled:  " + task.exception?.message)
                }
            }
    }

    /**
     * Returns true only when all three permissions are granted; any single denial triggers
     * requestPermissions.
     */
    private fun checkForPermissions(): Boolean {
        val recordPermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED

        val writeStoragePermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED

        val notifyPermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED

        return recordPermission && writeStoragePermission && notifyPermission
    }

    private fun requestPermissions() {
        // Collects only the permissions not yet granted, so the system is asked once for all of
        // them together.
        val permissions = ArrayList<String>()
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            permissions.add(Manifest.permission.RECORD_AUDIO)
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            permissions.add(Manifest.permission.POST_NOTIFICATIONS)
        }
        // With nothing missing, no request is made.
        if (permissions.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                this,
                permissions.toTypedArray(),
                REQUEST_PERMISSIONS_CODE
            )
        }
    }

    /**
     * Public so fragments hosted here can show or hide the bottom navigation.
     */
    fun showBottomNav() {
        binding.bottomNav.visible()
    }

    fun hideBottomNav() {
        binding.bottomNav.gone()
    }

    companion object {
        private const val TAG = "HomeThemeBlueActivity"
    }
}
