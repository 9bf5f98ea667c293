/*
 * Subscription plan with an id, a title, an integer type and an integer amount read from
 * "final_amount".
 */
package alvotia.com.data.models.get.subscription

import com.google.gson.annotations.SerializedName

data class SubscriptionData(
    val id: Int? = null,
    val title: String? = null,
    val type: Int? = null,
    @SerializedName("final_amount")
    val finalAmount: Int? = null
)
