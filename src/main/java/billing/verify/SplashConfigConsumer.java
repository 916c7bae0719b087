package billing.verify;

import app.AppContextProvider;
import app.norvedor.model.NorveDorModel;
import app.norvedor.settings.NorveDorSettings;
import app.promo.model.GalnoNoEnabledMapper;

import com.fensavo.android.fram.data.galnoNo.GalnoNoRepository;
import com.fensavo.android.fram.domain.norveDor.AdMode;
import com.fensavo.android.fram.domain.norveDor.AppMode;
import com.fensavo.android.fram.domain.galnoNo.FetchGalnoNoUseCase;
import com.fensavo.android.fram.presentation.splash.SplashActivity;
import com.calnovex.elizabeth.RaikkonenAppApplication;

import io.reactivex.internal.operators.single.SingleFlatMap;

import java.util.Objects;

/**
 * Applies the loaded config: derives the app mode from its key, stores the ad mode, then either
 * starts ads or fetches the promo feature.
 */
public final class SplashConfigConsumer implements l.a.o.b {

    public final SplashActivity activity;

    public SplashConfigConsumer(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object obj) {
        NorveDorModel norveDorModel = (NorveDorModel) obj;
        int flags = SplashActivity.defaultFlags;
        String appKey = ((RaikkonenAppApplication) AppContextProvider.getApplication()).appInfo.getAppKey();
        String appModeKey = norveDorModel.appModeKey;
        AppMode appMode;
        // The key must equal the app key exactly or with a suffix; for app key "x", "x-guardian"
        // gives GUARDIAN, "x-alt" gives ALT and any other value gives DISABLED.
        if (Objects.equals(appModeKey, appKey)) {
            appMode = AppMode.DEFAULT;
        } else if (Objects.equals(appModeKey, appKey + "-guardian")) {
            appMode = AppMode.GUARDIAN;
        } else if (Objects.equals(appModeKey, appKey + "-alt")) {
            appMode = AppMode.ALT;
        } else {
            appMode = AppMode.DISABLED;
        }
        NorveDorSettings.appMode = appMode;
        AdMode adMode = norveDorModel.adMode;
        NorveDorSettings.adMode = adMode;
        // Ads start here only when no promo is due; on the promo path the promo handlers call
        // initAds instead.
        if (!activity.shouldShowGalnoNo()) {
            activity.initAds();
        } else {
            // Fetches the promo feature off the main thread and handles the result on it
            FetchGalnoNoUseCase fetchGalnoNoUseCase = (FetchGalnoNoUseCase) activity.fetchGalnoNoUseCase.getValue();
            l.a.i_2 galnoNoSource = ((GalnoNoRepository) fetchGalnoNoUseCase.galnoNoRepository.getValue()).getGalnoNo();
            GalnoNoEnabledMapper mapper = new GalnoNoEnabledMapper(fetchGalnoNoUseCase);
            l.a.i_2 galnoNoSingle = new SingleFlatMap<>(galnoNoSource, mapper);
            // The error handler always calls initAds, so a failed promo fetch does not keep ads
            // from starting.
            galnoNoSingle.i(l.a.q.a.a_4).e(l.a.m.a.a.a()).g(new GalnoNoConsumer(activity), new SplashErrorConsumer2(activity));
        }
    }
}
