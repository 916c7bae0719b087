/*
 * Onboarding page offering a remove-ads purchase. The button and the bottom image both route
 * clicks through listeners that hold this fragment. startPurchase tracks an analytics event and
 * builds a GooglePlayGeneralPurchaseBillingManager for the application's product id. It then
 * subscribes success and failure consumers to the launched billing flow. onResume re-enters
 * immersive mode on an OnboardingActivity host.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.App
import app.analytics.events.RemoveAdsOnboardingClickEvent
import app.sounds.util.logError
import com.fensavo.android.fram.domain.billing.GooglePlayGeneralPurchaseBillingManager
import com.fensavo.android.fram.presentation.onboarding.OnboardingActivity
import com.calnovex.elizabeth.R
import com.calnovex.elizabeth.RaikkonenAppApplication

class RemoveAdsFragment : Fragment() {

  fun startPurchase() {
    RemoveAdsOnboardingClickEvent().track()
    logError("Remove Ads Onboarding button click")

    val productIdProvider = (App.getInstance() as RaikkonenAppApplication).productIdProvider
    // When detached from an activity, the purchase is skipped, but the event has already been
    // tracked and logged.
    val activity = activity ?: return
    val billingManager = GooglePlayGeneralPurchaseBillingManager(activity, productIdProvider.productId)

    // Both consumers receive this fragment and the same billingManager that launched the flow.
    with(billingManager.launchBillingFlow()) {
      subscribe(
          PurchaseSuccessConsumer(this@RemoveAdsFragment, billingManager),
          BillingFailureConsumer(this@RemoveAdsFragment, billingManager)
      )
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? = inflater.inflate(R.layout.fragment_onboarding_remove_ads, container, false)

  override fun onResume() {
    super.onResume()
    (activity as? OnboardingActivity)?.setImmersiveMode()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    this.view?.findViewById<Button>(R.id.remove_ads_button)?.apply {
      setOnClickListener(RemoveAdsButtonClickListener(this@RemoveAdsFragment))
    }

    this.view?.findViewById<ImageView>(R.id.bottom_image)?.apply {
      setOnClickListener(RemoveAdsImageClickListener(this@RemoveAdsFragment))
    }
  }
}
