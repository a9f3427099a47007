/*
 * Holds nullable address, building, name and phone strings, each defaulting to null.
 */
package com.bridatra.bjwl.errands.bean

data class StartAddressParamsInfo(var address: String? = null,var building: String? = null,
                                  var name: String? = null, var phone: String? = null)
