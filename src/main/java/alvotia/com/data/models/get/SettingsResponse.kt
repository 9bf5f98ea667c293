package alvotia.com.data.models.get

import com.google.gson.annotations.SerializedName

/**
 * data carries the vendor id that later requests send.
 */
data class SettingsResponse(
    val data: Int? = null,
    val setting: Settings? = null,
    val style: Style? = null,
    @SerializedName("more_menus")
    val moreMenus: List<MoreMenuItem>? = null,
    val message: String? = null,
    val status: Boolean? = null
)
