// Stand-in for the AppLovin MAX SDK's MaxInterstitialAd (com.applovin.mediation.ads), called
// members only: it loads at once and reports ready; showAd() shows nothing and reports the ad
// hidden on the main looper.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private MaxAdListener listener;
    private boolean ready;

    /**
     * Both arguments are ignored here, so every ad unit id behaves the same.
     */
    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(String placement) {
        if (!ready) {
            return;
        }
        ready = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdHidden(new MaxAd() {
                    });
                }
            }
        });
    }
}
