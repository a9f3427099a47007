/*
 * Deferred action that, when invoked, passes the popup bean's jumpUrl to fragment.jumpToMini.
 */
package com.bridatra.bjwl.main

import com.bridatra.bjwl.mvvm.FoodHomePouBean

internal class JumpToMiniAction(
    private val fragment: FoodHomeFragment,
    private val popuBean: FoodHomePouBean
) : Function0<Unit> {
    override fun invoke() {
        fragment.jumpToMini(popuBean.jumpUrl)
    }

}
