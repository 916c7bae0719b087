package com.fensavo.android.fram.presentation.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * An [AppBarLayout.Behavior] that can block user triggered events, such as dragging.
 *
 */
class BlockableAppBarLayoutBehavior(context: Context, attrs: AttributeSet) :
    AppBarLayout.Behavior(context, attrs) {

    /**
     * Set this to false to prevent user interaction from triggering collapse and expansion events.
     * Events that are automatically triggered will still be enabled.
     */
    @JvmField
    var scrollEnabled: Boolean = true

    /**
     * While scrolling is disabled, touches are never intercepted, so dragging the bar has no
     * effect.
     */
    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean =
        scrollEnabled && super.onInterceptTouchEvent(parent, child, ev)

    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean {
        // Nested scrolls are refused when disabled, so content scrolling cannot move the bar then.
        return scrollEnabled && super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type)
    }
}
