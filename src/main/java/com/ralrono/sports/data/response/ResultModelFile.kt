/*
 * Defines two parallel top-level arrays of drawable resource ids, nine entries each, where the
 * last entry is the "none" variant.
 */
package com.ralrono.sports.data.response

import com.ralrono.sports.R

/**
 * Eight numbered icons followed by a none icon. Indexes run from 0 to 8, so index 8 selects the
 * none drawable.
 */
var iconArray: Array<Int> = arrayOf(
    R.drawable.sport_incon_mark_option_1,
    R.drawable.sport_incon_mark_option_2,
    R.drawable.sport_incon_mark_option_3,
    R.drawable.sport_incon_mark_option_4,
    R.drawable.sport_incon_mark_option_5,
    R.drawable.sport_incon_mark_option_6,
    R.drawable.sport_incon_mark_option_7,
    R.drawable.sport_incon_mark_option_8,
    R.drawable.sport_incon_mark_option_none
)
/**
 * Same order as iconArray, so one index picks matching entries in both arrays.
 */
var iconTagArray: Array<Int> = arrayOf(
    R.drawable.sport_incon_mark_option_tag_1,
    R.drawable.sport_incon_mark_option_tag_2,
    R.drawable.sport_incon_mark_option_tag_3,
    R.drawable.sport_incon_mark_option_tag_4,
    R.drawable.sport_incon_mark_option_tag_5,
    R.drawable.sport_incon_mark_option_tag_6,
    R.drawable.sport_incon_mark_option_tag_7,
    R.drawable.sport_incon_mark_option_tag_8,
    R.drawable.sport_incon_mark_option_tag_none
)
