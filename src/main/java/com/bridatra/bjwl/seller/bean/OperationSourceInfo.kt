package com.bridatra.bjwl.seller.bean

/**
 * An operation source of a store's activity (ActivityInfo.operation_source_list), handed to
 * ISellerInfoView.setActivityInfo; its callers read no field of it.
 */
class OperationSourceInfo
