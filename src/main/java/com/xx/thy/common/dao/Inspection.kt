/*
 * Room entity for the Inspection table, one row per inspection with name, date, item counts and an
 * Info object.
 */
package com.xx.thy.common.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.xx.thy.home.net.Info

@Entity(tableName = "Inspection", indices = [Index(value = ["name", "date", "completeCount", "itemCount", "info",])])
data class Inspection (
    @PrimaryKey var id: Int?,
    @ColumnInfo(name = "name") var name: String?,
    @ColumnInfo(name = "date") var date: String?,
    @ColumnInfo(name = "completeCount") var completeCount: Int?,
    @ColumnInfo(name = "itemCount") var itemCount: Int?,
    @ColumnInfo(name = "info") var info: Info?
)
