/*
 * Receives the loaded list of about features as an RxJava Consumer, hides the loading spinner and
 * appends each feature to the activity's adapter.
 */
package app.about.ui;

import android.widget.ProgressBar;

import com.fensavo.android.fram.data.aboutFeature.DataAboutFeature;
import com.fensavo.android.fram.presentation.about.AboutActivity;
import com.calnovex.elizabeth.R;

import java.util.List;

import app.sounds.util.AppUtilsKt;

import io.reactivex.functions.Consumer;

public final class AboutFeaturesConsumer implements Consumer<Object> {
  public final AboutActivity activity;

  public AboutFeaturesConsumer(AboutActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void accept(Object obj) {
    List<DataAboutFeature> features = (List<DataAboutFeature>) obj;
    ProgressBar aboutLoading = activity.findViewById(R.id.about_loading);
    if (aboutLoading != null) {
      AppUtilsKt.hideView(aboutLoading);
    }
    AboutAdapter adapter = activity.adapter.getValue();
    // Features are added one at a time in list order; an empty list adds nothing, but the spinner
    // is still hidden.
    for (DataAboutFeature feature : features) {
      adapter.addAboutFeature(feature);
    }
  }
}
