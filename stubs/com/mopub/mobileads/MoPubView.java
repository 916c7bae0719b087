// Stand-in for the MoPub SDK's banner view (com.mopub.mobileads.MoPubView), called members only:
// an empty view.
package com.mopub.mobileads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MoPubView extends View {
    private String adUnitId;

    public MoPubView(Context context) {
        super(context);
    }

    public MoPubView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Does nothing, where the SDK's loadAd fetches a banner for the ad unit and shows it.
     */
    public void loadAd() {
    }

    public void destroy() {
    }
}
