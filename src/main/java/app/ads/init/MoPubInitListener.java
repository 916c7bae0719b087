package app.ads.init;

import com.mopub.common.SdkInitializationListener;

import app.sounds.util.AppUtilsKt;

import m.i.b.g;

public final class MoPubInitListener implements SdkInitializationListener {
    public final m.i.a.a callback;

    public MoPubInitListener(m.i.a.a callback) {
        this.callback = callback;
    }

    @Override
    public final void onInitializationFinished() {
        m.i.a.a callback = this.callback;
        g.d(callback, "$callback");
        AppUtilsKt.logError$default("MoPub SDK initialized", null, null, 6);
        // As in the MAX listener, the initialized flag is set before callback.c(), so the callback
        // always sees it true.
        MoPubAdsInitializer.initialized.set(true);
        callback.c();
    }
}
