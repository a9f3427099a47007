/*
 * A Room converter that stores a List<LatLng> as one JSON string and parses it back.
 */
package com.ralrono.sports.db.converter

import androidx.room.TypeConverter
import com.amap.api.maps.model.LatLng
import com.example.commonlibrary.util.Kits
import com.google.gson.reflect.TypeToken
import me.hgj.mvvmhelper.ext.gson
import me.hgj.mvvmhelper.ext.toJsonStr

class LatLngListTypeConverter {

    @TypeConverter
    fun latLngListToString(latLngs: List<LatLng>): String {
        return latLngs.toJsonStr()
    }

    @TypeConverter
    fun stringToLatLngList(data: String): List<LatLng> {
        return if(Kits.Empty.check(data)) {
            arrayListOf()
        } else {
            // The TypeToken keeps the List<LatLng> element type so Gson builds LatLng objects. A
            // string that Kits.Empty.check counts as empty gives an empty list instead.
            gson.fromJson(data, object : TypeToken<List<LatLng>>() {}.type)
        }
    }

}
