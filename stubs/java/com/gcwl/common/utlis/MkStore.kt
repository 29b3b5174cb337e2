// Stand-in for the private com.gcwl.common key-value store (UserMKHelper, AppMkHelper): the
// members the app calls, kept in SharedPreferences so values last across restarts of the app.
package com.gcwl.common.utlis

import android.content.Context
import android.content.SharedPreferences

open class MkStore(private val fileName: String) {
    private val prefs: SharedPreferences
        get() = requireNotNull(context) { "MkStore.init was not called" }
            .getSharedPreferences(fileName, Context.MODE_PRIVATE)

    fun getString(key: String): String = prefs.getString(key, "") ?: ""

    fun getStringWithDefault(key: String, def: String): String = prefs.getString(key, def) ?: def

    fun getValue(key: String): String = getString(key)

    fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    fun getBooleanWithDefault(key: String, def: Boolean): Boolean = prefs.getBoolean(key, def)

    fun getInt(key: String, def: Int): Int = prefs.getInt(key, def)

    fun getIntWithDefault(key: String, def: Int): Int = prefs.getInt(key, def)

    fun putValue(key: String, value: Any?) {
        val editor = prefs.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            null -> editor.remove(key)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    fun clearAll2() {
        prefs.edit().clear().apply()
    }

    companion object {
        private var context: Context? = null

        @JvmStatic
        fun init(appContext: Context) {
            context = appContext.applicationContext
        }
    }
}

class UserMKHelper private constructor() {
    companion object : MkStore("user_mk") {
        @JvmField
        val instance = this

        @JvmStatic
        fun getInstance(): UserMKHelper.Companion = this
    }
}

class AppMkHelper private constructor() {
    companion object : MkStore("app_mk") {
        @JvmField
        val instance = this
    }
}
