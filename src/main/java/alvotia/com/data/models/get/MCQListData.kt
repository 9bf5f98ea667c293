/*
 * Groups an optional list of MCQ questions with an optional Slot.
 */
package alvotia.com.data.models.get

data class MCQListData(
    val questions: List<MCQQuestion>? = null,
    val slot: Slot? = null
)
