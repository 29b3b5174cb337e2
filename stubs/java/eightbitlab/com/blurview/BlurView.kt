// Stand-in for Dimezis' BlurView 2.x (eightbitlab.com.blurview), which no reachable registry
// serves: the members the app calls. It keeps the settings and draws its background without the
// blur (a renderer is not rebuilt).
package eightbitlab.com.blurview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

class BlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), BlurViewFacade {

    var blurRoot: ViewGroup? = null
        private set
    var blurRadius = 0f
        private set

    fun setupWith(rootView: ViewGroup): BlurViewFacade {
        blurRoot = rootView
        return this
    }

    override fun setFrameClearDrawable(frameClearDrawable: Drawable?): BlurViewFacade {
        // The drawable becomes the view's background, and only when none is set. BlurView instead
        // draws it under the captured content on every frame.
        if (background == null) background = frameClearDrawable?.constantState?.newDrawable()
        return this
    }

    override fun setBlurRadius(radius: Float): BlurViewFacade {
        blurRadius = radius
        return this
    }
}

interface BlurViewFacade {
    fun setFrameClearDrawable(frameClearDrawable: Drawable?): BlurViewFacade

    fun setBlurRadius(radius: Float): BlurViewFacade
}
