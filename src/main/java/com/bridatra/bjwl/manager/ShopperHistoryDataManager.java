/*
 * Stores, lists and clears search history rows kept per user and per store in the
 * shopper_search_history_info table, reaching it through the application's ContentResolver at the
 * URI that DataCenter.getUriByTableName returns. All three static methods share one resolver that
 * is fetched lazily, so any of them may be called first. Inserts run asynchronously on an RxJava
 * io thread and are fire-and-forget. Queries and deletes run synchronously on the caller's thread,
 * so a read made right after an insert may not yet see the new row.
 */
package com.bridatra.bjwl.manager;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.bridatra.bjwl.MyApplication;
import com.bridatra.bjwl.db.DataCenter;
import com.bridatra.bjwl.search.bean.StoreSearchHistoryInfo;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 搜索历史
 */
public class ShopperHistoryDataManager {

    private final static  String TAG = "ShopCarDataManager";

    /**
     * Shared by every method below; each method fills it from the application on first use, and it
     * then stays in this static field.
     */
    private static ContentResolver mContentResolver;

    /**
     * 插入搜索历史
     */
    public static void insertShopperFood(StoreSearchHistoryInfo storeSearchHistoryInfo, final String store) {
        if (mContentResolver == null) {
            mContentResolver = MyApplication.getApplication().getContentResolver();
        }
        // Turns the history bean into a ContentValues row with name, time and user from the bean;
        // the store column comes from the method argument, not from the bean.
        Flowable.just(storeSearchHistoryInfo).flatMap((Function<StoreSearchHistoryInfo, Flowable<ContentValues>>) historyInfo -> {
            ContentValues values = new ContentValues();
            values.put("name", historyInfo.getName());
            values.put("time", historyInfo.getTime());
            values.put("user", historyInfo.getUser());
            values.put("store", store);
            return Flowable.just(values);
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(values -> {
                    // The insert runs on an io thread after this method has returned, so the
                    // caller gets no result, and a failure is only printed.
                    try {
                        mContentResolver.insert(DataCenter.getUriByTableName("shopper_search_history_info"), values);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
    }


    /**
     * 根据用户 Id查找搜索记录
     */

    public static List<StoreSearchHistoryInfo> getHistoryShopperFood(String userId, String store) {
        List<StoreSearchHistoryInfo> result = new ArrayList<>();
        if (mContentResolver == null) {
            mContentResolver = MyApplication.getApplication().getContentResolver();
        }
        Cursor cursor = null;
        try {
            // Only name and time are projected, filtered on both user and store and ordered newest
            // first; the returned beans therefore carry no user or store value.
            cursor = mContentResolver.query(DataCenter.getUriByTableName("shopper_search_history_info"),
                    new String[]{"name", "time"},
                    "user=? AND store=?",
                    new String[]{userId, store},
                    "time DESC");
            if (cursor != null) {
                // An empty or null cursor leaves the list empty rather than null, and if reading
                // throws partway, the rows read so far are still returned.
                if (cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {
                        do {
                            StoreSearchHistoryInfo storeSearchHistoryInfo = new StoreSearchHistoryInfo();
                            storeSearchHistoryInfo.setName(cursor.getString(cursor.getColumnIndex("name")));
                            storeSearchHistoryInfo.setTime(cursor.getLong(cursor.getColumnIndex("time")));
                            result.add(storeSearchHistoryInfo);
                        } while (cursor.moveToNext());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including after an exception mid-loop, so the cursor is always
            // closed.
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }


    /**
     * 删除全部历史
     */
    public static int deleteSearchFromDb(String userId, String store) {
        if (mContentResolver == null) {
            mContentResolver = MyApplication.getApplication().getContentResolver();
        }
        try {
            // Removes every row for this user and store pair and, on success, returns the
            // resolver's count of deleted rows.
            return mContentResolver.delete(DataCenter.getUriByTableName("shopper_search_history_info"),
                    "user=? AND store=?",
                    new String[]{userId, store});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1;
    }

}
