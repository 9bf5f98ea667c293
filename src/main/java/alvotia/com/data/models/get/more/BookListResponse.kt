/*
 * Wraps a book list reply, reading the "data" array into bookList, where each entry may be null.
 */
package alvotia.com.data.models.get.more

import com.google.gson.annotations.SerializedName

data class BookListResponse(
    @SerializedName("data") val bookList: List<BookData?>? = null,
    val error: String? = null,
    val message: String? = null,
    val status: Boolean? = null
)
