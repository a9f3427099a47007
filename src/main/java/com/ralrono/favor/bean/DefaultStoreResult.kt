/*
 * Groups sellNum, downUp and an optional StoreRecord; defaults give zeros and a null shopInfo.
 */
package com.ralrono.favor.bean

data class DefaultStoreResult(
    val sellNum: Int = 0,
    val downUp: Int = 0,
    val shopInfo: StoreRecord? = null
)
