/*
 * Handles a failure to load the remote configuration on the splash screen. It sets the app mode to
 * DISABLED and shows the error layout. When the error is a NorveDorException, it also fills that
 * layout's message and button labels with the exception's texts.
 */
package billing.verify;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.norvedor.settings.NorveDorSettings;
import app.sounds.util.AppUtilsKt;

import com.fensavo.android.fram.data.norveDor.NorveDorException;
import com.fensavo.android.fram.domain.norveDor.AppMode;
import com.fensavo.android.fram.presentation.splash.SplashActivity;
import com.calnovex.elizabeth.R;

import io.reactivex.functions.Consumer;

import kotlin.text.StringsKt;

public final class SplashErrorConsumer implements Consumer {

    public final SplashActivity activity;

    public SplashErrorConsumer(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;

        // Written before any view work, so the mode is DISABLED even if the layout below is
        // missing.
        NorveDorSettings.appMode = AppMode.DISABLED;
        // Only a NorveDorException supplies a message and button text; any other error yields
        // two nulls, so the labels keep their current text.
        String[] dataArray = (error instanceof NorveDorException) ? new String[]{((NorveDorException) error).getMessageText(), ((NorveDorException) error).getButtonText()} : new String[]{null, null};
        String message = dataArray[0];
        String button = dataArray[1];

        // The layout is shown for every error type, not only NorveDorException.
        LinearLayout shitLayout = activity.findViewById(R.id.shit_layout);
        if (shitLayout != null) {
            AppUtilsKt.showView(shitLayout);
        }

        // Blank text counts as absent. For example, a message of only spaces leaves the label
        // unchanged, just as null does.
        if (!(message == null || StringsKt.isBlank(message))) {
            TextView messageView = activity.findViewById(R.id.shit_layout_message);
            if (messageView != null) {
                messageView.setText(message);
            }
        }

        if (!(button == null || StringsKt.isBlank(button))) {
            Button buttonView = activity.findViewById(R.id.shit_update);
            if (buttonView != null) {
                buttonView.setText(button);
            }
        }

    }
}
