/*
 * A Room converter that stores a single LatLng as JSON. When Kits.Empty.check reports the stored
 * string empty, reading it back gives LatLng(0.0, 0.0).
 */
package com.ralrono.sports.db.converter

import androidx.room.TypeConverter
import com.amap.api.maps.model.LatLng
import com.example.commonlibrary.util.Kits
import me.hgj.mvvmhelper.ext.gson
import me.hgj.mvvmhelper.ext.toJsonStr

class LatLngTypeConverter {

    @TypeConverter
    fun latLngToString(latLng: LatLng): String {
        return latLng.toJsonStr()
    }

    @TypeConverter
    fun stringToLatLng(data: String): LatLng {
        return if(Kits.Empty.check(data)) {
            LatLng(0.0, 0.0)
        } else {
            gson.fromJson(data, LatLng::class.java)
        }
    }

}
