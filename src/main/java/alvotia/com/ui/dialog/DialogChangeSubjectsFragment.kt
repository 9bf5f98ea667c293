/*
 * The listener is set only through getInstance. Both buttons close the dialog first and then
 * notify that listener, if there is one.
 */
package alvotia.com.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import alvotia.com.R

/**
 * Asks whether the subjects already chosen for a class are to be chosen again (confirm) or kept
 * (cancel).
 */
class DialogChangeSubjectsFragment : DialogFragment() {

    interface DialogConfirmChangeListener {
        fun onConfirmClicked()

        /**
         * Has an empty default body, so a host only has to handle confirm.
         */
        fun onCancelClicked() {}
    }

    /**
     * Stays null when the fragment is built without getInstance or recreated by the system; taps
     * then just close the dialog.
     */
    private var listener: DialogConfirmChangeListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_dialog_change_subjects, container, false)
        view.findViewById<View>(R.id.btnConfirm).setOnClickListener {
            dismiss()
            listener?.onConfirmClicked()
        }
        view.findViewById<View>(R.id.btnCancel).setOnClickListener {
            dismiss()
            listener?.onCancelClicked()
        }
        return view
    }

    companion object {
        fun getInstance(listener: DialogConfirmChangeListener): DialogChangeSubjectsFragment {
            return DialogChangeSubjectsFragment().apply { this.listener = listener }
        }
    }
}
