/*
 * Holds one trace point: coordinates, speed text and time text.
 */
package com.ralrono.sports.data.response

data class TracesListBean(
        var latitude: Double = 0.0,
        var longitude: Double = 0.0,
        var speed: String = "0.00",
        var dateTime: String = "",
)
