package com.example.commonlibrary.bean

/**
 *description   :学校信息
 */
open class SchoolInfo(
    var address: String="",
    var color: String="",
    var createdDate: String="",
    var id: String="",
    var logo: String="",
    var mapPoint: String="",
    var mapRange: String="",
    var modifiedDat: String="",
    var name: String="",
    var payTypes: String="",
    var state: Boolean=false,
    var isCheck:Boolean=false,
    var location:String=""
)
