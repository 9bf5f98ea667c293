/*
 * Gson model for the FAQ list reply, reading its JSON "data" object into faqData.
 */
package alvotia.com.data.models.get.exam

import com.google.gson.annotations.SerializedName

data class FAQListResponse(
    @SerializedName("data")
    val faqData: FAQData,
    val message: String,
    val status: Boolean,
    val statusCode: Int
)
