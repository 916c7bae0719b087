// Stand-in for the AppLovin MAX SDK's MaxAdListener (com.applovin.mediation), with the member the
// stand-in calls: the ad was hidden (closed).
package com.applovin.mediation;

public interface MaxAdListener {
    void onAdHidden(MaxAd ad);
}
