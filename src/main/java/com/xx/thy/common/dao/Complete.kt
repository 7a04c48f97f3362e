/*
 * Room entity for the Complete table, one row per finished check with its code, pass flag, remark,
 * image strings and completion time.
 */
package com.xx.thy.common.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "Complete", indices = [Index(value = ["code", "qualified", "remark", "images", "completeTime"])])
class Complete (
    @PrimaryKey var id: Int?,
    @ColumnInfo(name = "code") var code: String?,
    @ColumnInfo(name = "qualified") var qualified: Boolean,
    @ColumnInfo(name = "remark") var remark: String?,
    @ColumnInfo(name = "images") var images: List<String>?,
    @ColumnInfo(name = "completeTime") var completeTime: Long

)
