/*
 * Onboarding page with a privacy and terms notice whose links can be tapped. The text is built as
 * HTML from string resources and the application's legalUrlProvider URLs. onResume asks an
 * OnboardingActivity host to re-enter immersive mode.
 */
package app.onboarding

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.App
import com.fensavo.android.fram.presentation.onboarding.OnboardingActivity
import com.calnovex.elizabeth.R
import com.calnovex.elizabeth.RaikkonenAppApplication

class LegalFragment : Fragment() {

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? = inflater.inflate(R.layout.fragment_onboarding_legal, container, false)

  override fun onResume() {
    super.onResume()
    (activity as? OnboardingActivity)?.setImmersiveMode()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    this.view?.findViewById<TextView>(R.id.privacy_textview)?.apply {
      // Throws ClassCastException if App.getInstance() is not a RaikkonenAppApplication.
      val privacyUrl = (App.getInstance() as RaikkonenAppApplication)
          .legalUrlProvider.privacyUrl
      val termsOfUseUrl = (App.getInstance() as RaikkonenAppApplication)
          .legalUrlProvider.termsUrl

      // The result reads as privacy text, privacy link, terms text, then terms link, with each
      // link label wrapped in an anchor whose href String.format fills.
      text = Html.fromHtml((getString(R.string.onboarding_legal_privacy_policy) + " " +
          String.format("<a href=\"%s\">" + getString(R.string.onboarding_legal_privacy_policy_link) + "</a> ", 
          privacyUrl) + " " + getString(R.string.onboarding_legal_terms_of_use) + " " +
          String.format("<a href=\"%s\">" + getString(R.string.onboarding_legal_terms_of_use_link) + "</a> ",
          termsOfUseUrl)))
      // Without LinkMovementMethod the anchors render, but taps do not open them.
      movementMethod = LinkMovementMethod.getInstance()
    }
  }
}
