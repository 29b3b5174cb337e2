package com.belrarex.xfzmsz.activity

import com.belrarex.xfzmsz.dialog.WechatLoginDialogCallback

// Callback passed to the login dialog shown from VipOpenActivity.
internal class VipOpenLoginDialogCallback : WechatLoginDialogCallback
