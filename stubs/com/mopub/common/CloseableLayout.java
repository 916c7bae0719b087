// Stand-in for the MoPub SDK's CloseableLayout (com.mopub.common), with the members that
// ads.mopub's close listeners read: listener `a`, close button `c_3`, pending runnable `e` of the
// inner type `b`, and `a()`, the close. Its close button is handed the project's listeners.
package com.mopub.common;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.FrameLayout;

import ads.mopub.CloseDelayedClickListener;
import ads.mopub.CloseLongClickListener;

public class CloseableLayout extends FrameLayout {
    public interface OnCloseListener {
        void onClose();
    }

    public OnCloseListener a;
    public final View c_3;
    public b e;

    public CloseableLayout(Context context) {
        super(context);
        Button closeButton = new Button(context);
        closeButton.setText("Close");
        c_3 = closeButton;
        c_3.setOnClickListener(new CloseDelayedClickListener(this));
        c_3.setOnLongClickListener(new CloseLongClickListener(this));
        addView(c_3, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    // Closes as a click on the close button does.
    public void a() {
        c_3.setEnabled(false);
        playSoundEffect(0);
        if (a != null) {
            a.onClose();
        }
        postDelayed(e = new b(null), (long) ViewConfiguration.getPressedStateDuration());
    }

    // Clears the close button's pressed state once the press has been shown.
    public final class b implements Runnable {
        public b(Object unused) {
        }

        @Override
        public void run() {
            c_3.setPressed(false);
        }
    }
}
