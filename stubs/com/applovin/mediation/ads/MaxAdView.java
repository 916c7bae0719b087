// Stand-in for the AppLovin MAX SDK's banner view (com.applovin.mediation.ads.MaxAdView), called
// members only: an empty view.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.view.View;

import com.applovin.mediation.MaxAdListener;

public class MaxAdView extends View {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /**
     * Empty here, whereas MAX would fetch and show a banner.
     */
    public void loadAd() {
    }
}
