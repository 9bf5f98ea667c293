/*
 * Gson-parsed class record: the snake_case keys class_name, image_url and roman_letter map to
 * camelCase properties, and any missing key stays null.
 */
package alvotia.com.data.models.get.more

import com.google.gson.annotations.SerializedName

data class Class(
    @SerializedName("class_name")
    val className: String? = null,
    val id: Int? = null,
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("roman_letter")
    val romanLetter: String? = null
)
