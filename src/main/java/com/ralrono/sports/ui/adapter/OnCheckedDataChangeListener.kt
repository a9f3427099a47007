/*
 * Declares the callback that receives the list of currently checked sport records.
 */
package com.ralrono.sports.ui.adapter

import com.ralrono.sports.data.response.SportUserRecord

interface OnCheckedDataChangeListener {

    fun onDataChanged(checkedDataList: MutableList<SportUserRecord>)
}
