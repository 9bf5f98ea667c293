/*
 * Body of callToSendFeedback: message text with vendor and survey fields.
 */
package alvotia.com.data.api

data class SendFeedbackParams(
    val message: String? = null,
    val vendor_id: String? = null,
    val survey_id: Int? = null
)
