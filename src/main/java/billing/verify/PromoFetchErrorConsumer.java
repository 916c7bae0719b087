/*
 * As a raw Consumer it accepts any Object, so any error value fits. SplashActivity.initAds then
 * picks the ad SDK and schedules the next screen.
 */
package billing.verify;

import com.fensavo.android.fram.presentation.splash.SplashActivity;

/**
 * Ignores the error and starts ads, so a failed promo fetch still lets startup go on.
 */
public final class PromoFetchErrorConsumer implements io.reactivex.functions.Consumer {

    public final SplashActivity activity;

    public PromoFetchErrorConsumer(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        activity.initAds();
    }
}
