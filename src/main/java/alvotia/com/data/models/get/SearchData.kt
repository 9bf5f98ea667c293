/*
 * Groups search results by kind; each list defaults to null, so a key missing from the response
 * gives null rather than an empty list.
 */
package alvotia.com.data.models.get

import com.google.gson.annotations.SerializedName

data class SearchData(
    val subjects: List<SubjectFeedLatestData>? = null,
    val tutorials: List<Tutorial>? = null,
    @SerializedName("alvotia_plus_categories")
    val alvotiaPlusCategories: List<SearchAlvotiaPlusCategory>? = null,
    val skills: List<SubjectFeedLatestData>? = null

)
