/*
 * Opens the user's mail app so they can suggest an audio clip by email. On click, it reads the app
 * name from the application's URL provider, builds an address from it, records a
 * SuggestAudioButtonEvent, and fills in a SENDTO intent with subject and body from string
 * resources. The intent is shown through a chooser. Any exception along the way is logged and
 * recorded in Crashlytics instead of crashing the screen.
 */
package ui.suggest;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fensavo.android.fram.presentation.suggestAudio.SuggestAudioActivity;
import com.calnovex.elizabeth.R;
import com.calnovex.elizabeth.RaikkonenAppApplication;

import app.App;
import app.analytics.events.SuggestAudioButtonEvent;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;

public final class SuggestAudioClickListener implements View.OnClickListener {
    public final SuggestAudioActivity activity;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        try {
            // Casts the global instance to the app's Application subclass; any other type throws
            // here and ends in the catch block.
            final String appName = ((RaikkonenAppApplication) App.getInstance()).norveDorUrlProvider.getAppName();
            final String mailString = "feedback+" + appName + "@mail.example";
            // Tracked before the intent is built, so the event counts even when no mail app then
            // opens.
            new SuggestAudioButtonEvent().track();
            // The address goes both into the URI and into the EXTRA_EMAIL array, covering mail
            // apps that read either one.
            Intent intent = new Intent("android.intent.action.SENDTO", Uri.fromParts(activity.getString(R.string.suggest_audio_mail_scheme), mailString, null)).putExtra("android.intent.extra.EMAIL", new String[]{mailString});
            Intrinsics.checkNotNullExpressionValue(intent, "Intent(ACTION_SENDTO, fr\u2026AIL, arrayOf(mailString))");
            // Gives a subject like "<subject> - <app_name> (<appName>)", so feedback from
            // different apps can be told apart.
            intent.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.suggest_audio_mail_subject) + " - " + activity.getString(R.string.app_name) + " (" + appName + ")");
            intent.putExtra("android.intent.extra.TEXT", activity.getString(R.string.suggest_audio_mail_text));
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.suggest_audio_intent_chooser_title)));
        } catch (Exception e) {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            String message = e.getMessage();
            if (message == null) {
                // Crashlytics gets a fixed text when the exception has no message, so the log call
                // never gets null.
                message = "no_message_for_exception";
            }
            crashlytics.log(message);
            crashlytics.recordException(e);
        }
    }

    public SuggestAudioClickListener(SuggestAudioActivity activity) {
        this.activity = activity;
    }
}
