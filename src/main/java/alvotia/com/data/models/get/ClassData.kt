/*
 * Class entry that reads "roman_letter" into romanLetter and "active_select_subject" into
 * activeSelectSubject; Converters turns lists of it into JSON.
 */
package alvotia.com.data.models.get

import com.google.gson.annotations.SerializedName

data class ClassData(
    val id: Int? = null,
    @SerializedName("roman_letter")
    val romanLetter: String? = null,
    @SerializedName("active_select_subject")
    val activeSelectSubject: Int? = null
)
