/*
 * The companion object shares three Locale.CHINA SimpleDateFormat patterns and one Calendar, so
 * every caller uses these same instances.
 */
package com.belrarex.xfzmsz.utlis

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class UtilTime {
companion object{
    // 默认日期格式（中文）
    val chineseDateFormat = SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA)

    // 常用日期格式
    val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

    // 紧凑型日期格式（无分隔符）
    val compactDateFormat = SimpleDateFormat("yyyyMMdd", Locale.CHINA)

    // 日历实例，用于日期计算
    val calendar: Calendar = Calendar.getInstance()
}
}
