/*
 * One announcement with an id, a title and an integer read field, all nullable.
 */
package alvotia.com.data.models.get

data class AnnouncementData(
    val id: Int? = null,
    val title: String? = null,
    val read: Int? = null
)
