/*
 * Pairs one Subject with a mutable list of ChapterNew entries, both nullable.
 */
package alvotia.com.data.models.get

data class ChapterData(
    val subject: Subject? = null,
    val chapters: MutableList<ChapterNew>? = null
)
