/*
 * Pulls the status code out of an Alipay result string.
 */
package com.belrarex.xfzmsz.bean

/**
 * Parses the Alipay result string "resultStatus={9000};memo={...};result={...}"; resultStatus is
 * null when the string has no such entry.
 */
class PayResult(rawResult: String?) {
    /**
     * A null input also yields null; "resultStatus={9000};memo={}" splits, matches its first
     * piece, and stripping key and braces leaves 9000.
     */
    val resultStatus: String? = rawResult
        ?.split(";")
        ?.map { it.trim() }
        ?.firstOrNull { it.startsWith("resultStatus=") }
        ?.substringAfter("resultStatus=")
        ?.removePrefix("{")
        ?.removeSuffix("}")
}
