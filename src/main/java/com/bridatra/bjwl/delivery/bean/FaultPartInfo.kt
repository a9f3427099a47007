/*
 * Mutable name with a checked flag; defaults are null and unchecked.
 */
package com.bridatra.bjwl.delivery.bean

data class FaultPartInfo(var name: String? = null,
                         var isChecked: Boolean = false){

}
