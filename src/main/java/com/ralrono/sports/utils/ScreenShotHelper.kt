/*
 * Renders the container into a PNG in the cache folder, with one view hidden while it is drawn.
 * The separately captured map image is then painted over the map's place, and the file goes to the
 * callback with a success flag.
 */
package com.ralrono.sports.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import java.io.File
import java.io.FileOutputStream

/** Saves a picture of a run: the screen [container] with the map's own shot drawn over [mapView], [hide] left out. */
object ScreenShotHelper {
    fun saveScreenShot(mapBitmap: Bitmap?, container: View, mapView: View, name: String, callback: (File, Boolean) -> Unit, hide: View) {
        val file = File(container.context.cacheDir, "$name.png")
        try {
            // Bitmap.createBitmap throws on a zero size, so a container that has not been laid out
            // still yields a 1×1 image.
            val bitmap = Bitmap.createBitmap(container.width.coerceAtLeast(1), container.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val visibility = hide.visibility
            hide.visibility = View.INVISIBLE
            container.draw(canvas)
            // The hidden view gets back whatever visibility it had before drawing.
            hide.visibility = visibility
            // The map image is placed at mapView's left and top, which are offsets within
            // mapView's own parent. A null map image leaves the container's own drawing of that
            // area.
            mapBitmap?.let { canvas.drawBitmap(it, mapView.left.toFloat(), mapView.top.toFloat(), null) }
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            callback(file, true)
        } catch (e: Exception) {
            // On failure the callback still receives the same file path, with false, and the file
            // may be missing or partly written.
            callback(file, false)
        }
    }
}
