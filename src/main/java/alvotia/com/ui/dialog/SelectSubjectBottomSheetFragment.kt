/*
 * Builds one CheckBox per subject in code, and each box writes straight back into its subject's
 * isClicked, so the objects the caller passed in carry the choice. Save reads those flags,
 * collects the non-null ids and checks the count against the stored limit before calling the
 * listener.
 */
package alvotia.com.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import alvotia.com.R
import alvotia.com.data.models.get.ClassData
import alvotia.com.data.models.get.SubjectFeedLatestData
import alvotia.com.util.ExtensionUtils.showToast
import alvotia.com.util.SharedPref

/**
 * One check box per subject of the class; Save hands the ids of the checked subjects to the
 * listener and closes the sheet, unless more are checked than the vendor's stored limit.
 */
class SelectSubjectBottomSheetFragment(
    private val subjects: List<SubjectFeedLatestData>,
    private val classData: ClassData,
    private val listener: BottomSheetListener
) : BottomSheetDialogFragment() {

    interface BottomSheetListener {
        fun onSaveButtonClicked(selectedSubjectIds: List<Int>)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_select_subject_bottom_sheet, container, false)
        // A null roman letter leaves the title ending in "class ".
        view.findViewById<TextView>(R.id.tvTitle).text = "Select subjects for class ${classData.romanLetter ?: ""}"
        val llSubjectList = view.findViewById<LinearLayout>(R.id.llSubjectList)
        subjects.forEach { subject ->
            val checkBox = CheckBox(requireContext())
            checkBox.text = subject.subjectName
            // Each box starts from its subject's current flag, so choices made in an earlier
            // showing of the same objects appear again.
            checkBox.isChecked = subject.isClicked
            checkBox.setOnCheckedChangeListener { _, isChecked -> subject.isClicked = isChecked }
            llSubjectList.addView(checkBox)
        }
        view.findViewById<View>(R.id.btnSave).setOnClickListener {
            // Checked subjects without an id are dropped here, and the ids keep the order of the
            // subjects.
            val chosen = subjects.filter { it.isClicked }.mapNotNull { it.id }
            val maxCount = SharedPref.getMaxSubjectSelectionCount(requireContext())
            // A limit of 0 or less means no limit. With a limit of 3, checking four subjects shows
            // the toast and the sheet stays open.
            if (maxCount > 0 && chosen.size > maxCount) {
                showToast(requireContext(), "You can choose at most $maxCount subject(s)")
                return@setOnClickListener
            }
            listener.onSaveButtonClicked(chosen)
            dismiss()
        }
        return view
    }
}
