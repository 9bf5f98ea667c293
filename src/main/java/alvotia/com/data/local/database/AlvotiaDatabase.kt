/*
 * A Room database that holds the five cached entity tables and exposes their two DAOs, with
 * Converters handling field types Room cannot store directly. It is at version 1 and exports no
 * schema file, and any change to an entity needs a version bump and a migration.
 */
package alvotia.com.data.local.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import alvotia.com.data.local.dao.ExamDao
import alvotia.com.data.local.dao.HomeDao
import alvotia.com.data.models.get.ClassListResponse
import alvotia.com.data.models.get.HomeFeedResponse
import alvotia.com.data.models.get.SchoolListResponse
import alvotia.com.data.models.get.SubjectFeedResponse
import alvotia.com.data.models.get.exam.Children

@Database(
    entities = [
        HomeFeedResponse::class,
        SubjectFeedResponse::class,
        ClassListResponse::class,
        SchoolListResponse::class,
        Children::class
    ],
    version = 1,
    exportSchema = false
)
@TypeConverters(Converters::class)
abstract class AlvotiaDatabase : RoomDatabase() {
    abstract fun homeDao(): HomeDao

    abstract fun examDao(): ExamDao
}
