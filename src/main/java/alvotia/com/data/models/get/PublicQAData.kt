/*
 * Carries a list of Question objects, read from the JSON key questions since no other name is
 * given.
 */
package alvotia.com.data.models.get

data class PublicQAData(

    val questions: List<Question>

)
