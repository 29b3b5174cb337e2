/*
 * Builds and shows a full-screen dimmed dialog that holds an envelope image with a round close
 * button in its top-left corner. showEnvelope sizes a card from the screen width. Tapping the
 * image dismisses the dialog and then runs onClaim, while the close button only dismisses. A
 * wobble animation runs while the dialog is shown, and the dismiss listener cancels it however the
 * dialog closes.
 */
package com.belrarex.xfzmsz.activity

import android.animation.ObjectAnimator
import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.belrarex.xfzmsz.R

/** VIP 信封弹框：左上角关闭，点击信封图片领取。 */
object OfficialVipEnvelopeDialog {

    fun showEnvelope(
        activity: WebViewActivity,
        onClaim: () -> Unit,
    ) {
        val density = activity.resources.displayMetrics.density

        val dialog = Dialog(activity)
        val root = FrameLayout(activity)

        // 卡片宽度不超过 340dp，且左右至少各留 16dp
        val cardW = minOf(dpToPx(density, 340), activity.resources.displayMetrics.widthPixels - dpToPx(density, 32))
        // Height keeps a fixed 1.09 ratio to the width; for example, density 3 on a 1080px-wide
        // screen gives cardW = min(1020, 984) = 984 and cardH = 1072.
        val cardH = (cardW * 1.09f).toInt()
        val card = FrameLayout(activity).apply {
            layoutParams = FrameLayout.LayoutParams(
                cardW,
                cardH,
                Gravity.CENTER,
            )
        }
        root.addView(card)

        val imageView = ImageView(activity).apply {
            setImageResource(R.drawable.official_vip_envelope)
            scaleType = ImageView.ScaleType.FIT_CENTER
            contentDescription = "限时领取VIP，立即领取"
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
            )
        }
        card.addView(imageView)

        // 关闭：白底圆形黑色 ×，位于卡片左上角内侧
        val closeSz = dpToPx(density, 44)
        val closeBtn = TextView(activity).apply {
            text = "×"
            textSize = 32f
            gravity = Gravity.CENTER
            setTextColor(Color.BLACK)
            setTypeface(typeface, Typeface.BOLD)
            contentDescription = "关闭红包"
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(Color.WHITE)
            }
            elevation = dpToPx(density, 16).toFloat()
        }
        val closeLp = FrameLayout.LayoutParams(closeSz, closeSz, Gravity.TOP or Gravity.START).apply {
            // The inset scales with the card width (a 984px card gives 78px), so the button keeps
            // the same relative position as the card resizes.
            leftMargin = (cardW * 0.08f).toInt()
            topMargin = dpToPx(density, 3)
        }
        card.addView(closeBtn, closeLp)

        // The isShowing check means onClaim runs at most once per dialog, even if taps arrive
        // after it has been dismissed.
        imageView.setOnClickListener {
            if (dialog.isShowing) {
                dialog.dismiss()
                onClaim()
            }
        }
        closeBtn.setOnClickListener { dialog.dismiss() }

        dialog.setContentView(root)
        // Taps on the dimmed area do nothing, so the dialog closes through the close button, the
        // image, or back.
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setDimAmount(0.65f)
        }

        val anim = ObjectAnimator.ofFloat(imageView, "rotation", 0f, -3f, 3f, -2f, 2f, 0f).apply {
            duration = 900L
            repeatCount = ObjectAnimator.INFINITE
            startDelay = 300
        }
        dialog.setOnDismissListener { anim.cancel() }

        dialog.show()
        // Sizing the window after show makes it fill the screen, so the root FrameLayout can
        // center the card.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        anim.start()
    }

    private fun dpToPx(density: Float, dp: Int): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 3dp at density
        // 1.5 gives 4.5 + 0.5 = 5px rather than 4.
        return (dp * density + 0.5f).toInt()
    }
}
