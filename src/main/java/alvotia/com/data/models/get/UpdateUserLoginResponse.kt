/*
 * Response holding only a nullable message and a status flag.
 */
package alvotia.com.data.models.get

data class UpdateUserLoginResponse(
    val message: String? = null,
    val status: Boolean? = null
)
