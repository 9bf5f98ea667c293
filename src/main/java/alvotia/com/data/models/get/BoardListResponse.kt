/*
 * Response wrapper that reads the JSON "data" array into boardData as Board items, each with a
 * nullable id and a nullable name.
 */
package alvotia.com.data.models.get

import com.google.gson.annotations.SerializedName

data class BoardListResponse(
    @SerializedName("data")
    val boardData: List<Board>? = null,
    val message: String? = null,
    val status: Boolean? = null
)

data class Board(
    val id: Int? = null,
    val name: String? = null
)
