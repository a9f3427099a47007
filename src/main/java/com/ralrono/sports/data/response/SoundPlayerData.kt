/*
 * Holds an Int and a Double speed, both zero by default.
 */
package com.ralrono.sports.data.response

data class SoundPlayerData(var killerMiter: Int = 0, var speed: Double = 0.0) {
}
