/*
 * Sets up the local SQLite database "work": table and column name constants, one shared helper
 * instance and the schema. onCreate builds the cart table through createTable and then builds the
 * two search history tables. onUpgrade calls createTable again, so the cart table is defined in
 * one place for both new installs and upgrades. The provider gets the helper through getInstance
 * and resolves tables by the names in Tables, and DataCenter builds its URIs from the same names
 * and AUTHORITY.
 */
package com.bridatra.bjwl.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Used both by the provider's URI matcher and by DataCenter's URI strings, so changing it
     * changes every URI that the two build and match.
     */
    public static final String AUTHORITY = "com.bridatra.bjwl";

    /**
     * Database file name handed to SQLiteOpenHelper.
     */
    private static final String NAME = "work";

    /**
     * getInstance opens the database at VERSION_7. SQLiteOpenHelper therefore calls onCreate for a
     * new file and onUpgrade for a stored version from 1 to 6. A schema change needs a new
     * constant, that constant passed in getInstance, and a case for the old version in onUpgrade.
     */
    private static final int VERSION_1 = 1;
    private static final int VERSION_2 = 2;
    private static final int VERSION_3 = 3;
    private static final int VERSION_4 = 4;
    private static final int VERSION_5 = 5;
    private static final int VERSION_6 = 6;
    private static final int VERSION_7 = 7;

    /**
     * Set once by getInstance. Every later caller shares this instance.
     */
    private static DatabaseHelper sDatabaseHelper;

    /**
     * Each value serves three roles: SQL table name, provider URI path and DataCenter switch key.
     * The STORE__ constant has a double underscore, but its value has a single one.
     */
    public interface Tables {
       String SHOP_CAR_FOODS_INFO = "shop_car_foods_info";
       String STORE__SEARCH_HISTORY_INFO = "store_search_history_info";
       String SHOPPER_SEARCH_HISTORY_INFO = "shopper_search_history_info";
    }

    /**
     * Cart row columns, each of which must also appear in createTable. Several values differ from
     * their constant names, for example SUPPORT_SWITCH is "surchargeEnSwitch" and CREATE_DATE is
     * "created_date". Queries must use the constants, not names guessed from them.
     */
    public interface Column_SHOP_CAR_FOODS_INFO {
        String _ID = "_id";
        String ATTR = "attr";
        String ATTR2 = "attr2";
        String CLASSIFY = "classify";
        String CREATE_DATE = "created_date";
        String DESCRIPTION = "description";
        String DISCOUNT = "discount";
        String MODIFIED_DATE = "modified_date";
        String ID = "id";
        String NAME = "name";
        String PICTURE = "picture";
        String PRICE = "price";
        String SCHOOL = "school";
        String SCHOOL_TOP = "school_top";
        String SELL_PRICE = "sell_price";
        String SELLER = "seller";
        String STORE = "store";
        String STORE_TOP = "store_top";
        String UNIT = "unit";
        String PACKING_FEE = "packing_fee";
        String STANDARDS = "standards";
        String ONLINE = "online";
        String DB_STANDARDS = "db_standards";
        String SUPPORT_SWITCH = "surchargeEnSwitch";
        String FOOD_IS_REQUIRED = "FOOD_IS_REQUIRED";
        String DB_STANDARDS_PRICE = "db_standards_price";
        String DB_STANDARDS_DESC = "db_standards_desc";
        String FOOD_LIMIT_COUNT = "FOOD_LIMIT_COUNT";
        String FOOD_LIMIT_TOTAL = "FOOD_LIMIT_TOTAL";
        String FOOD_HALF_STATE = "FOOD_HALF_STATE";
        String HALF_PRICE_DAY_GOODS_STOCK = "halfPriceDayGoodsStock";
        String HALF_PRICE_ORDER_GOODS_NUMBER_LIMIT = "halfPriceOrderGoodsNumberLimit";
        String HALF_PRICE_TODAY_SALE_NUMBER = "halfPriceTodaySaleNumber";
        String COUNT = "count";


    }

    public interface Column_STORE__SEARCH_HISTORY_INFO {
        String _ID = "_id";
        String NAME = "name";
        String USER = "user";
        String TIME = "time";
    }

    /**
     * Same shape as the store search history table plus a store column.
     */
    public interface Column_SHOPPER_SEARCH_HISTORY_INFO {
        String _ID = "_id";
        String STORE = "store";
        String NAME = "name";
        String USER = "user";
        String TIME = "time";
    }

    /**
     * Creates the helper on the first call only; later calls ignore their context and return that
     * first instance. Because the method is synchronized, two threads making the first call at
     * once still build a single helper.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        if(sDatabaseHelper == null){
            sDatabaseHelper = new DatabaseHelper(context,NAME,null,VERSION_7);
        }
        return sDatabaseHelper;
    }

    /**
     * Private, so getInstance is the only way to get a helper.
     */
    private DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Runs only when the database file doesn't exist yet, and builds all three tables directly at
     * the current version.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        createTable(sqLiteDatabase);
        // A declared type of LONG gets NUMERIC affinity in SQLite, so integer time values are
        // stored as integers.
        sqLiteDatabase.execSQL("CREATE TABLE " + Tables.STORE__SEARCH_HISTORY_INFO +"("
        + Column_STORE__SEARCH_HISTORY_INFO._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
        + Column_STORE__SEARCH_HISTORY_INFO.NAME + " TEXT ,"
        + Column_STORE__SEARCH_HISTORY_INFO.USER + " TEXT,"
        + Column_STORE__SEARCH_HISTORY_INFO.TIME + " LONG);");

        sqLiteDatabase.execSQL("CREATE TABLE " + Tables.SHOPPER_SEARCH_HISTORY_INFO +"("
        + Column_SHOPPER_SEARCH_HISTORY_INFO._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
        + Column_SHOPPER_SEARCH_HISTORY_INFO.STORE + " TEXT ,"
        + Column_SHOPPER_SEARCH_HISTORY_INFO.NAME + " TEXT ,"
        + Column_SHOPPER_SEARCH_HISTORY_INFO.USER + " TEXT,"
        + Column_SHOPPER_SEARCH_HISTORY_INFO.TIME + " LONG);");
    }



    /**
     * Prices, fees, flags and counts are INTEGER, discount is DOUBLE (REAL affinity) and the rest
     * are TEXT. A new column must be added both here and to Column_SHOP_CAR_FOODS_INFO, and the
     * version must be raised so existing databases rebuild the table.
     */
    private void createTable(SQLiteDatabase sqLiteDatabase) {
        String createSql = "CREATE TABLE " + Tables.SHOP_CAR_FOODS_INFO +"("
                + Column_SHOP_CAR_FOODS_INFO._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + Column_SHOP_CAR_FOODS_INFO.ATTR + " TEXT ,"
                + Column_SHOP_CAR_FOODS_INFO.ATTR2 + " TEXT,"
                + Column_SHOP_CAR_FOODS_INFO.CLASSIFY + " TEXT,"
                + Column_SHOP_CAR_FOODS_INFO.CREATE_DATE + " TEXT,"
                + Column_SHOP_CAR_FOODS_INFO.DESCRIPTION + " TEXT,"
                + Column_SHOP_CAR_FOODS_INFO.DISCOUNT + " DOUBLE,"
                + Column_SHOP_CAR_FOODS_INFO.MODIFIED_DATE + " TEXT,"
                + Column_SHOP_CAR_FOODS_INFO.ID + " TEXT,"
                + Column_SHOP_CAR_FOODS_INFO.NAME + " TEXT,"
                + Column_SHOP_CAR_FOODS_INFO.PICTURE + " TEXT,"
                + Column_SHOP_CAR_FOODS_INFO.PRICE + " INTEGER,"
                + Column_SHOP_CAR_FOODS_INFO.SCHOOL + " TEXT,"
                + Column_SHOP_CAR_FOODS_INFO.SCHOOL_TOP + " INTEGER,"
                + Column_SHOP_CAR_FOODS_INFO.SELL_PRICE + " INTEGER,"
                + Column_SHOP_CAR_FOODS_INFO.SELLER + " TEXT,"
                + Column_SHOP_CAR_FOODS_INFO.STORE + " TEXT,"
                + Column_SHOP_CAR_FOODS_INFO.STORE_TOP + " INTEGER,"
                + Column_SHOP_CAR_FOODS_INFO.UNIT + " TEXT,"
                + Column_SHOP_CAR_FOODS_INFO.PACKING_FEE + " INTEGER,"
                + Column_SHOP_CAR_FOODS_INFO.STANDARDS + " TEXT,"
                + Column_SHOP_CAR_FOODS_INFO.ONLINE + " INTEGER,"
                + Column_SHOP_CAR_FOODS_INFO.DB_STANDARDS +" TEXT,"
                + Column_SHOP_CAR_FOODS_INFO.SUPPORT_SWITCH +" INTEGER,"
                + Column_SHOP_CAR_FOODS_INFO.FOOD_IS_REQUIRED +" INTEGER,"
                + Column_SHOP_CAR_FOODS_INFO.DB_STANDARDS_PRICE +" INTEGER,"
                + Column_SHOP_CAR_FOODS_INFO.DB_STANDARDS_DESC + " TEXT,"
                + Column_SHOP_CAR_FOODS_INFO.FOOD_LIMIT_COUNT + " INTEGER,"
                + Column_SHOP_CAR_FOODS_INFO.FOOD_LIMIT_TOTAL + " INTEGER,"
                + Column_SHOP_CAR_FOODS_INFO.FOOD_HALF_STATE +" INTEGER,"
                + Column_SHOP_CAR_FOODS_INFO.HALF_PRICE_DAY_GOODS_STOCK +" INTEGER,"
                + Column_SHOP_CAR_FOODS_INFO.HALF_PRICE_ORDER_GOODS_NUMBER_LIMIT +" INTEGER,"
                + Column_SHOP_CAR_FOODS_INFO.HALF_PRICE_TODAY_SALE_NUMBER + " INTEGER,"
                + Column_SHOP_CAR_FOODS_INFO.COUNT +" INTEGER"+");";
        // Plain CREATE TABLE without IF NOT EXISTS fails if the table is already there, which is
        // why onUpgrade drops it first.
        sqLiteDatabase.execSQL(createSql);
    }

    /**
     * Every old version from 1 to 6 falls through to the
     * same drop and recreate. That clears stored cart rows but leaves both search history tables
     * untouched.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // The helper is opened at version 7, so this method only runs with oldVersion below 7.
        // newVersion isn't read.
        switch (oldVersion) {
            case VERSION_1:
            case VERSION_2:
            case VERSION_3:
            case VERSION_4:
            case VERSION_5:
            case VERSION_6:
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " +Tables.SHOP_CAR_FOODS_INFO);
                createTable(sqLiteDatabase);
        }
    }
}
