/*
 * Shared stateless listener whose click does nothing; it is installed on the bottom image after a
 * successful purchase.
 */
package app.onboarding;

import android.view.View;

public final class BottomImageClickListener implements View.OnClickListener {

    public static final BottomImageClickListener INSTANCE = new BottomImageClickListener();

    @Override
    public final void onClick(View view) {
    }
}
