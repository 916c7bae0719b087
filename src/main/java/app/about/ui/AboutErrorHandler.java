/*
 * Reacts to a failed load on the about screen as an RxJava Consumer: it receives the Throwable,
 * hides the loading spinner and the feature list, then logs the error and records it with
 * Crashlytics.
 */
package app.about.ui;

import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.sounds.util.AppUtilsKt;

import com.fensavo.android.fram.presentation.about.AboutActivity;
import com.calnovex.elizabeth.R;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.functions.Consumer;

public final class AboutErrorHandler implements Consumer<Object> {
  public final AboutActivity activity;

  public AboutErrorHandler(AboutActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void accept(Object obj) {
    Throwable it = (Throwable) obj;
    ProgressBar aboutLoading = activity.findViewById(R.id.about_loading);
    // findViewById returns null when the id is not in the current layout, so each hide is guarded
    // and a missing view is skipped.
    if (aboutLoading != null) {
      AppUtilsKt.hideView(aboutLoading);
    }
    RecyclerView aboutRecycler = activity.findViewById(R.id.about_recycler);
    if (aboutRecycler != null) {
      AppUtilsKt.hideView(aboutRecycler);
    }
    AppUtilsKt.logError("You've done a mistake, stop pogging", it, null);
    FirebaseCrashlytics.getInstance().recordException(it);
  }
}
