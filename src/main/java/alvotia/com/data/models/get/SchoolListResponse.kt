/*
 * School list response stored as the Room table school_list. The "data" list becomes one JSON
 * column through Converters, and Room generates an id on insert when id is null.
 */
package alvotia.com.data.models.get

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "school_list")
data class SchoolListResponse(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    @SerializedName("data")
    val schoolData: List<School>,
    val error: String? = null,
    val message: String? = null,
    val status: Boolean? = null
)
