/*
 * Immutable holder of one store's fields; data-class equality, copy and toString cover all
 * eighteen properties.
 */
package com.ralrono.favor.bean

/**
 * Defaults of empty string or zero allow construction with no arguments, and no field can hold
 * null.
 */
data class StoreRecord(
    val address: String = "",
    val connectNo: String = "",
    val createTime: String = "",
    val deleted: Int = 0,
    val distance: String = "",
    val id: String = "",
    val isDelivery: Int = 0,
    val isOpen: Int = 0,
    val location: String = "",
    val logo: String = "",
    val name: String = "",
    val phone: String = "",
    val schoolId: String = "",
    val schoolName: String = "",
    val shopContent: String = "",
    val shopName: String = "",
    val status: Int = 0,
    val updateTime: String = "",
)
