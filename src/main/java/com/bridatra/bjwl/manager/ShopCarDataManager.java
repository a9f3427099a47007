/*
 * Keeps a local cart table, shop_car_foods_info, in step with FoodListInfo objects: the insert
 * methods turn items into ContentValues rows and write them through the application's
 * ContentResolver, the query methods read rows back into new FoodListInfo objects, and the delete
 * and update methods change rows by the same keys. Rows are selected by store, by id alone, or by
 * id together with db_standards; the id-only methods act on every row with that id, whatever its
 * db_standards value. All methods share one static ContentResolver that each fetches from
 * MyApplication when it is still null, so no setup call is needed before any of them. Most methods
 * print and swallow exceptions and return a fallback value instead of throwing.
 * getTotalCountFromDb alone skips the resolver and queries the SQLite database through
 * DatabaseHelper.
 */
package com.bridatra.bjwl.manager;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.bridatra.bjwl.MyApplication;
import com.bridatra.bjwl.db.DataCenter;
import com.bridatra.bjwl.db.DatabaseHelper;
import com.bridatra.bjwl.seller.bean.FoodClassifyInfo;
import com.bridatra.bjwl.seller.bean.FoodListInfo;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateless apart from the shared resolver; every member is static and no instance is ever needed.
 */
public class ShopCarDataManager {

    /**
     * Shared by every method and null until the first call of any of them, which takes it from the
     * application object; each method repeats the null check because any of them may be the first
     * one called.
     */
    private static ContentResolver mContentResolver;

    private static final String TAG = "ShopCarDataManager";

    /**
     * One bulk insert of all items on the calling thread, so the rows are in the table when this
     * returns. A failed insert is only printed and never reaches the caller. A null list makes
     * Flowable.just throw at once.
     */
    public static void insertFoodsToCar(final List<FoodListInfo> foodListInfo) {
        if (mContentResolver == null)
            mContentResolver = MyApplication.getApplication().getContentResolver();
        // Flowable.just emits the whole list as one item, so flatMap runs once, builds one array
        // and the subscriber makes a single bulkInsert call for all rows.
        Flowable.just(foodListInfo)
                .flatMap(new Function<List<FoodListInfo>, Flowable<ContentValues[]>>() {
                    @Override
                    public Flowable<ContentValues[]> apply(List<FoodListInfo> foodListInfos) throws Exception {
                        // size fixes the array length, so values has exactly one slot per list
                        // item; an empty list gives a zero-length array that is still handed to
                        // bulkInsert.
                        final int size = foodListInfos.size();
                        ContentValues[] values = new ContentValues[size];
                        for (int i = 0; i < size; i++) {
                            ContentValues cv = new ContentValues();
                            FoodListInfo foodBean = foodListInfos.get(i);
                            // These column names must match the ones the query methods read back;
                            // attr, attr2, modified_date, school, school_top and store_top are
                            // written here but no read method in this class projects them, so they
                            // never come back into a FoodListInfo.
                            cv.put("attr", foodBean.getAttr());
                            cv.put("attr2", foodBean.getAttr2());
                            cv.put("classify", foodBean.getClassify());
                            cv.put("created_date", foodBean.getCreatedDate());
                            cv.put("description", foodBean.getDescription());
                            cv.put("discount", foodBean.getDiscount());
                            cv.put("id", foodBean.getId());
                            cv.put("modified_date", foodBean.getModifiedDate());
                            cv.put("name", foodBean.getName());
                            cv.put("picture", foodBean.getPicture());
                            cv.put("price", foodBean.getPrice());
                            cv.put("school", foodBean.getSchool());
                            cv.put("school_top", foodBean.getSchoolTop());
                            cv.put("sell_price", foodBean.getSellPrice());
                            cv.put("seller", foodBean.getSeller());
                            cv.put("store_top", foodBean.getStoreTop());
                            cv.put("unit", foodBean.getUnit());
                            cv.put("count", foodBean.getCount());
                            cv.put("store", foodBean.getStore());
                            // Booleans are stored as 1 or 0; the readers turn them back with == 1,
                            // so a stored 1 reads as true and any other value, including 0, reads
                            // as false.
                            cv.put("online", foodBean.getState() ? 1 : 0);
                            cv.put("surchargeEnSwitch", foodBean.getSurchargeEnSwitch() ? 1 : 0);
                            cv.put("FOOD_IS_REQUIRED", foodBean.isRequired() ? 1 : 0);
                            cv.put("packing_fee", foodBean.getPackFee());
                            cv.put("standards", foodBean.getStandards());
                            cv.put("db_standards", foodBean.getDbStandards());
                            cv.put("db_standards_desc", foodBean.getDbStandardsDesc());
                            cv.put("db_standards_price", foodBean.getDbStandardsPrice());
                            cv.put("FOOD_LIMIT_COUNT", foodBean.getLimitQuantity());
                            cv.put("FOOD_LIMIT_TOTAL", foodBean.getLimitTotal());
                            cv.put("FOOD_HALF_STATE", foodBean.getDbHalfState());
                            cv.put("halfPriceDayGoodsStock", foodBean.getHalfPriceDayGoodsStock());
                            cv.put("halfPriceOrderGoodsNumberLimit", foodBean.getHalfPriceOrderGoodsNumberLimit());
                            cv.put("halfPriceTodaySaleNumber", foodBean.getHalfPriceTodaySaleNumber());
                            // Slot i holds the row for item i, keeping the array in the list's
                            // order.
                            values[i] = cv;
                        }
                        return Flowable.just(values);
                    }
                })
                .subscribe(new Consumer<ContentValues[]>() {
                    @Override
                    public void accept(ContentValues[] contentValues) throws Exception {
                        // Only the provider call is inside this try; an exception thrown while
                        // building the values in apply happens outside it and is not caught here.
                        try {
                            // DataCenter maps the table name to the provider URI; the same name is
                            // used by every method in this class, so all of them work on one
                            // table.
                            Uri uri = DataCenter.getUriByTableName("shop_car_foods_info");
                            mContentResolver.bulkInsert(uri, contentValues);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Writes the same columns as the list version but inserts a single row with insert, also on
     * the calling thread.
     */
    public static void insertFoodsToCar(final FoodListInfo foodItem) {
        if (mContentResolver == null)
            mContentResolver = MyApplication.getApplication().getContentResolver();
        // Same single-emission chain as the list version, with one ContentValues instead of an
        // array, so it still completes before the method returns.
        Flowable.just(foodItem).flatMap(new Function<FoodListInfo, Flowable<ContentValues>>() {
            @Override
            public Flowable<ContentValues> apply(FoodListInfo foodItem) throws Exception {
                // The put order differs from the list version but the column set is the same, so a
                // row written by either path reads back identically.
                ContentValues cv = new ContentValues();
                cv.put("attr", foodItem.getAttr());
                cv.put("attr2", foodItem.getAttr2());
                cv.put("classify", foodItem.getClassify());
                cv.put("created_date", foodItem.getCreatedDate());
                cv.put("description", foodItem.getDescription());
                cv.put("discount", foodItem.getDiscount());
                cv.put("id", foodItem.getId());
                cv.put("modified_date", foodItem.getModifiedDate());
                cv.put("name", foodItem.getName());
                cv.put("picture", foodItem.getPicture());
                cv.put("price", foodItem.getPrice());
                cv.put("school", foodItem.getSchool());
                cv.put("school_top", foodItem.getSchoolTop());
                cv.put("sell_price", foodItem.getSellPrice());
                cv.put("seller", foodItem.getSeller());
                cv.put("store_top", foodItem.getStoreTop());
                cv.put("unit", foodItem.getUnit());
                cv.put("count", foodItem.getCount());
                cv.put("store", foodItem.getStore());
                cv.put("online", foodItem.getState() ? 1 : 0);
                cv.put("surchargeEnSwitch", foodItem.getSurchargeEnSwitch() ? 1 : 0);
                cv.put("FOOD_IS_REQUIRED", foodItem.isRequired() ? 1 : 0);
                cv.put("packing_fee", foodItem.getPackFee());
                cv.put("standards", foodItem.getStandards());
                cv.put("FOOD_LIMIT_COUNT", foodItem.getLimitQuantity());
                cv.put("FOOD_LIMIT_TOTAL", foodItem.getLimitTotal());
                cv.put("FOOD_HALF_STATE", foodItem.getDbHalfState());
                cv.put("halfPriceDayGoodsStock", foodItem.getHalfPriceDayGoodsStock());
                cv.put("halfPriceOrderGoodsNumberLimit", foodItem.getHalfPriceOrderGoodsNumberLimit());
                cv.put("halfPriceTodaySaleNumber", foodItem.getHalfPriceTodaySaleNumber());
                cv.put("db_standards", foodItem.getDbStandards());
                cv.put("db_standards_desc", foodItem.getDbStandardsDesc());
                cv.put("db_standards_price", foodItem.getDbStandardsPrice());

                return Flowable.just(cv);
            }
        }).subscribe(new Consumer<ContentValues>() {
                    @Override
                    public void accept(ContentValues contentValues) throws Exception {
                        try {
                            Uri uri = DataCenter.getUriByTableName("shop_car_foods_info");
                            // insert returns the URI of the new row, which is dropped here; a
                            // failure is only printed, so the caller cannot tell whether the row
                            // exists.
                            mContentResolver.insert(uri, contentValues);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Returns every cart row whose store column equals store, one new FoodListInfo per row, in the
     * provider's default order because sortOrder is null. The list is never null: with no match it
     * is empty, and after a caught exception it holds whatever rows were read before the failure.
     */
    public static List<FoodListInfo> getFoodListForCar(String store) {
        if (mContentResolver == null)
            mContentResolver = MyApplication.getApplication().getContentResolver();
        List<FoodListInfo> result = new ArrayList<>();
        // Every column read in the loop below must appear here; a missing one makes getColumnIndex
        // return -1, the read then throws, and the catch ends the loop with a partial list.
        String[] projection = {"id", "classify",
                "created_date", "description",
                "discount", "name",
                "picture", "price",
                "sell_price", "seller",
                "store", "unit",
                "packing_fee", "online",
                "surchargeEnSwitch",
                "FOOD_IS_REQUIRED", "standards",
                "db_standards", "db_standards_desc",
                "db_standards_price", "FOOD_LIMIT_COUNT",
                "FOOD_LIMIT_TOTAL", "FOOD_HALF_STATE",
                "halfPriceDayGoodsStock", "halfPriceOrderGoodsNumberLimit",
                "halfPriceTodaySaleNumber", "count"};
        // The value is bound through selectionArgs instead of being joined into the SQL string, so
        // a store value containing quotes is still matched literally.
        String selection = "store=?";
        String[] selectionArgs = {store};
        Cursor cursor = null;
        try {
            Uri uri = DataCenter.getUriByTableName("shop_car_foods_info");
            cursor = mContentResolver.query(uri, projection, selection, selectionArgs, null);
            // getCount() > 0 together with moveToFirst skips the do-while on an empty cursor;
            // without them the first getString would run with no current row.
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    FoodListInfo bean = new FoodListInfo();
                    bean.setId(cursor.getString(cursor.getColumnIndex("id")));
                    bean.setCreatedDate(cursor.getString(cursor.getColumnIndex("created_date")));
                    bean.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                    // discount is the only column read with getFloat; price, sell_price,
                    // packing_fee and db_standards_price are read with getInt, so their setters
                    // get whole numbers.
                    bean.setDiscount(cursor.getFloat(cursor.getColumnIndex("discount")));
                    bean.setPicture(cursor.getString(cursor.getColumnIndex("picture")));
                    bean.setPrice(cursor.getInt(cursor.getColumnIndex("price")));
                    bean.setSellPrice(cursor.getInt(cursor.getColumnIndex("sell_price")));
                    bean.setSeller(cursor.getString(cursor.getColumnIndex("seller")));
                    bean.setStore(cursor.getString(cursor.getColumnIndex("store")));
                    bean.setUnit(cursor.getString(cursor.getColumnIndex("unit")));
                    // count is the quantity in the cart, the value updateFoodsCount and
                    // updateFoodsCountById overwrite.
                    bean.setCount(cursor.getInt(cursor.getColumnIndex("count")));
                    bean.setName(cursor.getString(cursor.getColumnIndex("name")));
                    bean.setClassify(cursor.getString(cursor.getColumnIndex("classify")));
                    bean.setPackFee(cursor.getInt(cursor.getColumnIndex("packing_fee")));
                    bean.setStandards(cursor.getString(cursor.getColumnIndex("standards")));
                    bean.setDbStandards(cursor.getString(cursor.getColumnIndex("db_standards")));
                    bean.setDbStandardsDesc(cursor.getString(cursor.getColumnIndex("db_standards_desc")));
                    bean.setDbStandardsPrice(cursor.getInt(cursor.getColumnIndex("db_standards_price")));
                    bean.setLimitQuantity(cursor.getInt(cursor.getColumnIndex("FOOD_LIMIT_COUNT")));
                    bean.setLimitTotal(cursor.getInt(cursor.getColumnIndex("FOOD_LIMIT_TOTAL")));
                    bean.setDbHalfState(cursor.getInt(cursor.getColumnIndex("FOOD_HALF_STATE")));
                    bean.setHalfPriceDayGoodsStock(cursor.getInt(cursor.getColumnIndex("halfPriceDayGoodsStock")));
                    bean.setHalfPriceOrderGoodsNumberLimit(cursor.getInt(cursor.getColumnIndex("halfPriceOrderGoodsNumberLimit")));
                    bean.setHalfPriceTodaySaleNumber(cursor.getInt(cursor.getColumnIndex("halfPriceTodaySaleNumber")));
                    // Reverses the 1/0 encoding used by the insert methods; the same three
                    // conversions appear in each read method.
                    bean.setState(cursor.getInt(cursor.getColumnIndex("online")) == 1);
                    bean.setSurchargeEnSwitch(cursor.getInt(cursor.getColumnIndex("surchargeEnSwitch")) == 1);
                    bean.setRequired(cursor.getInt(cursor.getColumnIndex("FOOD_IS_REQUIRED")) == 1);
                    result.add(bean);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // Rows added to result before the exception are kept and returned.
            e.printStackTrace();
        } finally {
            // The finally block closes the cursor on every path, including an empty result and a
            // caught exception.
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * 根据id和定制化菜单id来获取菜单
     */
    public static FoodListInfo getFoodByIdAndStandardId(String id, String standardId) {
        // bean is created before the query and returned even when nothing matches or the query
        // fails, so callers get a FoodListInfo with only its default values rather than null.
        FoodListInfo bean = new FoodListInfo();
        if (mContentResolver == null)
            mContentResolver = MyApplication.getApplication().getContentResolver();
        String[] projection = {"id", "created_date",
                "description", "name",
                "discount", "picture",
                "price", "sell_price",
                "seller", "store",
                "unit", "classify",
                "packing_fee", "online",
                "surchargeEnSwitch",
                "FOOD_IS_REQUIRED", "standards",
                "db_standards", "db_standards_desc",
                "db_standards_price", "FOOD_LIMIT_COUNT",
                "FOOD_LIMIT_TOTAL", "FOOD_HALF_STATE",
                "halfPriceDayGoodsStock", "halfPriceOrderGoodsNumberLimit",
                "halfPriceTodaySaleNumber",
                "count"};
        // Matches on both id and db_standards, the same pair used by deleteFoodFromCar and
        // updateFoodsCount to address a single row.
        String selection = "id=? AND "
                + "db_standards=?";
        String[] selectionArgs = {id, standardId};
        Cursor cursor = null;
        try {
            Uri uri = DataCenter.getUriByTableName("shop_car_foods_info");
            cursor = mContentResolver.query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                // The same bean is overwritten for each matching row, so with two matches the
                // returned object holds the second row's values; with one match it holds that
                // row's values.
                do {
                    bean.setId(cursor.getString(cursor.getColumnIndex("id")));
                    bean.setCreatedDate(cursor.getString(cursor.getColumnIndex("created_date")));
                    bean.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                    bean.setDiscount(cursor.getFloat(cursor.getColumnIndex("discount")));
                    bean.setPicture(cursor.getString(cursor.getColumnIndex("picture")));
                    bean.setPrice(cursor.getInt(cursor.getColumnIndex("price")));
                    bean.setSellPrice(cursor.getInt(cursor.getColumnIndex("sell_price")));
                    bean.setSeller(cursor.getString(cursor.getColumnIndex("seller")));
                    bean.setStore(cursor.getString(cursor.getColumnIndex("store")));
                    bean.setUnit(cursor.getString(cursor.getColumnIndex("unit")));
                    bean.setCount(cursor.getInt(cursor.getColumnIndex("count")));
                    bean.setName(cursor.getString(cursor.getColumnIndex("name")));
                    bean.setClassify(cursor.getString(cursor.getColumnIndex("classify")));
                    bean.setStandards(cursor.getString(cursor.getColumnIndex("standards")));
                    bean.setDbStandards(cursor.getString(cursor.getColumnIndex("db_standards")));
                    bean.setDbStandardsDesc(cursor.getString(cursor.getColumnIndex("db_standards_desc")));
                    bean.setDbStandardsPrice(cursor.getInt(cursor.getColumnIndex("db_standards_price")));
                    bean.setLimitQuantity(cursor.getInt(cursor.getColumnIndex("FOOD_LIMIT_COUNT")));
                    bean.setLimitTotal(cursor.getInt(cursor.getColumnIndex("FOOD_LIMIT_TOTAL")));
                    bean.setDbHalfState(cursor.getInt(cursor.getColumnIndex("FOOD_HALF_STATE")));
                    bean.setHalfPriceDayGoodsStock(cursor.getInt(cursor.getColumnIndex("halfPriceDayGoodsStock")));
                    bean.setHalfPriceOrderGoodsNumberLimit(cursor.getInt(cursor.getColumnIndex("halfPriceOrderGoodsNumberLimit")));
                    bean.setHalfPriceTodaySaleNumber(cursor.getInt(cursor.getColumnIndex("halfPriceTodaySaleNumber")));
                    bean.setState(cursor.getInt(cursor.getColumnIndex("online")) == 1);
                    bean.setSurchargeEnSwitch(cursor.getInt(cursor.getColumnIndex("surchargeEnSwitch")) == 1);
                    bean.setRequired(cursor.getInt(cursor.getColumnIndex("FOOD_IS_REQUIRED")) == 1);
                    bean.setPackFee(cursor.getInt(cursor.getColumnIndex("packing_fee")));
                } while (cursor.moveToNext());

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return bean;
    }

    /**
     * 根据id、定制化菜单id来获取菜单
     */
    public static List<FoodListInfo> getFoodListForCarByStandId(String id, String standardId) {
        if (mContentResolver == null)
            mContentResolver = MyApplication.getApplication().getContentResolver();
        List<FoodListInfo> result = new ArrayList<>();
        String[] projection = {"id", "created_date",
                "description", "name",
                "discount", "picture",
                "price", "sell_price",
                "seller", "store",
                "unit", "classify",
                "packing_fee", "online",
                "surchargeEnSwitch",
                "FOOD_IS_REQUIRED", "standards",
                "db_standards", "db_standards_desc",
                "db_standards_price", "FOOD_LIMIT_COUNT",
                "FOOD_LIMIT_TOTAL", "FOOD_HALF_STATE",
                "halfPriceDayGoodsStock", "halfPriceOrderGoodsNumberLimit",
                "halfPriceTodaySaleNumber",
                "count"};
        String selection = "id=? AND "
                + "db_standards=?";
        String[] selectionArgs = {id, standardId};
        Cursor cursor = null;
        try {
            Uri uri = DataCenter.getUriByTableName("shop_car_foods_info");
            cursor = mContentResolver.query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    // A new bean per row keeps earlier rows from being overwritten by later ones.
                    FoodListInfo bean = new FoodListInfo();
                    bean.setId(cursor.getString(cursor.getColumnIndex("id")));
                    bean.setCreatedDate(cursor.getString(cursor.getColumnIndex("created_date")));
                    bean.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                    bean.setDiscount(cursor.getFloat(cursor.getColumnIndex("discount")));
                    bean.setPicture(cursor.getString(cursor.getColumnIndex("picture")));
                    bean.setPrice(cursor.getInt(cursor.getColumnIndex("price")));
                    bean.setSellPrice(cursor.getInt(cursor.getColumnIndex("sell_price")));
                    bean.setSeller(cursor.getString(cursor.getColumnIndex("seller")));
                    bean.setStore(cursor.getString(cursor.getColumnIndex("store")));
                    bean.setUnit(cursor.getString(cursor.getColumnIndex("unit")));
                    bean.setCount(cursor.getInt(cursor.getColumnIndex("count")));
                    bean.setName(cursor.getString(cursor.getColumnIndex("name")));
                    bean.setClassify(cursor.getString(cursor.getColumnIndex("classify")));
                    bean.setStandards(cursor.getString(cursor.getColumnIndex("standards")));
                    bean.setDbStandards(cursor.getString(cursor.getColumnIndex("db_standards")));
                    bean.setDbStandardsDesc(cursor.getString(cursor.getColumnIndex("db_standards_desc")));
                    bean.setDbStandardsPrice(cursor.getInt(cursor.getColumnIndex("db_standards_price")));
                    bean.setLimitQuantity(cursor.getInt(cursor.getColumnIndex("FOOD_LIMIT_COUNT")));
                    bean.setLimitTotal(cursor.getInt(cursor.getColumnIndex("FOOD_LIMIT_TOTAL")));
                    bean.setDbHalfState(cursor.getInt(cursor.getColumnIndex("FOOD_HALF_STATE")));
                    bean.setHalfPriceDayGoodsStock(cursor.getInt(cursor.getColumnIndex("halfPriceDayGoodsStock")));
                    bean.setHalfPriceOrderGoodsNumberLimit(cursor.getInt(cursor.getColumnIndex("halfPriceOrderGoodsNumberLimit")));
                    bean.setHalfPriceTodaySaleNumber(cursor.getInt(cursor.getColumnIndex("halfPriceTodaySaleNumber")));
                    bean.setState(cursor.getInt(cursor.getColumnIndex("online")) == 1);
                    bean.setSurchargeEnSwitch(cursor.getInt(cursor.getColumnIndex("surchargeEnSwitch")) == 1);
                    bean.setRequired(cursor.getInt(cursor.getColumnIndex("FOOD_IS_REQUIRED")) == 1);
                    bean.setPackFee(cursor.getInt(cursor.getColumnIndex("packing_fee")));
                    result.add(bean);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * 根据id来获取菜单
     */
    public static List<FoodListInfo> getFoodListForCarById(String id) {
        if (mContentResolver == null)
            mContentResolver = MyApplication.getApplication().getContentResolver();
        List<FoodListInfo> result = new ArrayList<>();
        String[] projection = {"id", "created_date",
                "description", "name",
                "discount", "picture",
                "price", "sell_price",
                "seller", "store",
                "unit", "classify",
                "packing_fee", "online",
                "surchargeEnSwitch",
                "FOOD_IS_REQUIRED", "standards",
                "db_standards", "db_standards_desc",
                "db_standards_price", "FOOD_LIMIT_COUNT",
                "FOOD_LIMIT_TOTAL", "FOOD_HALF_STATE",
                "halfPriceDayGoodsStock", "halfPriceOrderGoodsNumberLimit",
                "halfPriceTodaySaleNumber",
                "count"};
        // Filtering on id alone returns all rows with that id whatever db_standards values they
        // carry; for example, two rows with the same id and different db_standards both come back.
        String selection = "id=?";
        String[] selectionArgs = {id};
        Cursor cursor = null;
        try {
            Uri uri = DataCenter.getUriByTableName("shop_car_foods_info");
            cursor = mContentResolver.query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    FoodListInfo bean = new FoodListInfo();
                    bean.setId(cursor.getString(cursor.getColumnIndex("id")));
                    bean.setCreatedDate(cursor.getString(cursor.getColumnIndex("created_date")));
                    bean.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                    bean.setDiscount(cursor.getFloat(cursor.getColumnIndex("discount")));
                    bean.setPicture(cursor.getString(cursor.getColumnIndex("picture")));
                    bean.setPrice(cursor.getInt(cursor.getColumnIndex("price")));
                    bean.setSellPrice(cursor.getInt(cursor.getColumnIndex("sell_price")));
                    bean.setSeller(cursor.getString(cursor.getColumnIndex("seller")));
                    bean.setStore(cursor.getString(cursor.getColumnIndex("store")));
                    bean.setUnit(cursor.getString(cursor.getColumnIndex("unit")));
                    bean.setCount(cursor.getInt(cursor.getColumnIndex("count")));
                    bean.setName(cursor.getString(cursor.getColumnIndex("name")));
                    bean.setClassify(cursor.getString(cursor.getColumnIndex("classify")));
                    bean.setStandards(cursor.getString(cursor.getColumnIndex("standards")));
                    bean.setDbStandards(cursor.getString(cursor.getColumnIndex("db_standards")));
                    bean.setDbStandardsDesc(cursor.getString(cursor.getColumnIndex("db_standards_desc")));
                    bean.setDbStandardsPrice(cursor.getInt(cursor.getColumnIndex("db_standards_price")));
                    bean.setLimitQuantity(cursor.getInt(cursor.getColumnIndex("FOOD_LIMIT_COUNT")));
                    bean.setLimitTotal(cursor.getInt(cursor.getColumnIndex("FOOD_LIMIT_TOTAL")));
                    bean.setHalfPriceDayGoodsStock(cursor.getInt(cursor.getColumnIndex("halfPriceDayGoodsStock")));
                    bean.setHalfPriceOrderGoodsNumberLimit(cursor.getInt(cursor.getColumnIndex("halfPriceOrderGoodsNumberLimit")));
                    bean.setHalfPriceTodaySaleNumber(cursor.getInt(cursor.getColumnIndex("halfPriceTodaySaleNumber")));
                    bean.setDbHalfState(cursor.getInt(cursor.getColumnIndex("FOOD_HALF_STATE")));
                    bean.setState(cursor.getInt(cursor.getColumnIndex("online")) == 1);
                    bean.setSurchargeEnSwitch(cursor.getInt(cursor.getColumnIndex("surchargeEnSwitch")) == 1);
                    bean.setRequired(cursor.getInt(cursor.getColumnIndex("FOOD_IS_REQUIRED")) == 1);
                    bean.setPackFee(cursor.getInt(cursor.getColumnIndex("packing_fee")));
                    result.add(bean);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * 通过id来获取定制化菜单
     */
    public static List<FoodListInfo> getStandardFoodListById(String id) {
        if (mContentResolver == null)
            mContentResolver = MyApplication.getApplication().getContentResolver();
        List<FoodListInfo> result = new ArrayList<>();
        String[] projection = {"id", "created_date",
                "description", "name",
                "discount", "picture",
                "price", "sell_price",
                "seller", "store",
                "unit", "classify",
                "packing_fee", "online",
                "surchargeEnSwitch",
                "FOOD_IS_REQUIRED", "standards",
                "db_standards", "db_standards_desc",
                "db_standards_price", "FOOD_LIMIT_COUNT",
                "FOOD_LIMIT_TOTAL", "FOOD_HALF_STATE",
                "halfPriceDayGoodsStock", "halfPriceOrderGoodsNumberLimit",
                "halfPriceTodaySaleNumber",
                "count"};
        // As in getFoodListForCarById, db_standards is not part of the filter, so rows for every
        // db_standards value of this id are returned.
        String selection = "id=?";
        String[] selectionArgs = {id};
        Cursor cursor = null;
        try {
            Uri uri = DataCenter.getUriByTableName("shop_car_foods_info");
            cursor = mContentResolver.query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    FoodListInfo bean = new FoodListInfo();
                    bean.setId(cursor.getString(cursor.getColumnIndex("id")));
                    bean.setCreatedDate(cursor.getString(cursor.getColumnIndex("created_date")));
                    bean.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                    bean.setDiscount(cursor.getFloat(cursor.getColumnIndex("discount")));
                    bean.setPicture(cursor.getString(cursor.getColumnIndex("picture")));
                    bean.setPrice(cursor.getInt(cursor.getColumnIndex("price")));
                    bean.setSellPrice(cursor.getInt(cursor.getColumnIndex("sell_price")));
                    bean.setSeller(cursor.getString(cursor.getColumnIndex("seller")));
                    bean.setStore(cursor.getString(cursor.getColumnIndex("store")));
                    bean.setUnit(cursor.getString(cursor.getColumnIndex("unit")));
                    bean.setCount(cursor.getInt(cursor.getColumnIndex("count")));
                    bean.setName(cursor.getString(cursor.getColumnIndex("name")));
                    bean.setClassify(cursor.getString(cursor.getColumnIndex("classify")));
                    bean.setStandards(cursor.getString(cursor.getColumnIndex("standards")));
                    bean.setDbStandards(cursor.getString(cursor.getColumnIndex("db_standards")));
                    bean.setDbStandardsDesc(cursor.getString(cursor.getColumnIndex("db_standards_desc")));
                    bean.setDbStandardsPrice(cursor.getInt(cursor.getColumnIndex("db_standards_price")));
                    bean.setLimitQuantity(cursor.getInt(cursor.getColumnIndex("FOOD_LIMIT_COUNT")));
                    bean.setLimitTotal(cursor.getInt(cursor.getColumnIndex("FOOD_LIMIT_TOTAL")));
                    bean.setDbHalfState(cursor.getInt(cursor.getColumnIndex("FOOD_HALF_STATE")));
                    bean.setHalfPriceDayGoodsStock(cursor.getInt(cursor.getColumnIndex("halfPriceDayGoodsStock")));
                    bean.setHalfPriceOrderGoodsNumberLimit(cursor.getInt(cursor.getColumnIndex("halfPriceOrderGoodsNumberLimit")));
                    bean.setHalfPriceTodaySaleNumber(cursor.getInt(cursor.getColumnIndex("halfPriceTodaySaleNumber")));
                    bean.setState(cursor.getInt(cursor.getColumnIndex("online")) == 1);
                    bean.setSurchargeEnSwitch(cursor.getInt(cursor.getColumnIndex("surchargeEnSwitch")) == 1);
                    bean.setRequired(cursor.getInt(cursor.getColumnIndex("FOOD_IS_REQUIRED")) == 1);
                    bean.setPackFee(cursor.getInt(cursor.getColumnIndex("packing_fee")));
                    result.add(bean);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Removes only the rows matching both id and db_standards and returns the number the provider
     * reports deleted, which is 0 when none match.
     */
    public static int deleteFoodFromCar(String foodId, String foodDbStandardId) {
        if (mContentResolver == null)
            mContentResolver = MyApplication.getApplication().getContentResolver();
        try {
            Uri uri = DataCenter.getUriByTableName("shop_car_foods_info");
            String whereClause = "id=? AND db_standards=?";
            String[] whereArgs = {foodId, foodDbStandardId};
            // Rows with the same id but another db_standards value are left in place.
            return mContentResolver.delete(uri, whereClause, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after a caught exception; 1 is also what a successful one-row delete
        // returns, so the two cases give the same result.
        return 1;
    }

    /**
     * Removes every row with this id, across all db_standards values, and returns the provider's
     * count; a caught exception returns 1.
     */
    public static int deleteFoodFromCarById(String foodId) {
        if (mContentResolver == null)
            mContentResolver = MyApplication.getApplication().getContentResolver();
        try {
            Uri uri = DataCenter.getUriByTableName("shop_car_foods_info");
            String whereClause = "id=?";
            String[] whereArgs = {foodId};
            return mContentResolver.delete(uri, whereClause, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * Removes every row of one store, the same rows getFoodListForCar returns for that store, and
     * returns the number deleted; a caught exception returns 1.
     */
    public static int deleteFoodByStore(String store) {
        if (mContentResolver == null)
            mContentResolver = MyApplication.getApplication().getContentResolver();
        try {
            Uri uri = DataCenter.getUriByTableName("shop_car_foods_info");
            String whereClause = "store=?";
            String[] whereArgs = {store};
            return mContentResolver.delete(uri, whereClause, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * Overwrites the count column with foodCount for rows matching both id and db_standards; it
     * does not add to the old value, so a row with count 2 updated with 5 ends with 5, not 7.
     * foodCount is stored as given, including 0 or a negative number, and no row is removed.
     */
    public static int updateFoodsCount(String foodId, String foodDbStandardId, int foodCount) {
        if (mContentResolver == null)
            mContentResolver = MyApplication.getApplication().getContentResolver();
        try {
            // Only count is put into values, so every other column of the matching rows stays
            // unchanged.
            ContentValues values = new ContentValues();
            values.put("count", foodCount);
            Uri uri = DataCenter.getUriByTableName("shop_car_foods_info");
            String whereClause = "id=? AND db_standards=?";
            String[] whereArgs = {foodId, foodDbStandardId};
            // Returns the number of rows updated, 0 when no row matches; a caught exception falls
            // through to return 1.
            return mContentResolver.update(uri, values, whereClause, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * Sets the same count on every row with this id, whatever its db_standards; for example, two
     * rows with counts 1 and 3 both become 4 when called with 4. Returns the rows updated, or 1
     * after a caught exception.
     */
    public static int updateFoodsCountById(String foodId, int foodCount) {
        if (mContentResolver == null)
            mContentResolver = MyApplication.getApplication().getContentResolver();
        try {
            ContentValues values = new ContentValues();
            values.put("count", foodCount);
            Uri uri = DataCenter.getUriByTableName("shop_car_foods_info");
            String whereClause = "id=?";
            String[] whereArgs = {foodId};
            return mContentResolver.update(uri, values, whereClause, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * Sets online to 1 or 0 on every row whose id equals the getId of one of the given items,
     * across all db_standards values. The work is subscribed on Schedulers.io(), so this method
     * returns 1 at once, before any update has run, and the value says nothing about rows changed.
     */
    public static int updateFoodsOnline(List<FoodClassifyInfo> foodList, final boolean state) {
        if (mContentResolver == null)
            mContentResolver = MyApplication.getApplication().getContentResolver();
        try {
            // subscribeOn moves the emission and the flatMap onto an io thread, so the surrounding
            // try covers only building and subscribing the chain, not the updates themselves.
            Flowable.just(foodList)
                    .subscribeOn(Schedulers.io())
                    .flatMap(new Function<List<FoodClassifyInfo>, Flowable<Integer>>() {
                        @Override
                        public Flowable<Integer> apply(List<FoodClassifyInfo> foodClassifyInfos) throws Exception {
                            // Each item issues its own update call; an empty list issues none and
                            // still emits 1.
                            for (FoodClassifyInfo foodClassifyInfo : foodClassifyInfos) {
                                ContentValues values = new ContentValues();
                                // state is captured by the anonymous Function, which is why the
                                // parameter is final.
                                values.put("online", state ? 1 : 0);
                                Uri uri = DataCenter.getUriByTableName("shop_car_foods_info");
                                String whereClause = "id=?";
                                String[] whereArgs = {foodClassifyInfo.getId()};
                                // The return value of each update is ignored; an id with no rows
                                // in the table changes nothing.
                                mContentResolver.update(uri, values, whereClause, whereArgs);
                            }
                            return Flowable.just(1);
                        }
                    })
                    .observeOn(Schedulers.io())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned before the background updates finish, whatever they later do.
        return 1;
    }

    /**
     * A null where clause deletes every row of the table, across all stores, and returns the
     * number deleted; a caught exception returns 1.
     */
    public static int clearShopCar() {
        if (mContentResolver == null)
            mContentResolver = MyApplication.getApplication().getContentResolver();
        try {
            Uri uri = DataCenter.getUriByTableName("shop_car_foods_info");
            return mContentResolver.delete(uri, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * Sums the count column over every row of the table, across all stores, unlike
     * getFoodListForCar which filters by store. It reads the database directly through
     * DatabaseHelper instead of the ContentResolver. Example: rows with count 2 and 3 give 5.
     */
    public static int getTotalCountFromDb(Context context) {
        // Stays 0 when the query throws or the cursor has no rows.
        int count = 0;
        Cursor c = null;
        try {
            SQLiteDatabase sqLiteDatabase = DatabaseHelper.getInstance(context).getReadableDatabase();
            // No WHERE clause, so every store's rows are included in the sum.
            String sql = "select sum(count)from shop_car_foods_info";
            c = sqLiteDatabase.rawQuery(sql, null);
            // An aggregate query without GROUP BY yields a single row, so the loop body runs once.
            if (c != null && c.getCount() > 0 && c.moveToFirst()) {
                do {
                    // Column 0 is the only column in the result, the sum value.
                    count = c.getInt(0);
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closed in finally so the cursor is released on every path.
            if (c != null) {
                c.close();
            }
        }
        return count;
    }
}
