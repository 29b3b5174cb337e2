/*
 * Animator listener that makes its target view visible once a fade-in animation ends.
 */
package com.belrarex.xfzmsz.ext

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class FadeInListener : AnimatorListenerAdapter() {
    /**
     * Must be assigned before the animation ends, or reading the lateinit property throws.
     */
    lateinit var view: View
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
        super.onAnimationEnd(animation, isReverse)

    }

}
