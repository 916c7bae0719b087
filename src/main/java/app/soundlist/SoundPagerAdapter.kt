/*
 * Pager with one SoundListFragment per NoiseMaker, passed as the "CANDIDATE" argument and titled
 * by shortName. Fragments are recorded in fragmentCache by position.
 */
package app.soundlist

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.fensavo.android.fram.domain.fetchCandidate.model.NoiseMaker
import com.fensavo.android.fram.presentation.soundList.view.SoundListFragment

class SoundPagerAdapter(
  val noiseMakers: List<NoiseMaker>,
  fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager) {

  @JvmField
  var selectedPosition: Int = 0
  @JvmField
  val fragmentCache: MutableMap<Int, SoundListFragment> = mutableMapOf()

  override fun getCount() = noiseMakers.size

  /**
   * A new SoundListFragment for the noise maker at position, kept in fragmentCache.
   */
  override fun getItem(position: Int): Fragment {
    val fragment = SoundListFragment()
    fragment.arguments = Bundle().apply { putSerializable("CANDIDATE", noiseMakers[position]) }
    // A later getItem for the same position overwrites the entry, so the map keeps the newest
    // fragment per position.
    fragmentCache[position] = fragment
    return fragment
  }

  override fun getPageTitle(position: Int) = noiseMakers[position].shortName
  /**
   * POSITION_NONE makes notifyDataSetChanged recreate every page rather than reuse existing
   * fragments.
   */
  override fun getItemPosition(obj: Any) = POSITION_NONE
}
