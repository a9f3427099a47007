package com.bridatra.bjwl.splash

/**
 * 启动画面图片信息
 */
data class SplashImageInfo(
        var enabled: Boolean = false,
        var imageUrl: String? = null,
        var linkUrl: String? = null,
        var linkType: Int = 0)
