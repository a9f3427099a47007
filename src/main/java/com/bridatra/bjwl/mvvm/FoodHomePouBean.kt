/*
 * Holds one record with an image URL, a jump type and URL, a start and end time, and creation and
 * update fields.
 */
package com.bridatra.bjwl.mvvm

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor for this
 * class.
 */
data class FoodHomePouBean (
        var createdBy: String  = "",
        var createdTime: Long = 0,
        var endTime: Long = 0,
        var id: String  = "",
        var imageUrl: String = "",
        var jumpType: Int = 0,
        var jumpUrl: String = "",
        var name: String = "",
        var school: String = "",
        var schoolName: String = "",
        var startTime: Long = 0,
        var updatedBy: String = "",
        var updatedTime: Long = 0
)
