package com.belrarex.xfzmsz.bean

/**
 * Shared shape of alipay_conf and weixin_conf; a plan the server leaves out stays null.
 */
data class PayConfPlans(
    val month: PayConfigBean? = null,
    val year: PayConfigBean? = null,
    val permanent: PayConfigBean? = null
)
