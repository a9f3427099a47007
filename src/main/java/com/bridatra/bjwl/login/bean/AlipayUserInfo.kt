package com.bridatra.bjwl.login.bean

/**
 * Every field defaults to null, so keys absent from the input stay null.
 */
data class AlipayUserInfo(
    var avatar: String?=null,  //avatar    用户头像地址
    var city: String?=null,  //city 市
    var gender: String?=null,  //gender    性别
    var province: String?=null, //province  省份
    var nick_name: String?=null,  //nick_name   用户昵称
    var user_id: String?=null,  //user_id  支付宝用户id
)
