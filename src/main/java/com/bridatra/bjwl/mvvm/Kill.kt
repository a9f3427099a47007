/*
 * Bundles a Long diff, a KillBean list and a state string, defaulting to zero and empty.
 */
package com.bridatra.bjwl.mvvm

data class Kill(
        var diff: Long = 0,
        var list: List<KillBean> = listOf(),
        var state: String = ""
)
