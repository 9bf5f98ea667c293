/*
 * Body returned by callToGetCheckSupport: a nullable status and one integer.
 */
package alvotia.com.data.api

data class CheckSupportResponse(
    val status: Boolean? = null,
    val data: Int? = null
)
