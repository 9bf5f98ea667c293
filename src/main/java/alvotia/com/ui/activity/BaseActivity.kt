package alvotia.com.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Every activity applies its theme overlay, inflates its layout through data binding, hands the
 * binding over and then sets up its behaviour, in that order.
 */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme()
        super.onCreate(savedInstanceState)
        initializeBinding(DataBindingUtil.setContentView(this, defineLayoutResource()))
        initializeBehaviour()
    }

    abstract fun setTheme()

    abstract fun defineLayoutResource(): Int

    abstract fun initializeBinding(binding: ViewDataBinding)

    abstract fun initializeBehaviour()
}
