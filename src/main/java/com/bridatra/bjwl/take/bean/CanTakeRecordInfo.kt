package com.bridatra.bjwl.take.bean

/**
 * 可代取记录实体
 */
data class CanTakeRecordInfo(
        var appointTime: String? = null,
        var avatar: String? = null,
        var name: String? = null,
        var id: String? = null,
        var isChecked: Boolean = false)
