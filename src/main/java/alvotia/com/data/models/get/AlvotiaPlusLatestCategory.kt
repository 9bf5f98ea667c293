/*
 * Category shaped like AlvotiaPlusCategory, plus an integer read from the JSON key
 * "is_spoken_english" into isSpokenEnglish.
 */
package alvotia.com.data.models.get

import com.google.gson.annotations.SerializedName

data class AlvotiaPlusLatestCategory(
    val id: Int? = null,
    val name: String? = null,
    val logo: String? = null,
    @SerializedName("is_spoken_english")
    val isSpokenEnglish: Int? = null
)
