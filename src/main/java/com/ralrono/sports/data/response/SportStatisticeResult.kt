/*
 * Holds a sports statistics response: three user records, two strings and a total distance.
 */
package com.ralrono.sports.data.response

data class SportStatisticeResult(
    var `6ago`: String = "",
    var earliest: SportUserRecord = SportUserRecord(),
    var fast: SportUserRecord = SportUserRecord(),
    var mini: SportUserRecord = SportUserRecord(),
    var now: String = "",
    var totalDistance: Int = 0
)
