package alvotia.com.ui.activity

import android.content.Intent
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import dagger.hilt.android.AndroidEntryPoint
import alvotia.com.R
import alvotia.com.data.models.post.AddUserLogin
import alvotia.com.data.models.post.LoginParams
import alvotia.com.databinding.ActivityAuthBinding
import alvotia.com.util.ExtensionUtils
import alvotia.com.util.ExtensionUtils.hideLoader
import alvotia.com.util.ExtensionUtils.showLoader
import alvotia.com.util.Resource
import alvotia.com.util.SharedPref
import alvotia.com.util.Utils
import alvotia.com.viewModel.AuthViewModel
import alvotia.com.viewModel.HomeViewModel
import alvotia.com.viewModel.UserViewModel

/**
 * The launcher. With a stored token it opens the home of the vendor's theme at once; without one
 * it shows the login form, and a successful login stores the token, the vendor settings and the
 * profile, reports the device and fetches the subject feed before the home opens.
 */
@AndroidEntryPoint(BaseActivity::class)
class AuthActivity : Hilt_AuthActivity() {
    private val authViewModel: AuthViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()
    private val homeViewModel: HomeViewModel by viewModels()
    private lateinit var binding: ActivityAuthBinding

    override fun setTheme() {}

    override fun defineLayoutResource() = R.layout.activity_auth

    override fun initializeBinding(binding: ViewDataBinding) {
        this.binding = binding as ActivityAuthBinding
    }

    override fun initializeBehaviour() {
        if (SharedPref.getUserToken(this) != null) {
            openHome()
            return
        }
        binding.btnLogin.setOnClickListener {
            val phone = binding.etPhone.text.toString().trim()
            val password = binding.etPassword.text.toString()
            when {
                phone.isEmpty() -> ExtensionUtils.showToast(this, getString(R.string.error_empty_phone))
                password.isEmpty() -> ExtensionUtils.showToast(this, getString(R.string.error_empty_password))
                else -> login(LoginParams(phone, password))
            }
        }
    }

    private fun login(loginParams: LoginParams) {
        authViewModel.callToLoginUser(loginParams).observe(this) {
            when (it) {
                is Resource.Loading -> showLoader()
                is Resource.Success -> {
                    // A refused login (wrong password, unverified number) answers with status false.
                    if (it.value.status == true) {
                        SharedPref.setUserToken(it.value.token, this)
                        loadSession()
                    } else {
                        hideLoader()
                        ExtensionUtils.showToast(this, it.value.message)
                    }
                }
                is Resource.Failure -> {
                    hideLoader()
                    ExtensionUtils.showErrorToast(this, it.errorBody?.string())
                }
            }
        }
    }

    // The vendor settings decide the theme; the profile is stored by the repository as it arrives.
    private fun loadSession() {
        userViewModel.callToGetVendorDetails().observe(this) { vendor ->
            if (vendor is Resource.Success) {
                userViewModel.getUserDetails().observe(this) { profile ->
                    if (profile is Resource.Success) {
                        reportDevice()
                    } else if (profile is Resource.Failure) {
                        hideLoader()
                        ExtensionUtils.showErrorToast(this, profile.errorBody?.string())
                    }
                }
            } else if (vendor is Resource.Failure) {
                hideLoader()
                ExtensionUtils.showErrorToast(this, vendor.errorBody?.string())
            }
        }
    }

    // The server learns this device from the login report, and the subject cache is filled before
    // the home opens; neither failing keeps the home shut.
    private fun reportDevice() {
        val addUserLogin = AddUserLogin(SharedPref.getUserID(this), Utils.getDeviceUniqueID(this))
        authViewModel.updateUserLogin(addUserLogin).observe(this) { device ->
            if (device !is Resource.Loading) homeViewModel.getSubjectFeed().observe(this) { feed ->
                if (feed !is Resource.Loading) {
                    hideLoader()
                    openHome()
                }
            }
        }
    }

    private fun openHome() {
        val home = when (SharedPref.getThemeType(this)) {
            1 -> HomeThemeBlueActivity::class.java
            2 -> HomeThemeBlackActivity::class.java
            3 -> HomeThemeOrangeActivity::class.java
            else -> HomeActivity::class.java
        }
        startActivity(Intent(this, home))
        finish()
    }
}
