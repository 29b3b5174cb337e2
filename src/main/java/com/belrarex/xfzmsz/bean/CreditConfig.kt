/*
 * Five credit packages under fixed field names; each omitted one gets its own fresh
 * CreditConfigBean with empty strings and selected 0.
 */
package com.belrarex.xfzmsz.bean

data class CreditConfig(
    val credit_10: CreditConfigBean = CreditConfigBean(),
    val credit_20: CreditConfigBean = CreditConfigBean(),
    val credit_50: CreditConfigBean = CreditConfigBean(),
    val credit_100: CreditConfigBean = CreditConfigBean(),
    val credit_150: CreditConfigBean = CreditConfigBean()
)
