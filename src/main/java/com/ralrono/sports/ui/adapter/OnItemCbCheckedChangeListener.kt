/*
 * Declares a no-argument callback fired when a row's checkbox state changes.
 */
package com.ralrono.sports.ui.adapter

interface OnItemCbCheckedChangeListener {
    fun onItemCbCheckedChanged()
}
