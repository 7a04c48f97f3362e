/*
 * Room DAO for the Inspection table: queries, inserts that replace rows with the same id, updates
 * and deletes.
 */
package com.xx.thy.common.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface InspectionDao{

    /**
     * date is text, so it sorts by characters, not as a number: "9" ranks above "10".
     */
    @Query("select * from Inspection order by date desc")
    fun getAllByDateDesc() : MutableList<Inspection>

    @Query("select * from Inspection where id=:id")
    fun getInspection(id: Int) : Inspection?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(inspection: Inspection)

    @Query("DELETE FROM Inspection")
    fun deleteAll()

    @Query("DELETE FROM Inspection WHERE id=:id")
    fun delete(id:Int)

    /**
     * 方便用于存入list
     */
    fun addList(list: List<Inspection>) {
        list.forEach { item ->
            insertAll(item)
        }
    }

    /**
     * Matches by primary key and returns how many rows changed, 0 when no row has that id.
     */
    @Update
    fun updateInspection(inspection: Inspection): Int

    @Query("select * from Inspection")
    fun getAllInspections():MutableList<Inspection>
}
