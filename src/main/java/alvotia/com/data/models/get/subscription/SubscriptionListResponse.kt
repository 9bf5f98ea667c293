/*
 * Response wrapper that reads the JSON "data" array into subscriptionData as SubscriptionData
 * items.
 */
package alvotia.com.data.models.get.subscription

import com.google.gson.annotations.SerializedName

data class SubscriptionListResponse(
    @SerializedName("data")
    val subscriptionData: List<SubscriptionData>? = null,
    val message: String? = null,
    val status: Boolean? = null
)
