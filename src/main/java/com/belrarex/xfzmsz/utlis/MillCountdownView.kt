/*
 * Builds a horizontal, vertically centred row from the countdown_style layout and fills its four
 * TextViews from a CountDownRunnable through a TaskListener. Each tick with at least 1 ms left
 * goes to updateDisplay, which splits the remaining time into hours, minutes, seconds and
 * milliseconds. A tick below 1 ms, or the runner's finish, resets every field to "00". Finish also
 * forwards to countDownListener when one is set.
 */
package com.belrarex.xfzmsz.utlis

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.belrarex.xfzmsz.R

public class MillCountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val root: View
    private val daysView: TextView
    private val hoursView: TextView
    private val minutesView: TextView
    private val secondsView: TextView

    interface CountDownListener {
        fun finish()
    }

    private var countDownListener: CountDownListener? = null

    private val countDownRunnable: CountDownRunnable

    init {
        // 加载布局
        root = LayoutInflater.from(context).inflate(R.layout.countdown_style, this, true)
        setOrientation(HORIZONTAL)
        setGravity(Gravity.CENTER_VERTICAL)
        // 获取控件引用
        daysView = root.findViewById(R.id.tvDays)
        hoursView = root.findViewById(R.id.tvHours)
        minutesView = root.findViewById(R.id.tvMinutes)
        secondsView = root.findViewById(R.id.tvSeconds)
        // The listener is attached to the local runnable before it is stored in countDownRunnable,
        // so the stored runnable already reports to these views.
        val runnable = CountDownRunnable(1)

        runnable.setTaskListener(object : TaskListener {
            override fun onTick(millis: Long) {
                // The check covers zero and negative values as well, so a late or overshooting
                // tick never shows a negative number.
                if (millis < 1) {
                    daysView.text = "00"
                    minutesView.text = "00"
                    secondsView.text = "00"
                    hoursView.text = "00"
                } else {
                    updateDisplay(millis)
                }

            }

            override fun finish() {
                daysView.text = "00"
                minutesView.text = "00"
                secondsView.text = "00"
                hoursView.text = "00"
                // The safe call makes this a no-op when no listener has been set.
                countDownListener?.finish()
            }
        })
        countDownRunnable = runnable
    }

    /**
     * 更新显示数字
     * @param totalMillis 剩余时间（毫秒）
     */
    private fun updateDisplay(totalMillis: Long) {
        // For example, 3,723,456 ms gives hours 1, minutes 123,456 / 60,000 = 2, seconds 3,456 /
        // 1,000 = 3 and ms 456.
        val hours = totalMillis / (1000 * 60 * 60)
        val minutes = (totalMillis % (1000 * 60 * 60)) / (1000 * 60)
        val seconds = (totalMillis % (1000 * 60)) / 1000
        val ms = totalMillis % 1000
        // The views are filled shifted by one unit: hours go to daysView, minutes to hoursView,
        // seconds to minutesView, and milliseconds, padded to three digits, go to secondsView.
        secondsView.text = String.format("%03d",ms)//毫秒
        daysView.text = String.format("%02d", hours)//时
        hoursView.text = String.format("%02d", minutes)//分
        minutesView.text = String.format("%02d", seconds)//秒

    }

}
