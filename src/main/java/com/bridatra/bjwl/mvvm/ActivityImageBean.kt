/*
 * Holds an image record: three image strings plus audit fields, all defaulting to empty text or
 * zero, allowing no-argument construction.
 */
package com.bridatra.bjwl.mvvm

data class ActivityImageBean(
    var activityType: String = "",
    var createdBy: String = "",
    var createdTime: Long = 0,
    var horizontalImage: String = "",
    var id: String = "",
    var middleImage: String = "",
    var school: String = "",
    var updatedBy: String = "",
    var updatedTime: Long = 0,
    var verticalImage: String = ""
)
