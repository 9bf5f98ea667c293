/*
 * Wraps a FAQ list with its total, which Gson reads from total_faq as a string.
 */
package alvotia.com.data.models.get.exam

import com.google.gson.annotations.SerializedName

data class FAQData(
    val faq: List<Faq>,
    @SerializedName("total_faq")
    val totalFaq: String
) {
}
