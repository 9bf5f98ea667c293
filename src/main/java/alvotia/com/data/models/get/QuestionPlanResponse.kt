/*
 * Response wrapper that reads the JSON "data" array into questionPlanData as QuestionCreditPlan
 * items.
 */
package alvotia.com.data.models.get

import com.google.gson.annotations.SerializedName

data class QuestionPlanResponse(
    @SerializedName("data")
    val questionPlanData: List<QuestionCreditPlan>? = null,
    val message: String? = null,
    val status: Boolean? = null
)
