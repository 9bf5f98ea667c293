/*
 * Room access for cached Children rows. The insert replaces any row with the same primary key, the
 * delete clears the whole table, and the id query emits again whenever the table changes.
 */
package alvotia.com.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import alvotia.com.data.models.get.exam.Children

@Dao
interface ExamDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertChildrenDetails(children: Children)

    @Query("DELETE FROM children")
    suspend fun deleteAllChildrenDetails()

    @Query("SELECT * FROM children WHERE id = :childrenId")
    fun getChildrenById(childrenId: Int): Flow<Children>
}
