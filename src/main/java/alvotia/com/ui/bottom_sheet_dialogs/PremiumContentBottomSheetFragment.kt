package alvotia.com.ui.bottom_sheet_dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import alvotia.com.R

/**
 * Tells the user the content needs a subscription. "Subscribe now" closes the sheet and calls the
 * listener; the close button only closes it.
 */
class PremiumContentBottomSheetFragment(
    private val listener: PremiumContentBottomSheetListener
) : BottomSheetDialogFragment() {

    interface PremiumContentBottomSheetListener {
        fun onSubscribeNowClicked()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_premium_content_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.ivClose).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.tvSubscribeNow).setOnClickListener {
            dismiss()
            listener.onSubscribeNowClicked()
        }
    }
}
