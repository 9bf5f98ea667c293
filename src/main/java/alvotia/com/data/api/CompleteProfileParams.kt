/*
 * Body of callToCompleteRegistration: three nullable strings that default to null.
 */
package alvotia.com.data.api

data class CompleteProfileParams(
    val first_name: String? = null,
    val class_id: String? = null,
    val vendor_id: String? = null
)
