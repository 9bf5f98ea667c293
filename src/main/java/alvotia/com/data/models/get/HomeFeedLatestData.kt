/*
 * Carries one home-feed section parsed by Gson: flags, numeric type codes and optional lists of
 * sliders, subjects, categories, features and items.
 */
package alvotia.com.data.models.get

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so keys missing from a section's JSON stay null.
 */
data class HomeFeedLatestData(
    val active: Int?=null,
    val id: Int?=null,
    val mcq: Boolean? = null,
    @SerializedName("moc_test")
    val mocTest: Boolean? = null,
    @SerializedName("post_questions")
    val postQuestions: Boolean? = null,
    val sliders: List<SliderX>?=null,
    val sort: Int?=null,
    val subjects: List<SubjectFeedLatestData>?=null,
    val title: String?=null,
    @SerializedName("alvotia_plus_categories")
    val alvotiaPlusCategories: List<AlvotiaPlusLatestCategory>?=null,
    val type: Int?=null,
    val data: List<Features>?=null,
    @SerializedName("feed_type")
    val feedType: Int?=null,
    @SerializedName("skill_subjects")
    val skillSubjects: List<SubjectFeedLatestData>?=null,
    val items: List<FoundationItem>? = null
)
