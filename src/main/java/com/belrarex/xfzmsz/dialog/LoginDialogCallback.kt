package com.belrarex.xfzmsz.dialog

/**
 * Marker for callbacks handed to a login dialog; the WeChat login dialog's own callback is
 * [WechatLoginDialogCallback].
 */
interface LoginDialogCallback
