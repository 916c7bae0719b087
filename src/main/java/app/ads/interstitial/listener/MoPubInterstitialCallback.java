/*
 * A failed load goes to onMoPubLoadFailed together with MoPub's error code, and a dismissal goes
 * to onAdClosed, the call MaxInterstitialCallback makes on hide. The handler is fixed at
 * construction, so each callback serves exactly one handler.
 */
package app.ads.interstitial.listener;

import com.fensavo.android.fram.presentation.ad.interstitial.base.InterstitialAdHandler;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

/**
 * Hands the MoPub interstitial's close and load failure to its handler.
 */
public final class MoPubInterstitialCallback implements MoPubInterstitial.InterstitialAdListener {
    public final InterstitialAdHandler handler;

    public MoPubInterstitialCallback(InterstitialAdHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        InterstitialAdHandler.Companion.onMoPubLoadFailed(handler, errorCode);
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        InterstitialAdHandler.Companion.onAdClosed(handler);
    }
}
