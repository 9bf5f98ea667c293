/*
 * Describes one home-feed section decoded by Gson, mixing Int fields, Boolean toggles and nested
 * lists of sliders, subjects and categories.
 */
package alvotia.com.data.models.get

import com.google.gson.annotations.SerializedName

/**
 * Each field, lists included, is nullable with a null default, so an absent list comes through as
 * null rather than empty.
 */
data class HomeFeedData(
    val active: Int? = null,
    val id: Int? = null,
    val mcq: Boolean? = null,
    @SerializedName("moc_test")
    val mocTest: Boolean? = null,
    @SerializedName("post_questions")
    val postQuestions: Boolean? = null,
    val sliders: List<SliderX>? = null,
    val sort: Int? = null,
    val subjects: List<SubjectFeedLatestData>? = null,
    val title: String? = null,
    @SerializedName("alvotia_plus_categories")
    val alvotiaPlusCategories: List<AlvotiaPlusCategory>? = null,
    val type: Int? = null
)
