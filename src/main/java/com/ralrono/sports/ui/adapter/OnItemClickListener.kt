/*
 * Declares a row click callback carrying the holder, position and record.
 */
package com.ralrono.sports.ui.adapter

import com.ralrono.sports.data.response.SportUserRecord

interface OnItemClickListener {
    fun onItemClick(holder: SportsLocalHistoryViewHolder?, position: Int?, bean: SportUserRecord?)
}
