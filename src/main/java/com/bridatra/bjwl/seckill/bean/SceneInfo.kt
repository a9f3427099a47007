/*
 * Mutable holder for one scene record; all twelve properties take part in equals, hashCode and
 * copy.
 */
package com.bridatra.bjwl.seckill.bean

data class SceneInfo(
    var amount: Int = 0,
    var begin: String? = null,
    var scene: String? = null,
    var id: String? = null,
    var time: Int = 0,
    var end: String? = null,
    var createTime: String? = null,
    var discount: Float = 0f,
    var online: Boolean = false,
    var school: String? = null,
    var isCheck: Boolean = false,
    var state: String? = null
)
