/*
 * Handles a thumbs-down in the rating dialog. It dismisses the dialog, logs a "thumb_down_rate"
 * event and a Logcat line, and stores a UserDislikeAppState of true in the app's cache module
 * under a fixed key.
 */
package app.home;

import android.util.Log;
import android.view.View;

import com.fensavo.android.fram.data.config.NorveDorUrlProvider;
import com.fensavo.android.fram.domain.rate.UserDislikeAppState;

import androidx.appcompat.app.AlertDialog;

import app.App;

public final class ThumbsDownClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public ThumbsDownClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        NorveDorUrlProvider.logEvent("thumb_down_rate");
        Log.e("POTATO", "Thumbs down");
        // Any code reading this state must use this exact key; changing it would leave a
        // previously stored state unreachable.
        App.getInstance().cacheModule().put("1cda4d73-4cbe-41a4-adc0-b63c89562e51", new UserDislikeAppState(true));
    }
}
