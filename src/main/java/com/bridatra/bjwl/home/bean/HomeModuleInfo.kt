/*
 * Pairs a module's name string with an integer type code.
 */
package com.bridatra.bjwl.home.bean

data class HomeModuleInfo(var name:String, var type:Int)
