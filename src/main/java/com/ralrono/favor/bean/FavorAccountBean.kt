package com.ralrono.favor.bean

/**
 * *--@用途: 优惠账户记录Bean
 */
data class FavorAccountBean(
    val balance: Int = 0,
    val beforeBalance: Int = 0,
    val createTime: String = "",
    val cushBankNo: String = "",
    val cushStatus: Int = 0,
    val id: String = "",
    val memberId: String = "",
    val money: Int = 0,
    val orderNo: String = "",
    val status: Int = -1
)
