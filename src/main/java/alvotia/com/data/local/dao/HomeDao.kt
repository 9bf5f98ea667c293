package alvotia.com.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import alvotia.com.data.models.get.ClassListResponse
import alvotia.com.data.models.get.HomeFeedResponse
import alvotia.com.data.models.get.SchoolListResponse
import alvotia.com.data.models.get.SubjectFeedResponse

@Dao
interface HomeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHomeFeedDetails(homeFeedResponse: HomeFeedResponse)

    @Query("DELETE FROM home_feed")
    suspend fun deleteHomeDetails()

    @Query("SELECT * FROM home_feed")
    fun getAllHomeFeedData(): Flow<HomeFeedResponse>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSubjectDetails(subjectFeedResponse: SubjectFeedResponse)

    @Query("DELETE FROM subject_feed")
    suspend fun deleteSubjectDetails()

    @Query("SELECT * FROM subject_feed")
    fun getAllSubjectDetailsData(): Flow<SubjectFeedResponse>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertClassDetails(classListResponse: ClassListResponse)

    @Query("DELETE FROM class_list")
    suspend fun deleteClassDetails()

    @Query("SELECT * FROM class_list")
    fun getAllClassDetailsData(): Flow<ClassListResponse>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSchoolDetails(schoolListResponse: SchoolListResponse)

    @Query("DELETE FROM school_list")
    suspend fun deleteSchoolDetails()

    @Query("SELECT * FROM school_list")
    fun getAllSchoolDetailsData(): Flow<SchoolListResponse>
}
