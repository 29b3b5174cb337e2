package com.belrarex.xfzmsz.dialog

/**
 * Events of [WechatLoginDialog]. Both have empty defaults, so a caller overrides only what it needs.
 */
interface WechatLoginDialogCallback {

    /** The user closed the dialog with its close button. */
    fun onClose() {}

    /**
     * The user chose WeChat and the sign-in has been started. The login code itself arrives later
     * through LiveEventBus ("event_wx_login" / "event_wx_login_vip").
     */
    fun onWechatLogin() {}
}
