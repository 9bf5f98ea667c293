/*
 * Holds one subject-feed response, the subject list plus status fields, as a Room row whose id
 * Room assigns when the row is inserted with id 0.
 */
package alvotia.com.data.models.get

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "subject_feed")
data class SubjectFeedResponse(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    @SerializedName("data")
    val subjectFeedData: List<SubjectFeedLatestData>? = null,
    val error: String? = null,
    val message: String? = null,
    val status: Boolean? = null
)
