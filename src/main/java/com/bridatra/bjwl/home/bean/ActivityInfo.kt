/*
 * Holds one activity entry with image, state, type, name and time.
 */
package com.bridatra.bjwl.home.bean

data class ActivityInfo(
        var image :String? = null,
        var state :String? = null,
        var time :Long = 0L,
        var type :String? = null,
        var name :String? = null
)
