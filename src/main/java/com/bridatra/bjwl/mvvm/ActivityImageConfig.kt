/*
 * Holds one ActivityImageBean per key, each defaulting to a fresh empty instance.
 */
package com.bridatra.bjwl.mvvm

data class ActivityImageConfig(
    var HALF_PRICE: ActivityImageBean = ActivityImageBean(),
    var KILL: ActivityImageBean = ActivityImageBean(),
    var GROUP: ActivityImageBean = ActivityImageBean()
)
