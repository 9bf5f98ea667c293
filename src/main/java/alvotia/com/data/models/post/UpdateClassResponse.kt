/*
 * Response wrapper that reads the JSON "data" object into updateClassData as a Profile.
 */
package alvotia.com.data.models.post

import com.google.gson.annotations.SerializedName

data class UpdateClassResponse(
    @SerializedName("data")
    val updateClassData: Profile? = null,
    val message: String? = null,
    val status: Boolean? = null
)
