package app.ads.init;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import app.sounds.util.AppUtilsKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs when the MAX SDK reports it is initialized. It marks MaxAdsInitializer as initialized, then
 * invokes the stored callback.
 */
public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {
    public final Function0 callback;

    public AppLovinInitListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(appLovinSdkConfiguration, "configuration");
        AppUtilsKt.logError("MAX SDK initialized", null, null);
        // The flag is set before callback.invoke() runs, so any work the callback starts already sees
        // the SDK as initialized.
        MaxAdsInitializer.initialized.set(true);
        callback.invoke();
    }
}
