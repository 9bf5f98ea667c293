/*
 * Converts lists of feed, class, school and question models to JSON text and back, so that Room
 * can keep each list in one column. Every pair of methods shares one Gson instance. A null list
 * gives a null string, a null string gives a null list, and an empty list round-trips through
 * "[]".
 */
package alvotia.com.data.local.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import alvotia.com.data.models.get.ClassData
import alvotia.com.data.models.get.HomeFeedData
import alvotia.com.data.models.get.School
import alvotia.com.data.models.get.SubjectFeedLatestData
import alvotia.com.data.models.get.exam.QuestionX

class Converters {
    private val gson = Gson()

    /**
     * The reified type parameter lets TypeToken capture the full generic type, such as
     * List<School>, so Gson builds School elements rather than untyped maps; reified only works
     * because the function is inline.
     */
    private inline fun <reified T> fromJson(json: String?): T? =
        json?.let { gson.fromJson(it, object : TypeToken<T>() {}.type) }

    @TypeConverter
    fun fromHomeFeedDataList(list: List<HomeFeedData>?): String? = list?.let { gson.toJson(it) }

    @TypeConverter
    fun toHomeFeedDataList(json: String?): List<HomeFeedData>? = fromJson(json)

    @TypeConverter
    fun fromSubjectFeedLatestDataList(list: List<SubjectFeedLatestData>?): String? = list?.let { gson.toJson(it) }

    @TypeConverter
    fun toSubjectFeedLatestDataList(json: String?): List<SubjectFeedLatestData>? = fromJson(json)

    @TypeConverter
    fun fromClassDataList(list: List<ClassData>?): String? = list?.let { gson.toJson(it) }

    @TypeConverter
    fun toClassDataList(json: String?): List<ClassData>? = fromJson(json)

    @TypeConverter
    fun fromSchoolList(list: List<School>?): String? = list?.let { gson.toJson(it) }

    @TypeConverter
    fun toSchoolList(json: String?): List<School>? = fromJson(json)

    @TypeConverter
    fun fromQuestionXList(list: List<QuestionX>?): String? = list?.let { gson.toJson(it) }

    @TypeConverter
    fun toQuestionXList(json: String?): List<QuestionX>? = fromJson(json)
}
