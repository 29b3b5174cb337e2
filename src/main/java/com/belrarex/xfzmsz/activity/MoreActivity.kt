/*
 * Shows a plain screen with black system bars, a back button that closes it, and a version label
 * filled with the app's version name through a format string.
 */
package com.belrarex.xfzmsz.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.utlis.DeviceUtils

/**
 * 更多
 */
class MoreActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor= Color.BLACK
        window.navigationBarColor= Color.BLACK
        // SYSTEM_UI_FLAG_VISIBLE clears the other visibility flags, so both system bars are shown.
        window.decorView.systemUiVisibility= View.SYSTEM_UI_FLAG_VISIBLE
        setContentView(R.layout.activity_more)

        findViewById<View>(R.id.btnMoreBack).setOnClickListener {
            goBack(it)
        }

        findViewById<TextView>(R.id.tvMoreVersion).text = getString(
            R.string.more_version,
            DeviceUtils.getVersionName(this)
        )
    }

    fun goBack(view: View) {
        finish()
    }
}
