package com.example.commonlibrary.bean

/**
 *description   :学校信息
 */
data class SchoolInfo(
    var address: String="",
    val color: String="",
    val createdDate: String="",
    val id: String="",
    val logo: String="",
    val mapPoint: String="",
    val mapRange: String="",
    val modifiedDat: String="",
    val name: String="",
    val payTypes: String="",
    val state: Boolean=false,
    val isCheck:Boolean=false,
    val location:String=""
)
