package com.ralrono.sports.data.annotation

/**
 * 存储用的 key
 */
object ValueKey {
    //第一次打开
    const val isFirst = "app_is_first_open"

    //MMKV 存储的 key
    const val MMKV_APP_KEY = "app_mmkv_storage"
}
