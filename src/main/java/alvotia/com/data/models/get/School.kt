/*
 * A school whose JSON "id" is read into schoolId and whose "school_name" is read into schoolName.
 */
package alvotia.com.data.models.get

import com.google.gson.annotations.SerializedName

data class School(
    @SerializedName("id")
    val schoolId: Int? = null,
    @SerializedName("school_name")
    val schoolName: String? = null
)
