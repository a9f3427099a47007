/*
 * Sets up a DefaultDecoration as a grid divider of size 8, for use wherever a decoration-setup
 * function is expected.
 */
package com.bridatra.bjwl.main

import com.bridatra.bjwl.R
import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.util.decoration.DefaultDecoration
import me.hgj.mvvmhelper.util.decoration.DividerOrientation

internal object EventGridDividerConfig : Function1<DefaultDecoration, Unit> {
    override fun invoke(it: DefaultDecoration) {
        it.run {
            setDivider(8, true)
            // The transparent color leaves the divider as blank spacing between cells rather than
            // a drawn line.
            setColor(R.color.transparent.getColorExt())
            includeVisible = true
            orientation = DividerOrientation.GRID
        }
    }

}
