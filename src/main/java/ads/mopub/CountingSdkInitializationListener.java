/*
 * Waits for a given number of initialization callbacks and then forwards one single callback to
 * the wrapped listener on the main thread. Each call to onInitializationFinished counts down; the
 * call that brings the count to zero or below posts the forward. The wrapped listener is cleared
 * after it fires, so it is called at most once.
 */
package ads.mopub;

import android.os.Handler;
import android.os.Looper;

import com.mopub.common.Preconditions;
import com.mopub.common.SdkInitializationListener;

public class CountingSdkInitializationListener implements SdkInitializationListener {
    public SdkInitializationListener listener;
    /**
     * Calls still awaited; with a count of 3, the third call fires, and with 0 the first call
     * already fires.
     */
    public int remaining;

    public CountingSdkInitializationListener(SdkInitializationListener sdkInitializationListener, int count) {
        Preconditions.checkNotNull(sdkInitializationListener);
        this.listener = sdkInitializationListener;
        this.remaining = count;
    }

    @Override // com.mopub.common.SdkInitializationListener
    public void onInitializationFinished() {
        this.remaining--;
        if (this.remaining <= 0) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    // Calls that come after the count is used up still post runnables, but these
                    // find a null listener and do nothing.
                    if (CountingSdkInitializationListener.this.listener != null) {
                        CountingSdkInitializationListener.this.listener.onInitializationFinished();
                        CountingSdkInitializationListener.this.listener = null;
                    }
                }
            });
        }
    }
}
