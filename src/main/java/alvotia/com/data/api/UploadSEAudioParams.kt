/*
 * Body of callToUploadSpokenEnglishAnswer: a question id, the answer_url string and the vendor.
 */
package alvotia.com.data.api

data class UploadSEAudioParams(
    val plus_question_id: Int? = null,
    val answer_url: String? = null,
    val vendor_id: String? = null
)
