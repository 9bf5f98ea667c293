/*
 * One category entry; every field, including its nested batches, may be null.
 */
package alvotia.com.data.models.get.live

data class CategoryData(
    val batches: List<Batches>? = null,
    val id: Int? = null,
    val image: String? = null,
    val name: String? = null,
    val order: Int? = null
)
