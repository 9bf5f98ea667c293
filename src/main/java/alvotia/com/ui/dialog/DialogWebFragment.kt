/*
 * Inflates the layout, then, once the view exists, sets the title and loads the url into the
 * WebView. At start it stretches the dialog window to fill the screen.
 */
package alvotia.com.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import alvotia.com.R

/**
 * Shows a note's file in a WebView under the note's title.
 */
class DialogWebFragment(private val url: String, private val title: String) : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_dialog_web, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvTitle).text = title
        view.findViewById<WebView>(R.id.webView).apply {
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to a browser.
            webViewClient = WebViewClient()
            loadUrl(this@DialogWebFragment.url)
        }
    }

    override fun onStart() {
        super.onStart()
        // Sized in onStart, once the dialog's window exists; if the dialog or window is null, the
        // call is skipped.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
