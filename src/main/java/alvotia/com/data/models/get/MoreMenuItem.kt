/*
 * Describes one menu entry: its title, icon, background colour from bg_color and an integer type.
 */
package alvotia.com.data.models.get

import com.google.gson.annotations.SerializedName

data class MoreMenuItem(
    val title: String? = null,
    val icon: String? = null,
    @SerializedName("bg_color") val bgColor: String? = null,
    val type: Int? = null
)
