/*
 * Body of callToUpdateClass: class and vendor strings plus a list of integer subjects.
 */
package alvotia.com.data.api

data class UpdateClassParams(
    val class_id: String? = null,
    val vendor_id: String? = null,
    val subjects: List<Int>? = null
)
