/*
 * Signup request that sends firstName as "first_name", along with phone and password.
 */
package alvotia.com.data.models.post

import com.google.gson.annotations.SerializedName

data class SignupParams(
    @SerializedName("first_name")
    val firstName: String? = null,
    val phone: String? = null,
    val password: String? = null
)
