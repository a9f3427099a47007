/*
 * Holds app version data as mutable properties; text properties default to null, and forceUpdate
 * and newVersion default to false.
 */
package com.bridatra.bjwl.version.bean

data class VersionInfo (
        var appType:String? = null,
        var appVersion: String? = null,
        var createTime: String? = null,
        var deviceType: String? = null,
        var forceUpdate: Boolean = false,
        var newVersion: Boolean = false,
        var upUrl:String? = null,
        var upContent:String? = null
)
