/*
 * Checks server rules through the view models: VIP only after a paid order, the quota code for
 * generation, and SMS code login. The @Before keeps the VipViewModel that HomeJobs.visitor()
 * returns, whose visitorAlias already holds the visitor answer. Where a request should leave
 * LiveData unchanged, settle waits on the clock instead of on a value.
 */
package com.belrarex.xfzmsz.model

import com.belrarex.xfzmsz.HomeJobs
import com.belrarex.xfzmsz.TestSupport
import com.belrarex.xfzmsz.TestSupport.waitFor
import com.gcwl.common.utlis.UserMKHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The rules the jobs rest on, through the view models and the stand-in API server. */
@RunWith(RobolectricTestRunner::class)
class ViewModelRulesTest {

    private lateinit var vip: VipViewModel

    @Before
    fun visitor() {
        vip = HomeJobs.visitor()
    }

    /** Lets a request that changes no LiveData finish. */
    private fun settle() {
        // The condition depends only on the clock, so the wait lasts at least 1.5 seconds. A value
        // still null after that is taken as no answer.
        val end = System.currentTimeMillis() + 1500
        waitFor { System.currentTimeMillis() > end }
    }

    @Test
    fun vipComesOnlyFromAnOrderTheGatewayPaid() {
        assertFalse(vip.visitorAlias.value!!.user_info.is_vip)
        vip.getPayConfig()
        waitFor { vip.payConfigAlias.value != null }
        val plan = vip.payConfigAlias.value!!.data.alipay_conf.year!!

        vip.aliPay(plan.money, plan.code)
        waitFor { vip.aliPayFlow.value != null }
        val order = vip.aliPayFlow.value!!.order_num
        // The payment body must contain order_num, which ties the payment string to this order.
        assertTrue(vip.aliPayFlow.value!!.body.contains(order))

        vip.queryAlipaySucess(order)
        settle()
        // Querying before the order is paid leaves queryAlipayFlow null, and a fresh getVisitor
        // still reports is_vip false.
        assertNull(vip.queryAlipayFlow.value)
        vip.getVisitor()
        settle()
        assertFalse(vip.visitorAlias.value!!.user_info.is_vip)

        // markPaid returns true for a known order. Only after it does the same query answer and
        // getVisitor report is_vip with a vip_date.
        assertTrue(TestSupport.server.api.markPaid(order))
        vip.queryAlipaySucess(order)
        waitFor { vip.queryAlipayFlow.value != null }
        vip.getVisitor()
        waitFor { vip.visitorAlias.value!!.user_info.is_vip }
        assertTrue(vip.visitorAlias.value!!.user_info.vip_date.isNotEmpty())
    }

    @Test
    fun aiGenerationAnswersTheQuotaCodeToANonVipWithoutCredits() {
        val ai = AiCreateViewModel()
        ai.convertPhoto("aGVsbG8=")
        waitFor { ai.getConvertPhotoResult().value != null }
        val refused = ai.getConvertPhotoResult().value!!
        assertFalse(refused.isOk)
        // The visitor has neither VIP nor credits, so generation is refused with code 101, isOk
        // false and an empty img_url.
        assertEquals(101, refused.code)
        assertEquals("", refused.img_url)
    }

    @Test
    fun smsLoginRefusesAWrongCodeAndAcceptsTheIssuedOne() {
        val me = MeViewModel()
        val phone = "13800000001"
        me.getSmsCode(phone)
        waitFor { TestSupport.server.api.lastSmsCode(phone) != null }

        // Picks a code certain to differ from the issued one: 000000, or 111111 if the server
        // issued 000000.
        me.userPhoneLogin(phone, "000000".takeIf { it != TestSupport.server.api.lastSmsCode(phone) } ?: "111111")
        waitFor { me.phoneLoginResult.value != null }
        assertEquals(false, me.phoneLoginResult.value)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast())
        // A refused login leaves APP_IS_WX_LOGIN false, reading false when unset. The issued code
        // then sets it true.
        assertFalse(UserMKHelper.getBooleanWithDefault("APP_IS_WX_LOGIN", false))

        me.userPhoneLogin(phone, TestSupport.server.api.lastSmsCode(phone))
        waitFor { me.phoneLoginResult.value == true }
        assertTrue(UserMKHelper.getBooleanWithDefault("APP_IS_WX_LOGIN", false))
    }
}
