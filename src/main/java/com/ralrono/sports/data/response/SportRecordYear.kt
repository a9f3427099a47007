/*
 * Mutable holder with string fields list and month, both empty by default.
 */
package com.ralrono.sports.data.response

data class SportRecordYear (
    var list: String ="",
    var month: String ="",
)
