package com.bridatra.bjwl.seller.bean

/**
 * 活动信息: a store's activity in the seller info of another version (SellerInfoPresenterImpl), an entry of
 * its category column, with the operation sources it shows.
 */
class ActivityInfo(
    var operation_source_list: List<OperationSourceInfo> = emptyList(),
    var isChecked: Boolean = false,
)
