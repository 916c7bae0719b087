/*
 * Adds to the per-network initialization callback a second callback that receives the adapter
 * configurations keyed by string once they are all initialized.
 */
package ads.mopub;

import com.mopub.common.AdapterConfiguration;
import com.mopub.common.OnNetworkInitializationFinishedListener;
import com.mopub.mobileads.MoPubErrorCode;

import java.util.Map;

public interface NetworkInitializationListener extends OnNetworkInitializationFinishedListener {
    void onAdapterConfigurationsInitialized(Map<String, AdapterConfiguration> adapterConfigurations);

    @Override
    void onNetworkInitializationFinished(Class<? extends AdapterConfiguration> adapter, MoPubErrorCode errorCode);
}
