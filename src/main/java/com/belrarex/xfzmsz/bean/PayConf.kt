/*
 * Outer payment-config wrapper; data defaults to an empty PayConfData.
 */
package com.belrarex.xfzmsz.bean

data class PayConf(
    val data: PayConfData = PayConfData()
)
