/*
 * Handles a tap on the promo button. It disables and hides the button, shows a progress bar, and
 * starts the feature toggle on the io scheduler without waiting for it. It then schedules
 * GalnoNoRunnable to open the store listing after five seconds and starts ads right away, so
 * neither step waits for the toggle to finish.
 */
package billing.verify;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import app.promo.model.GalnoNo;
import app.promo.model.ToggleGalnoNoCallable;
import app.sounds.util.AppUtilsKt;

import com.fensavo.android.fram.domain.galnoNo.ToggleGalnoNoUseCase;
import com.fensavo.android.fram.presentation.splash.SplashActivity;
import com.calnovex.elizabeth.R;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.EmptyCompletableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public final class PromoToggleClickListener implements View.OnClickListener {

    public final SplashActivity activity;
    public final GalnoNo galnoNo;

    public PromoToggleClickListener(SplashActivity activity, GalnoNo galnoNo) {
        this.activity = activity;
        this.galnoNo = galnoNo;
    }

    @Override
    public final void onClick(View it) {
        Button promoButton = activity.findViewById(R.id.promo_feature_button);
        if (promoButton != null) {
            // Disabling the button stops further taps from reaching this listener while the toggle
            // is in flight.
            promoButton.setEnabled(false);
        }
        promoButton = activity.findViewById(R.id.promo_feature_button);
        if (promoButton != null) {
            // INVISIBLE: the button keeps its space, so the layout does not shift when the progress
            // bar appears.
            promoButton.setVisibility(View.INVISIBLE);
        }
        ProgressBar loadingView = activity.findViewById(R.id.promo_feature_loading);
        if (loadingView != null) {
            AppUtilsKt.showView(loadingView);
        }

        // Toggles the promo feature in the background, ignoring any error
        ToggleGalnoNoUseCase toggleGalnoNoUseCase = activity.toggleGalnoNoUseCase.getValue();
        String featureId = galnoNo.getId();
        ToggleGalnoNoCallable callable = new ToggleGalnoNoCallable(toggleGalnoNoUseCase, featureId, false);
        Completable toggleCompletable = Completable.fromCallable(callable);
        Predicate<Object> predicate = Functions.alwaysTrue();
        // The alwaysTrue predicate turns any error into a normal completion, so the observer never
        // receives an error.
        Completable errorCompletable = toggleCompletable.onErrorComplete(predicate);
        Scheduler scheduler = Schedulers.io();
        Objects.requireNonNull(scheduler, "scheduler is null");
        EmptyCompletableObserver observer = new EmptyCompletableObserver();
        // Both subscription and delivery run on io; the empty observer ignores completion, so
        // nothing touches the UI from this chain.
        errorCompletable.subscribeOn(scheduler).observeOn(scheduler).subscribe(observer);

        // A no-argument Handler binds to the current thread's Looper, which is the main thread
        // here because click callbacks run on it; the runnable fires after 5000 ms.
        new Handler().postDelayed(new GalnoNoRunnable(activity, galnoNo), 5000);

        activity.initAds();
    }
}
