/*
 * Holds one live batch as Gson reads it from JSON. Annotated fields map snake_case keys to
 * camelCase properties, and the rest (id, order, price, title) match by name.
 */
package alvotia.com.data.models.get.live

import com.google.gson.annotations.SerializedName

data class Batches(
    @SerializedName("category_id"    ) val categoryId        : Int,
    @SerializedName("cover_image"    ) val coverImage        : String? = null,
    @SerializedName("deep_link"      ) val deepLink          : String,
    @SerializedName("discounted_price")val discountedPrice   : Int?= null,
    @SerializedName("end_date"       ) val endDate           : String,
    val id               : Int,
    val order            : Int,
    val price            : Int? = null,
    @SerializedName("short_description") val shortDescription: String,
    @SerializedName("start_date"     ) val startDate         : String,
    val title            : String,
    @SerializedName("subscribed" ) val subscribedStatus        : Boolean,
)
