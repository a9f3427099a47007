/*
 * Sets up a DefaultDecoration as a horizontal divider of size 10 with margin values of 10, painted
 * transparent so it shows only as spacing.
 */
package com.bridatra.bjwl.main

import com.bridatra.bjwl.R
import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.util.decoration.DefaultDecoration
import me.hgj.mvvmhelper.util.decoration.DividerOrientation

internal object RecycleMarginDividerConfig : Function1<DefaultDecoration, Unit> {
    override fun invoke(it: DefaultDecoration) {
        it.run {
            setDivider(10, true)
            setMargin(10, 10, true)
            includeVisible = true
            setColor(R.color.transparent.getColorExt())
            orientation = DividerOrientation.HORIZONTAL
        }
    }
}
