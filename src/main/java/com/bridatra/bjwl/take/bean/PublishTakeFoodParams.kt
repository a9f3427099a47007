/*
 * Holds the values for publishing a take-food request; every field is mutable and starts as null.
 */
package com.bridatra.bjwl.take.bean

/**
 * Being a data class, equality, copy and toString come from all seven constructor fields.
 */
data class PublishTakeFoodParams(
        var canteen: String? = null,
        var canteenName: String? = null,
        var building: String? = null,
        var buildingName: String? = null,
        var appointTime: String? = null,
        var endTime: String? = null,
        var school: String? = null)
