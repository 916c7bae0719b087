package app.ads.interstitial

import android.app.Activity
import com.calnovex.elizabeth.R
import com.fensavo.android.fram.presentation.ad.interstitial.base.InterstitialAdHandler

/**
 * The guardian screen's interstitial.
 */
class GuardianAdHandler(activity: Activity) : InterstitialAdHandler(
    activity.getString(R.string.ad_guardian_interstitial),
    activity.getString(R.string.max_ad_guardian_interstitial),
    "Guardian",
    activity
)
