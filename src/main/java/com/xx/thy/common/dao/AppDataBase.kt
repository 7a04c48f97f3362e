/*
 * Room database in User.db holding the Inspection and Complete tables, with one DAO per table and
 * JSON converters for object and list columns.
 */
package com.xx.thy.common.dao

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.xx.thy.common.base.BaseApplication

@Database(
    entities = [Inspection::class,Complete::class],
    version = 1
)
@TypeConverters(InspectionConverter::class,InspectionConverter2::class,InspectionConverter3::class)
abstract class AppDataBase : RoomDatabase(){

    companion object {
        val instance = Single.sin
    }

    /**
     * Built on first use of instance, so BaseApplication.context must be set first.
     */
    private object Single {
        val sin: AppDataBase =
            Room.databaseBuilder(BaseApplication.context, AppDataBase::class.java, "User.db")
                .allowMainThreadQueries()
                .build()
    }

    abstract fun getInspectionDao(): InspectionDao

    abstract fun getCompleteDao(): CompleteDao
}
