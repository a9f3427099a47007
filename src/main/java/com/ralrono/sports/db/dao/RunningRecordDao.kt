/*
 * A Room DAO over the running_data table. The two list queries return PagingSource objects for
 * paged loading, and the other methods insert, update or delete rows or look one up by localId.
 */
package com.ralrono.sports.db.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.ralrono.sports.data.response.SportUserRecord

@Dao
interface RunningRecordDao {
    /**
     * The PagingSource is invalidated whenever this
     * table changes.
     */
    @Query("SELECT * FROM running_data")
    fun getAll(): PagingSource<Int, SportUserRecord>

    @Insert
    suspend fun insertOne(record: SportUserRecord)

    /**
     * These are not suspend functions, so update, delete, deleteByIds and getRecordForId block the
     * calling thread. Room rejects such calls on the main thread, because the builder in
     * RunningDatabase does not allow main-thread queries.
     */
    @Update
    fun update(record: SportUserRecord)

    @Delete
    fun delete(record: SportUserRecord)

    @Query("DELETE FROM running_data WHERE localId in (:ids)")
    fun deleteByIds(ids: List<Long>)

    @Query(
        "SELECT * FROM running_data WHERE localId = :id"
    )
    fun getRecordForId(id: String): SportUserRecord?

    @Query(
        "SELECT * FROM running_data WHERE userId = :id AND sportType = :sportType"
    )
    fun getRecordForUser(
        id: String,
        sportType: Int
    ): PagingSource<Int, SportUserRecord>
}
