package app.ads.interstitial

import android.app.Activity
import com.calnovex.elizabeth.R
import com.fensavo.android.fram.presentation.ad.interstitial.base.InterstitialAdHandler

/**
 * The search screen's interstitial.
 */
class SearchAdHandler(activity: Activity) : InterstitialAdHandler(
    activity.getString(R.string.ad_search_interstitial),
    activity.getString(R.string.max_ad_search_interstitial),
    "Search",
    activity
)
