/*
 * Top-level reply carrying an optional success flag, a title and category entries.
 */
package alvotia.com.data.models.get.live

data class CategoryBatchResponse (
    val data : List<CategoryData>? = null,
    val success : Boolean? = null,
  val title:String?=null
)
