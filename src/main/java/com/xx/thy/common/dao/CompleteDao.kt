/*
 * Room DAO for the Complete table: reads, single-row and bulk inserts that replace rows with the
 * same id, and deletes.
 */
package com.xx.thy.common.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CompleteDao{

    /**
     * Negating completeTime sorts newest first: times 100, 300, 200 give keys -100, -300, -200,
     * and ascending order yields 300, 200, 100.
     */
    @Query("select * from Complete order by -completeTime")
    fun getAllByDateDesc() : MutableList<Complete>

    @Query("select * from Complete where id=:id")
    fun getComplete(id: Int) : Complete?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(complete: Complete)

    @Query("DELETE FROM Complete")
    fun deleteAll()

    @Query("DELETE FROM Complete WHERE id=:id")
    fun delete(id:Int)

    /**
     * 方便用于存入list
     */
    fun addList(list: List<Complete>) {
        list.forEach { item ->
            insertAll(item)
        }
    }

    @Query("select * from Complete")
    fun getAllCompletes():MutableList<Complete>
}
