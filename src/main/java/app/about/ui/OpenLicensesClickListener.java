/*
 * Opens the open-source licenses screen from the about page when its view is tapped.
 */
package app.about.ui;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.fensavo.android.fram.presentation.about.AboutActivity;
import com.calnovex.elizabeth.R;

import kotlin.jvm.internal.Intrinsics;

public final class OpenLicensesClickListener implements View.OnClickListener {
  public final AboutActivity activity;

  public OpenLicensesClickListener(AboutActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    // The title is set through a static setter before the activity starts, so this call must come
    // first for the licenses screen to show it.
    OssLicensesMenuActivity.setActivityTitle(activity.getString(
            R.string.about_open_source_licenses));
    activity.startActivity(new Intent(activity, OssLicensesMenuActivity.class));
  }
}
