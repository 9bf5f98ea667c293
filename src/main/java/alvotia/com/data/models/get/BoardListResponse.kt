package alvotia.com.data.models.get

data class BoardListResponse(
    val message: String? = null,
    val status: Boolean? = null
)
