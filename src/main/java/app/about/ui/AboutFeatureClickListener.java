/*
 * Handles a tap on one feature row of the about list. It logs an analytics event carrying the
 * feature's package name, then launches that app if it is installed or opens its Play Store
 * listing otherwise. The holder's adapter supplies the activity that starts either screen. Any
 * exception from either launch is caught, logged and recorded with Crashlytics rather than thrown
 * to the click dispatcher.
 */
package app.about.ui;

import android.app.Activity;
import android.view.View;

import com.fensavo.android.fram.data.aboutFeature.DataAboutFeature;
import com.fensavo.android.fram.data.config.NorveDorUrlProvider;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.sounds.util.AppUtilsKt;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

public final class AboutFeatureClickListener implements View.OnClickListener {
  public final DataAboutFeature aboutFeature;
  public final AboutAdapter.AboutViewHolder owner;

  public AboutFeatureClickListener(DataAboutFeature aboutFeature, AboutAdapter.AboutViewHolder owner) {
    this.aboutFeature = aboutFeature;
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    Intrinsics.checkNotNullParameter(aboutFeature, "$aboutFeature");
    Intrinsics.checkNotNullParameter(owner, "this$0");
    String packageName = aboutFeature.getPackageName();
    NorveDorUrlProvider.logEvent("about_option_click",
            MapsKt.mapOf(new Pair<>("package_name", packageName)));
    try {
      // Open the app if it is installed, otherwise its store listing.
      if (AppUtilsKt.isPackageInstalled(packageName)) {
        Activity activity = owner.adapter.activity;
        activity.startActivity(activity.getPackageManager()
                .getLaunchIntentForPackage(packageName));
      } else {
        AppUtilsKt.openPlayStoreListing(owner.adapter.activity, packageName);
      }
    } catch (Exception exception) {
      FirebaseCrashlytics crashReporter = FirebaseCrashlytics.getInstance();
      String message = exception.getMessage();
      // Crashlytics log needs a string, so a fixed text is logged when the exception carries no
      // message.
      if (message == null) {
        message = "no_message_for_exception";
      }
      crashReporter.log(message);
      crashReporter.recordException(exception);
    }
  }
}
