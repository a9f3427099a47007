/*
 * Mutable record of one delivery order: people, route, timestamps, stage and income amounts.
 */
package com.bridatra.bjwl.order.bean

/**
 * All parameters have defaults, so it builds with no arguments: empty strings, zero numbers.
 */
data class DeliveryBean(
        var baseIncome:Int = 0,
        var delivery:String = "",
        var deliveryName:String = "",
        var deliveryPhone:String = "",
        var deliveryStage:Int = 0,
        var deliveryConfirmTime:String = "",
        var deliveryCompleteTime:String = "",
        var deliveryTime:String = "",
        var destination:String = "",
        var id:String = "",
        var income:Int = 0,
        var orderNo:String = "",
        var startingPoint:String = "",
        var state:String = "",
        var tipIncome:Int = 0
)
