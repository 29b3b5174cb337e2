/*
 * Holds two mode flags and the URLs read across the app. Each URL is a getter, rebuilt on every
 * read from the string resource through BaseApplication.sInstance, so reading one before the
 * application's onCreate fails. The concatenation adds no separator, so server_url must end in a
 * slash: a value ending "/" gives refundApiUrl as that value plus "refund/".
 */
package com.belrarex.xfzmsz

/**
 * Server addresses and app modes. Every address derives from the one setting R.string.server_url
 * (the API, the refund service and the H5 site are paths on it).
 */
object Constants {
    @JvmField
    val instance = this

    var isEnabled = false
    var isGuiyin = false

    val serverUrl: String get() = BaseApplication.sInstance.getString(R.string.server_url)
    val apiBaseUrl: String get() = serverUrl + "api/"
    val secondaryApiUrl: String get() = serverUrl + "api2/"
    val refundApiUrl: String get() = serverUrl + "refund/"
    val h5Url: String get() = serverUrl

    val agreementUrl: String get() = h5Url + "agreement"
    val privacyUrl: String get() = h5Url + "privacy"
    val userAgreementUrl: String get() = h5Url + "vip-agreement"
    val autoPayUrl: String get() = h5Url + "auto-pay"
    val creditRuleUrl: String get() = h5Url + "credit-rule"

    /** The hot search words HomeViewModel.loadHotWords last loaded, handed to the search screen. */
    private val cachedList = ArrayList<String>()

    /**
     * Returns the live list, not a copy, so a caller that fills or clears it changes what every
     * later caller sees.
     */
    fun getCachedList(): ArrayList<String> = cachedList
}
