/*
 * Holds a tab name, an Int type defaulting to 1, and a mutable checked flag starting false.
 */
package com.bridatra.bjwl.mvvm

data class StringPopuBean(var tabName:String="" ,var type:Int =1,var isChecked:Boolean =false)
