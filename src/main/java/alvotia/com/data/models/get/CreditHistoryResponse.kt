package alvotia.com.data.models.get

import com.google.gson.annotations.SerializedName

/**
 * The user's credit history; credits is what the user has left to spend on questions.
 */
data class CreditHistoryResponse(
    @SerializedName("data")
    val creditData: CreditData? = null,
    val message: String? = null,
    val status: Boolean? = null
)

data class CreditData(
    val credits: Int? = null
)
