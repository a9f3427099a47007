/*
 * Wraps sport records as list rows, each with a display name.
 */
package com.ralrono.sports.ui.adapter

import com.ralrono.sports.data.response.SportUserRecord

sealed class SportUserRecordListItem constructor(val name: String) {

    /**
     * The name is the uppercased letter, so 'a' gives "A".
     */
    data class Separator constructor(private val letter: Char) : SportUserRecordListItem(letter.uppercaseChar().toString())

    data class Item constructor(val record: SportUserRecord) : SportUserRecordListItem(record.userName)
}
