package app.ads.init;

import com.mopub.common.SdkInitializationListener;

import app.sounds.util.AppUtilsKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class MoPubInitListener implements SdkInitializationListener {
    public final Function0 callback;

    public MoPubInitListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onInitializationFinished() {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        AppUtilsKt.logError("MoPub SDK initialized", null, null);
        // As in the MAX listener, the initialized flag is set before callback.invoke(), so the
        // callback always sees it true.
        MoPubAdsInitializer.initialized.set(true);
        callback.invoke();
    }
}
