/*
 * Keeps one shared MMKV store and adds extension functions that save and read the activation flag,
 * a user JSON string, and a latitude/longitude pair kept as strings.
 */
package com.ralrono.sports.ext

import com.tencent.mmkv.MMKV

import kotlin.LazyThreadSafetyMode

/**
 * The synchronized lazy block runs once, so every caller on any thread shares the same store with
 * this ID.
 */
val mmkv: MMKV by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    MMKV.mmkvWithID("app_mmkv_storage")
}

//app是否激活
fun MMKV.putIsAuthentication(isAuthentication: Boolean) {
    // The receiver is not used; each of these extensions reads and writes the top-level mmkv
    // instance.
    mmkv.encode("isAuthentication", isAuthentication)
}

fun MMKV.getIsAuthentication(): Boolean {
    return mmkv.decodeBool("isAuthentication")
}

fun MMKV.putUserJsonString(userJsonStr: String) {
    mmkv.encode("sportsUserJsonString", userJsonStr)
}

fun MMKV.getUserJsonString(): String? {
    return mmkv.decodeString("sportsUserJsonString", "")
}

fun MMKV.putSportLatitude(sportLatitude: String) {
    mmkv.encode("sport_latitude", sportLatitude)
}

fun MMKV.getSportLatitude(): String? {
    return mmkv.decodeString("sport_latitude", "")
}

fun MMKV.putSportLongitude(sportLongitude: String) {
    mmkv.encode("sport_longitude", sportLongitude)
}

fun MMKV.getSportLongitude(): String? {
    return mmkv.decodeString("sport_longitude", "")
}
