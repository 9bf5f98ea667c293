package alvotia.com.data.models.get

data class TopicDetailsResponse(
    val message: String? = null,
    val status: Boolean? = null
)
