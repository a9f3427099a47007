/*
 * Supplies layout_sport_empty as the LoadSir empty-state view.
 */
package com.ralrono.sports.widget

import com.kingja.loadsir.callback.Callback
import com.ralrono.sports.R

/**
 * 空数据状态回调
 */
class SportEmptyCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.layout_sport_empty
    }

}
