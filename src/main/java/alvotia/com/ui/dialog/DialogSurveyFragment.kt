/*
 * Checks the typed answer, then asks HomeViewModel, shared with the activity, to send it with the
 * stored vendor id and the survey id. The returned Resource stream drives the loader and the
 * outcome.
 */
package alvotia.com.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import alvotia.com.R
import alvotia.com.data.api.SendFeedbackParams
import alvotia.com.util.ExtensionUtils.hideLoader
import alvotia.com.util.ExtensionUtils.showLoader
import alvotia.com.util.ExtensionUtils.showToast
import alvotia.com.util.Resource
import alvotia.com.util.SharedPref
import alvotia.com.viewModel.HomeViewModel

/**
 * The survey the home was told of asks for a written answer. Submit sends it as feedback with the
 * survey's id and closes on success; Close leaves without answering.
 */
class DialogSurveyFragment(private val surveyId: Int?) : DialogFragment() {

    private val homeViewModel: HomeViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_dialog_survey, container, false)
        val etAnswer = view.findViewById<EditText>(R.id.etAnswer)
        view.findViewById<View>(R.id.btnClose).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.btnSubmit).setOnClickListener {
            // The answer is trimmed first, so one made only of spaces counts as empty and is
            // rejected with a toast before any request is sent.
            val answer = etAnswer.text.toString().trim()
            if (answer.isEmpty()) {
                showToast(requireContext(), "Please write your answer")
                return@setOnClickListener
            }
            homeViewModel.callToSendFeedBack(
                SendFeedbackParams(answer, SharedPref.getVendorId(requireContext()), surveyId)
            ).observe(viewLifecycleOwner) {
                when (it) {
                    is Resource.Failure -> hideLoader(requireActivity())
                    Resource.Loading -> showLoader(requireActivity())
                    is Resource.Success -> {
                        hideLoader(requireActivity())
                        showToast(requireContext(), it.value.message)
                        // The server message is shown either way, but the dialog closes only when
                        // status is true. A failure only hides the loader and leaves the answer in
                        // place for another try.
                        if (it.value.status == true) dismiss()
                    }
                }
            }
        }
        return view
    }
}
