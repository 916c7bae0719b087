package app.soundlist

import androidx.fragment.app.FragmentManager
import com.fensavo.android.fram.domain.fetchCandidate.model.NoiseMaker
import com.fensavo.android.fram.presentation.soundList.view.SoundListFragment
import j.l.b.d0

class SoundPagerAdapter(
  val noiseMakers: List<NoiseMaker>,
  fragmentManager: FragmentManager
) : d0(fragmentManager) {

  var selectedPosition: Int = 0
  val fragmentCache: MutableMap<Int, SoundListFragment> = mutableMapOf()

  /**
   * An empty noiseMakers list gives a pager with no pages.
   */
  override fun getCount() = noiseMakers.size
  override fun getPageTitle(position: Int) = noiseMakers[position].shortName
  /**
   * POSITION_NONE makes the pager treat every page as gone on a data change, so all pages are
   * rebuilt.
   */
  override fun getItemPosition(obj: Any) = POSITION_NONE
}
