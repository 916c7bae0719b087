// Stand-in for the MoPub SDK's MoPubInterstitial (com.mopub.mobileads), called members only:
// it loads at once and reports ready; show() shows nothing and reports the ad dismissed on the
// main looper.
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class MoPubInterstitial {
    public interface InterstitialAdListener {
        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    private InterstitialAdListener interstitialAdListener;
    private boolean ready;

    public MoPubInterstitial(Activity activity, String adUnitId) {
    }

    public InterstitialAdListener getInterstitialAdListener() {
        return interstitialAdListener;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.interstitialAdListener = listener;
    }

    public void load() {
        // The ad is ready at once and no listener is called, where the SDK loads over the network
        // and then reports onInterstitialLoaded or onInterstitialFailed.
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready) {
            return;
        }
        ready = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (interstitialAdListener != null) {
                    interstitialAdListener.onInterstitialDismissed(MoPubInterstitial.this);
                }
            }
        });
    }
}
