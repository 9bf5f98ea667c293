/*
 * Home feed response that doubles as the Room table home_feed. A null id lets Room generate one on
 * insert, and the "data" list needs the Converters list methods to become a column.
 */
package alvotia.com.data.models.get

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "home_feed")
data class HomeFeedResponse(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    @SerializedName("data")
    val homeFeedData: List<HomeFeedData>? = null,
    val error: String? = null,
    val message: String? = null,
    val status: Boolean? = null
)
