/*
 * Shows one guardian's card. onViewCreated reads a GuardianInfo from the arguments, stores it and
 * loads its image with Glide. It then animates layout changes and attaches a click listener to the
 * card. bindGuardian can later replace the stored info, and with skipImage it only updates the
 * field.
 */
package app.guardian

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.fensavo.android.fram.domain.guardian.GuardianInfo
import com.calnovex.elizabeth.R

class GuardianFragment : Fragment() {

  var guardianInfo: GuardianInfo? = null

  fun bindGuardian(guardianInfo: GuardianInfo, skipImage: Boolean) {
    this.guardianInfo = guardianInfo

    if (skipImage) {
      return
    }

    val avatar = view?.findViewById<ImageView>(R.id.guardian_image)

    val request = Glide.with(this).load(guardianInfo.image)
    request.apply(RequestOptions().centerCrop())
    // Needs a created view. Called before onCreateView, avatar is null and this throws.
    request.into(avatar!!)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = inflater.inflate(R.layout.fragment_guardian_content, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Without a GuardianInfo argument the view stays unbound and gets no transitions or click
    // listener.
    val guardianInfo = arguments?.getSerializable("ARGUMENT_GUARDIAN_INFO") as? GuardianInfo ?: return
    bindGuardian(guardianInfo, false)

    listOf(R.id.guardian_fragment_root_layout, R.id.guardian_card)
        .forEach { this.view?.findViewById<ViewGroup>(it)?.layoutTransition?.enableTransitionType(LayoutTransition.CHANGING) }

    this.view?.findViewById<CardView>(R.id.guardian_card)?.setOnClickListener(CardClickListener(this))
  }
}
