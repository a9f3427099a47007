/*
 * Supplies a new FoodHomeStoreAdapter, backed by an empty list, on each call.
 */
package com.bridatra.bjwl.main

import com.bridatra.bjwl.mvvm.adapter.FoodHomeStoreAdapter

internal object FoodHomeStoreAdapterProvider : Function0<FoodHomeStoreAdapter> {
    override fun invoke(): FoodHomeStoreAdapter {
        return FoodHomeStoreAdapter(arrayListOf())
    }

}
