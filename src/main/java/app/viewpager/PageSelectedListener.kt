/*
 * Adapts ViewPager.OnPageChangeListener to one lambda, forwarding page selections and ignoring
 * scroll events.
 */
package app.viewpager

import androidx.viewpager.widget.ViewPager

class PageSelectedListener(val listener: (Int) -> Unit) : ViewPager.OnPageChangeListener {

  override fun onPageScrollStateChanged(state: Int) = Unit

  override fun onPageScrolled(
    position: Int,
    positionOffset: Float,
    positionOffsetPixels: Int
  ) = Unit

  override fun onPageSelected(position: Int) {
    listener(position)
  }
}
