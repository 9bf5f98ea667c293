/*
 * Login request holding a phone and a password, both required non-null strings.
 */
package alvotia.com.data.models.post

data class LoginParams(
    val phone: String,
    val password: String
)
