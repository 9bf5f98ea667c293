/*
 * Response carrying only a nullable message and a status flag.
 */
package alvotia.com.data.models.post

data class LoginResponse(
    val message: String? = null,
    val status: Boolean? = null
)
