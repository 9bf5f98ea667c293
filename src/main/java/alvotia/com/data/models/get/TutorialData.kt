/*
 * Pairs a Subject with a nullable list of its Tutorial entries.
 */
package alvotia.com.data.models.get

data class TutorialData(
    val subject: Subject? = null,
    val tutorials: List<Tutorial>? = null
)
