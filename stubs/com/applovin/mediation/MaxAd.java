// Stand-in for the AppLovin MAX SDK's MaxAd (com.applovin.mediation): a type only.
package com.applovin.mediation;

public interface MaxAd {
}
