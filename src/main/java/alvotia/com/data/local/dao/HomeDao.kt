/*
 * Room access to four cached API responses: home feed, subject feed, class list and school list.
 * Each has the same trio: a REPLACE insert, a delete that empties its table, and a protected query
 * whose nullable Flow is wrapped by a public getter through filterNotNull. Callers reach only the
 * getters, so after a delete their stream stays silent until the next insert rather than emitting
 * null.
 */
package alvotia.com.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import alvotia.com.data.models.get.ClassListResponse
import alvotia.com.data.models.get.HomeFeedResponse
import alvotia.com.data.models.get.SchoolListResponse
import alvotia.com.data.models.get.SubjectFeedResponse

/**
 * Each cache holds at most one response. An empty table reads as null, so the flows the
 * repositories get emit only a stored response.
 */
@Dao
abstract class HomeDao {
    /**
     * REPLACE overwrites any row with the same primary key, so a fresh response stored under the
     * same key takes the old one's place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertHomeFeedDetails(homeFeedResponse: HomeFeedResponse)

    @Query("DELETE FROM home_feed")
    abstract suspend fun deleteHomeDetails()

    /**
     * A single-object return from SELECT * yields the first row Room reads. The Flow runs the
     * query again after every write to home_feed, and the other three caches behave the same way.
     */
    @Query("SELECT * FROM home_feed")
    protected abstract fun storedHomeFeedData(): Flow<HomeFeedResponse?>

    fun getAllHomeFeedData(): Flow<HomeFeedResponse> = storedHomeFeedData().filterNotNull()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertSubjectDetails(subjectFeedResponse: SubjectFeedResponse)

    @Query("DELETE FROM subject_feed")
    abstract suspend fun deleteSubjectDetails()

    @Query("SELECT * FROM subject_feed")
    protected abstract fun storedSubjectDetailsData(): Flow<SubjectFeedResponse?>

    fun getAllSubjectDetailsData(): Flow<SubjectFeedResponse> = storedSubjectDetailsData().filterNotNull()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertClassDetails(classListResponse: ClassListResponse)

    @Query("DELETE FROM class_list")
    abstract suspend fun deleteClassDetails()

    @Query("SELECT * FROM class_list")
    protected abstract fun storedClassDetailsData(): Flow<ClassListResponse?>

    fun getAllClassDetailsData(): Flow<ClassListResponse> = storedClassDetailsData().filterNotNull()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertSchoolDetails(schoolListResponse: SchoolListResponse)

    @Query("DELETE FROM school_list")
    abstract suspend fun deleteSchoolDetails()

    @Query("SELECT * FROM school_list")
    protected abstract fun storedSchoolDetailsData(): Flow<SchoolListResponse?>

    fun getAllSchoolDetailsData(): Flow<SchoolListResponse> = storedSchoolDetailsData().filterNotNull()
}
