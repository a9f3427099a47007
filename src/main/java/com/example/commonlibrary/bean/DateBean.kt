package com.example.commonlibrary.bean

data class DateBean(var day: Int = 0, var sign: Boolean = false, var month: Int = 0, var week: Int = 0)
