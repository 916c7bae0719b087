package app.promo.model;

import com.fensavo.android.fram.domain.galnoNo.IsGalnoNoEnabledUseCase;

import java.util.concurrent.Callable;

import m.i.b.g;
import m.i.b.i_2;

/**
 * Reads the stored state for one promo feature. The key is built from "promo_feature_" and the id,
 * as in ToggleGalnoNoCallable.
 */
public final class GalnoNoEnabledCallable implements Callable {
  public final IsGalnoNoEnabledUseCase useCase;
  public final String galnoNoId;

  public GalnoNoEnabledCallable(IsGalnoNoEnabledUseCase useCase, String galnoNoId) {
    this.useCase = useCase;
    this.galnoNoId = galnoNoId;
  }

  @Override
  public final Object call() {
    IsGalnoNoEnabledUseCase useCase = this.useCase;
    String galnoNoId = this.galnoNoId;
    g.d(useCase, "this$0");
    g.d(galnoNoId, "$galnoNoId");
    GalnoNoState cachedState = (GalnoNoState) useCase.cache.getValue().getObject(g
            .g("promo_feature_", galnoNoId), i_2.a(GalnoNoState.class));
    // Enabled unless a stored state says otherwise.
    return (cachedState == null || cachedState.enabled == null) ? Boolean.TRUE : cachedState.enabled;
  }
}
