package alvotia.com.data.models.get

data class SEChapterDetailsResponse(
    val message: String? = null,
    val status: Boolean? = null
)
