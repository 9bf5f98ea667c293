/*
 * Runs the orange home screen in BaseActivity's fixed order. The style overlay goes on before the
 * layout inflates, then the bottom bar is wired to the hosted navigation controller. Fragments can
 * show or hide the bar through the two public methods.
 */
package alvotia.com.ui.activity

import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import dagger.hilt.android.AndroidEntryPoint
import alvotia.com.R
import alvotia.com.databinding.ActivityHomeBinding
import alvotia.com.util.ExtensionUtils.gone
import alvotia.com.util.ExtensionUtils.visible

/**
 * The orange home hosts the home graph under a bottom navigation bar that follows the current
 * destination.
 */
@AndroidEntryPoint(BaseActivity::class)
class HomeThemeOrangeActivity : Hilt_HomeThemeOrangeActivity() {
    private lateinit var binding: ActivityHomeBinding

    override fun setTheme() {
        // Passing true forces this style's attributes over any that the activity theme already
        // set.
        theme.applyStyle(R.style.Base_Theme_AlvotiaNew, true)
    }

    override fun defineLayoutResource(): Int = R.layout.activity_home

    override fun initializeBinding(binding: ViewDataBinding) {
        this.binding = binding as ActivityHomeBinding
    }

    override fun initializeBehaviour() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentHomeHost) as NavHostFragment
        // This only works after initializeBinding, because BaseActivity sets the content view
        // first. findFragmentById can find the host only once the layout is inflated, and a
        // missing host would fail the cast.
        binding.bottomNav.setupWithNavController(navHostFragment.navController)
    }

    fun showBottomNav() {
        binding.bottomNav.visible()
    }

    fun hideBottomNav() {
        binding.bottomNav.gone()
    }
}
