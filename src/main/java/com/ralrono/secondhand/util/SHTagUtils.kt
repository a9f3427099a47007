/*
 * Holds shared constants, mostly integer tags and a few string keys. The request tags are passed
 * into SHApiDataFactory calls and come back as the type argument of NetCallBack, where the view
 * models branch on them.
 */
package com.ralrono.secondhand.util

import com.example.commonlibrary.global.TagUtils

class SHTagUtils : TagUtils(){
    companion object {

        const val ID = "id"
        const val POSITION = "position"
        const val ITEM_TAG_DELETE_PIC = 300
        const val ITEM_TAG_TYPE_CAMERA = 301
        const val ITEM_TAG_TYPE_PICTURE = 302
        const val ITEM_TAG_ITEM_CLICK = 3030
        const val ITEM_TAG_TOP_CLICK = 3031
        const val ITEM_TAG_RESEND_CLICK = 3032
        const val ITEM_TAG_FINISH_CLICK = 3033

        const val EVENT_MAP_ADDRESS_POI = 2000

        /**
         * The view models tell replies apart by tag value alone, so each request tag must stay
         * distinct.
         */
        const val QINIU_TOKEN_REQUEST = 1001
        const val GET_SHOW_CARD_LIST_REQUEST = 1002
        const val GET_SHOW_CARD_MY_LIST_REQUEST = 1003
        const val PUT_CARD_FINISH_REQUEST = 1004
        const val PUT_CARD_TOP_REQUEST = 1005
        const val PUT_CARD_RESEND_REQUEST = 1006
        const val PUT_CARD_DELETE_REQUEST = 1007
        const val PUT_CARD_DETAIL_REQUEST = 1008
        const val POST_CARD_TIP_OFF_REQUEST = 1009
        const val GET_SCHOOL_CARD_REQUEST = 1010
        const val GET_HAS_RED_DOT_REQUEST = 1011

        /**
         * This tag sits below the 1001 to 1011 range, and SHPublishViewModel uses it to pick out
         * the save reply in its own callbacks.
         */
        const val POST_SHOW_CARD_SAVE_REQUEST = 1000
        const val FROM = "topic_from"
    }
}
