package com.belrarex.xfzmsz.utlis

object UnicodeUtil {
    fun decodeUnicode(unicodeStr: String): String {
        // 替换可能存在的双重转义
        val processedStr = unicodeStr.replace("\\\\u", "\\u")

        // 使用正则表达式处理
        val regex = Regex("\\\\u([0-9a-fA-F]{4})")
        return regex.replace(processedStr) { matchResult ->
            val hexCode = matchResult.groupValues[1]
            hexCode.toInt(16).toChar().toString()
        }
    }
}
