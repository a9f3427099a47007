/*
 * Recharge values where amount, shareMoney and money default to zero, while id and member may be
 * null.
 */
package com.bridatra.bjwl.home.bean

data class RechargeInfo(var amount:Int = 0,
                        var id:String ?= null,
                        var member:String ?= null,
                        var shareMoney:Int = 0,
                        var money:Int = 0)
