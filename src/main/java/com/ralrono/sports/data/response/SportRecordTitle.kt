/*
 * Mutable holder pairing a title and description with a SportUserRecord list, empty by default.
 */
package com.ralrono.sports.data.response

data class SportRecordTitle (
    var title: String ="",
    var desc: String ="",
    var list: List<SportUserRecord> = java.util.ArrayList()
)
