/*
 * Models a refund VIP lookup outcome: found info, empty with optional message, or failure with
 * required message.
 */
package com.belrarex.xfzmsz.model

import com.belrarex.xfzmsz.bean.CustomerRefundVipInfo

sealed class CustomerRefundQueryResult {
    data class Found(val vipInfo: CustomerRefundVipInfo) : CustomerRefundQueryResult()
    data class Empty(val message: String?) : CustomerRefundQueryResult()
    data class Failed(val message: String) : CustomerRefundQueryResult()
}
