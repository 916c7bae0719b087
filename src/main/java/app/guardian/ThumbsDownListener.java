/*
 * Handles a thumbs-down in the rating dialog by closing it, logging analytics and a debug line,
 * and storing a dislike state in the app's cache module.
 */
package app.guardian;

import android.util.Log;
import android.view.View;

import app.App;

import com.fensavo.android.fram.data.config.NorveDorUrlProvider;
import com.fensavo.android.fram.domain.rate.UserDislikeAppState;

import androidx.appcompat.app.AlertDialog;

public final class ThumbsDownListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public ThumbsDownListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        NorveDorUrlProvider.logEvent("thumb_down_rate");
        Log.e("POTATO", "Thumbs down");
        // The state is stored under this fixed key, so any code that reads the dislike state back
        // must use the same key.
        App.getInstance().cacheModule().put("1cda4d73-4cbe-41a4-adc0-b63c89562e51", new UserDislikeAppState(true));
    }
}
