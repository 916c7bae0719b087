/*
 * onAdHidden passes the stored handler to the companion's onAdClosed, the same call
 * MoPubInterstitialCallback makes on dismissal, so both SDKs close an interstitial through one
 * path.
 */
package app.ads.interstitial.listener;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.fensavo.android.fram.presentation.ad.interstitial.base.InterstitialAdHandler;

/**
 * Hands the MAX interstitial's close to its handler.
 */
public final class MaxInterstitialCallback implements MaxAdListener {
    public final InterstitialAdHandler handler;

    public MaxInterstitialCallback(InterstitialAdHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        InterstitialAdHandler.Companion.onAdClosed(handler);
    }
}
