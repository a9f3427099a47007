/*
 * Describes one run record that Room stores as a row of running_data; every constructor field has
 * a default, so the class can be built with no arguments, and selectState is excluded from
 * storage.
 */
package com.ralrono.sports.data.response

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "running_data")
data class SportUserRecord(
    var id: String = "",
    var college: String = "",
    var collegeName: String = "",
    var distance: String = "0",
    var createTime: String = "",
    var feet: Int = 0,
    var gender: Int = 0,
    var minkm: String = "",
    var ruleId: String = "",
    var ruleName: String = "",
    var schoolId: String = "",
    var schoolName: String = "",
    var sportCover: String = "",
    var sportScore: Double = 0.0,
    var sportState: Int = 0,
    var sportType: Int = 0,
    var studentNo: String = "",
    var totalDistance: String = "0",
    var totalTime: Long = 0,
    var traces: String = "",
    var startTime: String = "",
    var endTime: String = "",
    var userId: String = "",
    var userName: String = "",
    var groupRuleId: String = "",
    var mix: String = "",
    @Ignore var selectState: Int = 0,
){
    /**
     * Declared in the body, so the data-class equals, hashCode, copy and toString ignore it; left
     * at 0, Room generates a new key on insert.
     */
    @PrimaryKey(autoGenerate = true) var localId: Long = 0
}
