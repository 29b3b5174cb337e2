/*
 * A single confirm hook that LogoutDialog invokes after dismissing itself.
 */
package com.belrarex.xfzmsz.dialog

/**
 * What LogoutDialog calls when the user confirms.
 */
interface LogoutDialogCallback {
    fun onStart()
}
