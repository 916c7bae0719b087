/*
 * Applies the fetched remote configuration on the splash screen. It maps the configured app mode
 * string to an AppMode, stores that mode and the ad mode in NorveDorSettings, and then either
 * starts ads or fetches the promo feature. The promo result goes to GalnoNoConsumer and any fetch
 * failure goes to PromoFetchErrorConsumer, both on the main thread.
 */
package billing.verify;

import app.App;
import app.norvedor.model.NorveDorModel;
import app.norvedor.settings.NorveDorSettings;
import app.promo.model.GalnoNoEnabledMapper;

import com.fensavo.android.fram.domain.norveDor.AdMode;
import com.fensavo.android.fram.domain.norveDor.AppMode;
import com.fensavo.android.fram.domain.galnoNo.FetchGalnoNoUseCase;
import com.fensavo.android.fram.presentation.splash.SplashActivity;
import com.calnovex.elizabeth.RaikkonenAppApplication;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public final class SplashConfigConsumer implements Consumer {

    public final SplashActivity activity;

    public SplashConfigConsumer(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        NorveDorModel norveDorModel = (NorveDorModel) obj;
        // The app name from the URL provider is the base key that every accepted mode string is
        // built from.
        String appKey = ((RaikkonenAppApplication) App.getInstance()).norveDorUrlProvider.getAppName();
        String appModeKey = norveDorModel.getAppMode();
        AppMode appMode;
        // With app name N, the string N maps to DEFAULT, N-guardian to GUARDIAN and N-alt to ALT;
        // anything else, including null, maps to DISABLED, since Objects.equals handles null.
        if (Objects.equals(appModeKey, appKey)) {
            appMode = AppMode.DEFAULT;
        } else if (Objects.equals(appModeKey, appKey + "-guardian")) {
            appMode = AppMode.GUARDIAN;
        } else if (Objects.equals(appModeKey, appKey + "-alt")) {
            appMode = AppMode.ALT;
        } else {
            appMode = AppMode.DISABLED;
        }
        // Both modes are written to static fields on NorveDorSettings, so they take effect
        // process-wide.
        NorveDorSettings.appMode = appMode;
        AdMode adMode = norveDorModel.getAdMode();
        NorveDorSettings.adMode = adMode;
        // When shouldShowGalnoNo is false, no promo request is made and ads start at once.
        if (!activity.shouldShowGalnoNo()) {
            activity.initAds();
        } else {
            // Fetches the promo feature off the main thread and handles the result on it
            FetchGalnoNoUseCase fetchGalnoNoUseCase = activity.fetchGalnoNoUseCase.getValue();
            Single galnoNoSource = fetchGalnoNoUseCase.getGalnoNoRepository().fetchGalnoNo();
            GalnoNoEnabledMapper mapper = new GalnoNoEnabledMapper(fetchGalnoNoUseCase);
            // The fetched value passes through GalnoNoEnabledMapper before reaching
            // GalnoNoConsumer.
            Single galnoNoSingle = galnoNoSource.flatMap(mapper);
            galnoNoSingle.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new GalnoNoConsumer(activity), new PromoFetchErrorConsumer(activity));
        }
    }
}
