package app.ads.interstitial

import android.app.Activity
import com.calnovex.elizabeth.R
import com.fensavo.android.fram.presentation.ad.interstitial.base.InterstitialAdHandler

/**
 * The favorites screen's interstitial.
 */
class FavoritesAdHandler(activity: Activity) : InterstitialAdHandler(
    activity.getString(R.string.ad_favorites_interstitial),
    activity.getString(R.string.max_ad_favorites_interstitial),
    "Favorites",
    activity
)
