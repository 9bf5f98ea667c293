/*
 * Reply of callToCheckChapterAccess: a nullable status flag and message text.
 */
package alvotia.com.data.api

data class NormalResponse(
    val status: Boolean? = null,
    val message: String? = null
)
