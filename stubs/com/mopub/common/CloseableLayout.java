// Stand-in for the MoPub SDK's CloseableLayout (com.mopub.common), with the members that
// ads.mopub's close listeners read: the close listener and button, the pending runnable that
// unsets the button's pressed state, and performClose(). Its close button is handed the project's
// listeners.
package com.mopub.common;

import android.content.Context;
import android.view.Gravity;
import android.view.SoundEffectConstants;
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

    public OnCloseListener onCloseListener;
    public final View closeButton;
    public UnsetPressedState unsetPressedState;

    public CloseableLayout(Context context) {
        super(context);
        // The close control is a text Button labelled Close, where the SDK's layout draws a close
        // icon in its corner.
        Button button = new Button(context);
        button.setText("Close");
        closeButton = button;
        closeButton.setOnClickListener(new CloseDelayedClickListener(this));
        closeButton.setOnLongClickListener(new CloseLongClickListener(this));
        addView(closeButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    // Closes as a click on the close button does.
    public void performClose() {
        closeButton.setEnabled(false);
        playSoundEffect(SoundEffectConstants.CLICK);
        if (onCloseListener != null) {
            onCloseListener.onClose();
        }
        postDelayed(unsetPressedState = new UnsetPressedState(), ViewConfiguration.getPressedStateDuration());
    }

    // Clears the close button's pressed state once the press has been shown.
    public final class UnsetPressedState implements Runnable {
        @Override
        public void run() {
            closeButton.setPressed(false);
        }
    }
}
