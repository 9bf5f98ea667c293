package alvotia.com.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import alvotia.com.databinding.FragmentDialogLoginStatusBinding

/**
 * Tells the user that the account is in use on another device. It cannot be dismissed; its only
 * button hands over to the listener, which logs the user out.
 */
class DialogLoginStatus : DialogFragment() {

    private var listener: DialogLoginStatusListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        isCancelable = false
        val binding = FragmentDialogLoginStatusBinding.inflate(inflater, container, false)
        binding.btnYes.setOnClickListener { listener?.onConfirmAction() }
        return binding.root
    }

    companion object {
        fun getInstance(listener: DialogLoginStatusListener): DialogLoginStatus {
            return DialogLoginStatus().apply { this.listener = listener }
        }
    }
}
