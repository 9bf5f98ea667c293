/*
 * Wraps a notes payload taken from the data key, together with error text, a message and a status
 * flag.
 */
package alvotia.com.data.models.get

import com.google.gson.annotations.SerializedName

data class NotesResponse(
    @SerializedName("data")
    val notesData: NotesData,
    val error: String,
    val message: String,
    val status: Boolean
)
