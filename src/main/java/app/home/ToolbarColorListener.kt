/*
 * Applies each animated color value to the collapsing toolbar's content and status bar scrims and
 * to the cover image background, so all three change color together.
 */
package app.home

import android.animation.ValueAnimator
import android.widget.ImageView
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.fensavo.android.fram.presentation.home.view.MainActivity
import com.calnovex.elizabeth.R

class ToolbarColorListener(val activity: MainActivity) : ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(animator: ValueAnimator) {
    // The cast requires an Int-valued animator.
    val color = animator.animatedValue as Int

    activity.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar_layout)?.setContentScrimColor(color)
    activity.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar_layout)?.setStatusBarScrimColor(color)
    activity.findViewById<ImageView>(R.id.cover_image)?.setBackgroundColor(color)
  }
}
