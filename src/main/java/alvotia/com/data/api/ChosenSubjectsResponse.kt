/*
 * Body of callToGetChosenSubjects: a nullable status and a nullable list of integers.
 */
package alvotia.com.data.api

data class ChosenSubjectsResponse(
    val status: Boolean? = null,
    val data: List<Int>? = null
)
