/*
 * Serves the three tables through ContentResolver calls. Each operation turns the URI into a table
 * name with the matcher and getTableName, runs the matching SQLiteDatabase call on the shared
 * helper, and after a write notifies observers of the URI. A query registers its cursor for
 * notifications on the queried URI. An unmatched URI ends early with a result that depends on the
 * operation: null for query and insert, -1 for delete and update, and 0 for bulkInsert.
 */
package com.bridatra.bjwl.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Serves the three tables under authority com.bridatra.bjwl. A URI must be exactly the table path;
 * one with an appended id matches nothing.
 */
public class MyContentProvider extends ContentProvider {

    /**
     * Filled once in the static block. An unregistered URI matches as NO_MATCH, which getTableName
     * turns into null.
     */
    private static UriMatcher sURIMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    /**
     * The codes only need to differ from each other and from NO_MATCH.
     */
    private static final int SHOP_CAR_FOODS_INFO = 601;
    private static final int STORE__SEARCH_HISTORY_INFO = 602;
    private static final int SHOPPER_SEARCH_HISTORY_INFO = 603;

    static {
        sURIMatcher.addURI(DatabaseHelper.AUTHORITY,
                DatabaseHelper.Tables.SHOP_CAR_FOODS_INFO, SHOP_CAR_FOODS_INFO);
        sURIMatcher.addURI(DatabaseHelper.AUTHORITY,
                DatabaseHelper.Tables.STORE__SEARCH_HISTORY_INFO, STORE__SEARCH_HISTORY_INFO);
        sURIMatcher.addURI(DatabaseHelper.AUTHORITY,
                DatabaseHelper.Tables.SHOPPER_SEARCH_HISTORY_INFO, SHOPPER_SEARCH_HISTORY_INFO);
    }

    private DatabaseHelper mDatabaseHelper;

    @Override
    public boolean onCreate() {
        // Opening the writable database here makes the helper's onCreate or onUpgrade run when the
        // provider starts, not on the first query.
        mDatabaseHelper = DatabaseHelper.getInstance(getContext());
        mDatabaseHelper.getWritableDatabase();
        return false;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        int match = sURIMatcher.match(uri);
        String tableName = getTableName(match);
        if (TextUtils.isEmpty(tableName)) {
            return null;
        }
        Cursor cursor;
        SQLiteQueryBuilder sqLiteQueryBuilder = new SQLiteQueryBuilder();
        sqLiteQueryBuilder.setTables(tableName);
        // Grouping and having are always null. The returned cursor stays open, and the caller
        // closes it.
        cursor = sqLiteQueryBuilder.query(mDatabaseHelper.getReadableDatabase(),
                projection,selection,selectionArgs,null,null,sortOrder);
        // Lets a change notification for this URI reach the cursor's observers.
        cursor.setNotificationUri(getContext().getContentResolver(),uri);
        return cursor;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues contentValues) {
        int match = sURIMatcher.match(uri);
        String tableName = getTableName(match);
        if (TextUtils.isEmpty(tableName)) {
            return null;
        }
        long resultId = mDatabaseHelper.getWritableDatabase().insert(tableName,null,contentValues);
        // SQLiteDatabase.insert returns -1 when the row can't be written. In that case the caller
        // gets null and no notification is sent.
        if(resultId < 0L) return null;
        // For example, row id 12 on the cart table URI gives that URI with "/12" appended. The
        // notification goes to this row URI, not to the table URI.
        Uri insertedUri = ContentUris.withAppendedId(uri,resultId);
        getContext().getContentResolver().notifyChange(insertedUri,null);
        return insertedUri;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        SQLiteDatabase writableDatabase = mDatabaseHelper.getWritableDatabase();
        int match = sURIMatcher.match(uri);
        int deleteResultId;
        String tableName = getTableName(match);
        if (TextUtils.isEmpty(tableName)) {
            // -1 lets a caller tell an unknown table apart from a delete that removed 0 rows.
            return -1;
        }
        // A null selection removes every row in the table. The notification is sent even when no
        // rows were removed.
        deleteResultId = writableDatabase.delete(tableName,selection,selectionArgs);
        getContext().getContentResolver().notifyChange(uri,null);
        return deleteResultId;
    }



    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues contentValues, @Nullable String selection, @Nullable String[] selectionArgs) {
        SQLiteDatabase writableDatabase = mDatabaseHelper.getWritableDatabase();
        int match = sURIMatcher.match(uri);
        String tableName = getTableName(match);
        if (TextUtils.isEmpty(tableName)) {
            return -1;
        }
        // Returns the number of rows changed and notifies even when that number is 0.
        int updateResult = writableDatabase.update(tableName,contentValues,selection,selectionArgs);
        getContext().getContentResolver().notifyChange(uri,null);
        return updateResult;
    }

    @Override
    public int bulkInsert(@NonNull Uri uri, @Nullable ContentValues[] values) {
        int match = sURIMatcher.match(uri);
        String tableName = getTableName(match);
        if (TextUtils.isEmpty(tableName)) {
            return 0;
        }
        SQLiteDatabase writableDatabase = mDatabaseHelper.getReadableDatabase();

        // 先要开启事务
        writableDatabase.beginTransaction();
        try {
            // 批量插入的操作
            for (ContentValues value : values) {
                long resultId = writableDatabase.insert(tableName, null, value);
                // Returning here skips setTransactionSuccessful, so endTransaction in finally
                // rolls back every row already inserted. The result is all or nothing, with 0
                // returned and no notification.
                if (resultId < 0) return 0;
            }
            getContext().getContentResolver().notifyChange(uri,null);
            writableDatabase.setTransactionSuccessful();
        } finally {
            writableDatabase.endTransaction();
        }
        // An empty array commits an empty transaction, notifies and returns 0. A null array throws
        // NullPointerException in the loop.
        return values.length;
    }


    /**
     * Any other code, NO_MATCH included, yields null, which each caller tests with
     * TextUtils.isEmpty.
     */
    private String getTableName(int match){
       return match == SHOP_CAR_FOODS_INFO ? DatabaseHelper.Tables.SHOP_CAR_FOODS_INFO
                : match == STORE__SEARCH_HISTORY_INFO? DatabaseHelper.Tables.STORE__SEARCH_HISTORY_INFO
                : match == SHOPPER_SEARCH_HISTORY_INFO? DatabaseHelper.Tables.SHOPPER_SEARCH_HISTORY_INFO
                :null;

    }


}
