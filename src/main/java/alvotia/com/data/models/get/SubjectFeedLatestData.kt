/*
 * Describes one subject entry as Gson reads it from JSON. @SerializedName maps snake_case keys
 * onto properties, and unannotated fields such as id, sort, active, totalSahayika and required
 * match keys by their own names. Each property has a default, so the class can be built with no
 * arguments and a key absent from the JSON leaves its property null.
 */
package alvotia.com.data.models.get

import com.google.gson.annotations.SerializedName

/**
 * isClicked is the only var and the only non-null property, so it can be toggled after parsing and
 * always has a value. Flags such as active, required and isNew are kept as Int? rather than
 * Boolean.
 */
data class SubjectFeedLatestData(
    val id: Int? = null,

    @SerializedName("subject_image")
    val subjectImage: String? = null,

    @SerializedName("subject_name")
    val subjectName: String? = null,

    @SerializedName("subject_bg_color")
    val subjectBgColor: String? = null,

    @SerializedName("subject_font_color")
    val subjectFontColor: String? = null,

    @SerializedName("total_chapters")
    val totalChapters: Int? = null,

    @SerializedName("total_duration")
    val totalDuration: String? = null,

    @SerializedName("total_notes")
    val totalNotes: Int? = null,

    @SerializedName("total_tutorials")
    val totalTutorials: Int? = null,

    val sort: Int? = null,

    val active: Int? = null,

    @SerializedName("class_id")
    val classId: Int? = null,

    val totalSahayika: Int? = null,

    val required: Int? = null,
    //Not Null
    var isClicked: Boolean = false,

    @SerializedName("is_new")
    val isNew: Int? = null,

    //TUTORIX///////////////////////////////////////////////////////////////////////////////
    @SerializedName("tutorix_subject_id")
    val tutorixSubjectId: Int? = null,

    @SerializedName("tutorix_subject_name")
    val tutorixSubjectName: String? = null,

    @SerializedName("subject_horizontal_image")
    val subjectHorizontalImage: String? = null,

    @SerializedName("active_pre_loaded_question")
    val activePreloadedQuestion: Int? = null,

    @SerializedName("total_topics")
    val totalTopics: Int? = null,

    @SerializedName("spoken_english")
    val spokenEnglishType: Int? = null,

    @SerializedName("foundation_topic_id")
    val foundationTopicId: Int? = null,

    @SerializedName("foundation_topic")
    val foundationTopic: FoundationTopic? = null,
)
