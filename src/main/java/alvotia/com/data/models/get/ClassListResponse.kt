/*
 * Holds a class-list response that Gson fills, reading JSON key data into classData. Room stores
 * it as a class_list row and assigns an id on insert when id is null.
 */
package alvotia.com.data.models.get

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "class_list")
data class ClassListResponse(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    @SerializedName("data")
    val classData: List<ClassData>,
    val error: String,
    val message: String,
    val status: Boolean
)
