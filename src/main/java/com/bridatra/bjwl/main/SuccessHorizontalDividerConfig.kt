/*
 * Sets up a DefaultDecoration as a horizontal divider of size 8 with no margin settings; the
 * transparent color makes it pure spacing between items.
 */
package com.bridatra.bjwl.main

import com.bridatra.bjwl.R
import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.util.decoration.DefaultDecoration
import me.hgj.mvvmhelper.util.decoration.DividerOrientation

internal object SuccessHorizontalDividerConfig : Function1<DefaultDecoration, Unit> {
    override fun invoke(it: DefaultDecoration) {
        it.run {
            setDivider(8, true)
            setColor(R.color.transparent.getColorExt())
            includeVisible = true
            orientation = DividerOrientation.HORIZONTAL
        }
    }
}
