/*
 * Models one item in a feed section, which Gson reads from snake_case JSON keys, and converts it
 * into SubjectFeedLatestData for the subject feed. The image field takes either an image or a logo
 * key, so items of both shapes share one type. Every field is nullable with a null default.
 */
package alvotia.com.data.models.get

import com.google.gson.annotations.SerializedName

data class FoundationItem(
    val id: Int? = null,
    @SerializedName("class_id")
    val classId: Int? = null,
    val name: String? = null,
    @SerializedName(value = "image", alternate = ["logo"])
    val image: String? = null,
    @SerializedName("total_topics")
    val totalTopics: Int? = null,
    @SerializedName("total_chapters")
    val totalChapters: Int? = null,
    @SerializedName("total_tutorials")
    val totalTutorials: Int? = null,
    @SerializedName("total_duration")
    val totalDuration: String? = null,
    val sort: Int? = null,
    val active: Int? = null,
    @SerializedName("spoken_english")
    val spokenEnglishType: Int? = null,
    @SerializedName("foundation_topic_id")
    val foundationTopicId: Int? = null,
    @SerializedName("foundation_topic")
    val foundationTopic: FoundationTopic? = null
) {
    /**
     * Two fields change names in this mapping: image becomes subjectImage and name becomes
     * subjectName. Renaming either side changes what the feed shows.
     */
    fun toSubjectFeedLatestData(): SubjectFeedLatestData {
        // Copies each field by value with no defaults or checks, so a null here stays null in the
        // result. Any field added to either class has to be passed here by hand.
        return SubjectFeedLatestData(
            id = this.id,
            subjectImage = this.image,
            subjectName = this.name,
            totalChapters = this.totalChapters,
            totalDuration = this.totalDuration,
            totalTutorials = this.totalTutorials,
            sort = this.sort,
            active = this.active,
            classId = this.classId,
            totalTopics = this.totalTopics,
            spokenEnglishType = this.spokenEnglishType,
            foundationTopicId = this.foundationTopicId,
            foundationTopic = this.foundationTopic
        )
    }
}
