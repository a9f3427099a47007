/*
 * Holds a code and a phone number, both nullable and defaulting to null.
 */
package com.bridatra.bjwl.setting.bean

data class TelParams (var  code:String? = null,var phone:String? = null)
