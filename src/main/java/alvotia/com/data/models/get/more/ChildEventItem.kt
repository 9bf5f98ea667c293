/*
 * Gson-parsed nested event entry: the JSON key to_date fills toDate, and any missing key leaves
 * its field null.
 */
package alvotia.com.data.models.get.more

import com.google.gson.annotations.SerializedName

data class ChildEventItem(
    val id: Int? = null,
    val type: Int? = null,
    val today: String? = null,
    val date: String? = null,
    @SerializedName("to_date")
    val toDate: String? = null

)
