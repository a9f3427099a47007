/*
 * Distinct Int tags from 0 to 4 that mark order action views, running from pay through none.
 */
package com.example.commonlibrary.global

open class TagUtils {

    companion object {
        /*
        View 的 Tag，用来区分是哪种按钮
         */
        const val VIEW_TAG_FOR_ORDER_PAY = 0
        const val VIEW_TAG_FOR_ORDER_CANCEL = 1
        const val VIEW_TAG_FOR_ORDER_RECEIPT = 2
        const val VIEW_TAG_FOR_ORDER_delete = 3
        const val VIEW_TAG_FOR_ORDER_NONE = 4


    }


}
