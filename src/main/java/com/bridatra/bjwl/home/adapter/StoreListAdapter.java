/*
 * Takes the list before the context and passes both to HomeStoreAdapter in its own order; it adds
 * nothing else.
 */
package com.bridatra.bjwl.home.adapter;

import android.content.Context;

import com.bridatra.bjwl.home.bean.StoreListInfo;

import java.util.List;

public class StoreListAdapter extends HomeStoreAdapter {
    public StoreListAdapter(List<StoreListInfo> infoList, Context context) {
        super(context, infoList);
    }
}
