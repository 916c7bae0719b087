package app.guardian

import androidx.viewpager2.widget.ViewPager2
import com.fensavo.android.fram.presentation.guardian.GuardianActivity

/**
 * Picks the first pending pair whose second value equals the position, or clears currentSound when
 * none matches.
 */
class GuardianPageListener(val activity: GuardianActivity) : ViewPager2.OnPageChangeCallback() {
  // Marks the fragment registered for the given page position as the current one
  override fun onPageSelected(position: Int) {
    val adapter = activity.getAdapter()
    adapter.currentSound = adapter.pendingSounds.firstOrNull { it.second == position }?.first
  }
}
