/*
 * Holds one slot id, read as a string from the JSON key "slot_id".
 */
package alvotia.com.data.models.get

import com.google.gson.annotations.SerializedName

data class Slot(
    @SerializedName("slot_id")
    val slotId: String? = null
)
