/*
 * Smooths a GPS track with a one-dimensional Kalman-style update on latitude and longitude
 * together. pathOptimize feeds each pass the previous pass's output. The first point is kept as it
 * is, and the list keeps its length.
 */
package com.ralrono.sports.utils

import com.amap.api.maps.model.LatLng

/** Smooths a GPS track with a simple Kalman filter run [intensity] times; the list keeps its length. */
class PathSmoothTool2 {
    private var intensity = 3

    fun setIntensity(intensity: Int) { this.intensity = intensity }

    fun pathOptimize(points: List<LatLng>): List<LatLng> {
        var path = points
        // An intensity of zero or below runs no pass and returns the input list itself.
        repeat(intensity) { path = kalman(path) }
        return path
    }

    private fun kalman(points: List<LatLng>): List<LatLng> {
        if (points.size < 2) return points
        val out = ArrayList<LatLng>(points.size)
        var lat = points[0].latitude
        var lng = points[0].longitude
        var p = 1.0
        out.add(points[0])
        for (i in 1 until points.size) {
            p += 0.1
            // Gain trace: p goes from 1.0 to 1.1, so k = 1.1/1.2 ≈ 0.917 and p falls to about
            // 0.092. At the next point p ≈ 0.192 and k ≈ 0.657, so later points follow the raw
            // track less.
            val k = p / (p + 0.1)
            lat += k * (points[i].latitude - lat)
            lng += k * (points[i].longitude - lng)
            p *= 1 - k
            out.add(LatLng(lat, lng))
        }
        return out
    }
}
