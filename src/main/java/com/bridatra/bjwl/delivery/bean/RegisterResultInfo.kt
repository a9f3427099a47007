/*
 * Holds msg, audit and describe strings, each nullable and defaulting to null.
 */
package com.bridatra.bjwl.delivery.bean

data class RegisterResultInfo(var msg: String? = null, var audit: String?= null, var describe: String? = null)
