/*
 * Holds the integer codes and string keys used across the favor module, on top of a common-library
 * base class. The integer codes fall into separate numeric bands, one for each kind: item tags in
 * the 300s, view types in the 400s, requests in the 1000s and events in the 2000s. Because the
 * bands never overlap, no two constants in this object share a value, even across kinds.
 */
package com.ralrono.favor.global

class TagUtils : com.example.commonlibrary.global.TagUtils() {
    companion object {

        /**
         * Event codes run from 2000 to 2010 with no gaps, so the next free event value is 2011.
         */
        const val EVENT_MAP_ADDRESS_POI = 2000
        const val EVENT_CHOOSE_SHOP = 2001
        const val EVENT_REFRESH_SHOP_CAR = 2002
        const val EVENT_REFRESH_GOODS_LIST = 2003
        const val EVENT_FAVOR_WX_PAY_SUCCESS = 2004
        const val EVENT_FAVOR_NOTIFY_SHOP_CAR_NUM = 2005
        const val EVENT_FAVOR_NOTIFY_ORDER_NUM = 2006
        const val EVENT_FAVOR_SETTING_PASSWORD_SUCCESS = 2007
        const val EVENT_FAVOR_REFRESH_ACCOUNT = 2008
        const val EVENT_FAVOR_JUMP_SHOP_CAR = 2009
        const val EVENT_FAVOR_JUMP_HOME = 2010


        /**
         * Request codes run from 1000 to 1033 with no gaps, and every value is distinct, so one
         * code names exactly one request.
         */
        const val GET_BANNER_REQUEST = 1000
        const val GET_GOOD_TYPE_REQUEST = 1001
        const val GET_MEMBER_ACCOUNT_REQUEST = 1002
        const val GET_SHOP_CAR_DATA_REQUEST = 1003
        const val POST_ADD_SHOP_CAR_REQUEST = 1004
        const val POST_DELETE_SHOP_CAR_REQUEST = 1005
        const val GET_NEAR_BY_SHOP_PAGE_REQUEST = 1006
        const val GET_DEF_SHOP_REQUEST = 1007
        const val POST_SUBMIT_ORDER_REQUEST = 1008
        const val GET_SEARCH_BY_KEY_REQUEST = 1009
        const val GET_NOW_DATE_REQUEST = 1010
        const val GET_GOODS_DETAIL_REQUEST = 1011
        const val POST_FAVOR_ORDER_PAY_REQUEST = 1012
        const val GET_FAVOR_ORDER_INFO_REQUEST = 1013
        const val GET_SEARCH_BY_MEMBER_ID_REQUEST = 1014
        const val PUT_ORDER_CANCEL_REQUEST = 1015
        const val PUT_ORDER_DELETE_REQUEST = 1016
        const val GET_ORDER_REFUND_INFO_REQUEST = 1017
        const val GET_ORDER_COMPLETE_REQUEST = 1018
        const val GET_ORDER_PAY_NOTICE_REQUEST = 1019
        const val GET_ORDER_COUNT_REQUEST = 1020
        const val GET_SHOP_CAR_COUNT_REQUEST = 1021
        const val GET_WITHDRAWAL_OPENID_PASSWORD_REQUEST = 1022
        const val GET_SEARCH_BY_NAME_REQUEST = 1023
        const val POST_CASH_MONEY_REQUEST = 1024
        const val SET_OPEN_ID_REQUEST = 1025
        const val GET_SMS_CODE_REQUEST = 1026
        const val PUT_SETTING_PASSWORD_REQUEST = 1027
        const val GET_FAVOR_ACCOUNT_LIST_REQUEST = 1028
        const val GET_SEL_NOTICE_REQUEST = 1029
        const val GET_SHOP_SEARCH_BY_ID_REQUEST = 1030
        const val GET_ACT_GOODS_LIST_REQUEST = 1031
        const val GET_GOODS_CAR_NUM_REQUEST = 1032
        const val GET_ACT_THEME_REQUEST = 1033

        /**
         * Item tags (300 to 304) and view types (400 to 403) sit in different hundreds, so either
         * list can grow by up to 95 more entries before reaching the other band.
         */
        const val ITEM_TAG_ADD_SHOP_CAR = 300
        const val ITEM_TAG_DELETE_SHOP_CAR = 301
        const val ITEM_TAG_CHECKBOX_SHOP_CAR = 302
        const val ITEM_TAG_ITEM_CLICK = 303
        const val ITEM_TAG_ITEM_BUTTON_CLICK = 304

        const val ITEM_VIEW_TYPE_WAIT_PAY = 400
        const val ITEM_VIEW_TYPE_WAIT_PICK_UP = 401
        const val ITEM_VIEW_TYPE_COMMON_GOODS = 402
        const val ITEM_VIEW_TYPE_COMMON_GOODS_REFUND = 403

        /**
         * The string keys are matched exactly as written, so changing a value also changes the key
         * that every reader must use.
         */
        const val CLASSIFY_ID = "classify_id"
        const val PHONE = "phone"

        const val BALANCE = "balance"
        const val TOTAL_FEE = "total_fee"
        const val ORDER_TYPE = "order_type"
        const val REFUND_ID = "refund_id"
        /**
         * Unlike the other keys, this value is upper case, and any key written out by hand must
         * match that case.
         */
        const val ORDER_END_SEC = "ORDER_END_SEC"
        const val ORDER_NO = "order_no"

        const val GOODS_ID = "goods_id"
    }
}
