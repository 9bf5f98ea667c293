/*
 * Response wrapper that reads the JSON "data" array into cityData, a list with no default value.
 */
package alvotia.com.data.models.get

import com.google.gson.annotations.SerializedName

data class CityListResponse(
    @SerializedName("data")
    val cityData: List<CityData>,
    val message: String? = null,
    val status: Boolean? = null
)
