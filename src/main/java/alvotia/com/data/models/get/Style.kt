/*
 * Styling values: icon, label and logo, plus the snake_case keys vendor_name, primary_color,
 * secondary_color and theme_type mapped to camelCase properties. The colors are strings and
 * themeType is an integer.
 */
package alvotia.com.data.models.get

import com.google.gson.annotations.SerializedName

data class Style(
    val icon: String? = null,
    val label: String? = null,
    @SerializedName("vendor_name")
    val vendorName: String? = null,
    val logo: String? = null,
    @SerializedName("primary_color")
    val primaryColor: String? = null,
    @SerializedName("secondary_color")
    val secondaryColor: String? = null,
    @SerializedName("theme_type")
    val themeType: Int? = null
)
