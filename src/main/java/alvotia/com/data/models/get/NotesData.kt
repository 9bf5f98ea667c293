/*
 * Holds a nullable list of Note items.
 */
package alvotia.com.data.models.get

data class NotesData(
    val notes: List<Note>? = null
)
