package app.ads.init;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import app.sounds.util.AppUtilsKt;

import m.i.b.g;

/**
 * Runs when the MAX SDK reports it is initialized. It marks MaxAdsInitializer as initialized, then
 * invokes the stored callback.
 */
public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {
    public final m.i.a.a callback;

    public AppLovinInitListener(m.i.a.a callback) {
        this.callback = callback;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        m.i.a.a callback = this.callback;
        g.d(callback, "$callback");
        g.d(appLovinSdkConfiguration, "configuration");
        AppUtilsKt.logError$default("MAX SDK initialized", null, null, 6);
        // The flag is set before callback.c() runs, so any work the callback starts already sees
        // the SDK as initialized.
        MaxAdsInitializer.initialized.set(true);
        callback.c();
    }
}
