package app.ads.interstitial

import android.app.Activity
import com.calnovex.elizabeth.R
import com.fensavo.android.fram.presentation.ad.interstitial.base.InterstitialAdHandler

/**
 * The home screen's interstitial.
 */
class HomeAdHandler(activity: Activity) : InterstitialAdHandler(
    activity.getString(R.string.ad_home_interstitial),
    activity.getString(R.string.max_ad_home_interstitial),
    "Home",
    activity
)
