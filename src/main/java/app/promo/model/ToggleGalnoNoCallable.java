package app.promo.model;

import com.fensavo.android.fram.domain.galnoNo.ToggleGalnoNoUseCase;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stores the on/off choice for one promo feature. The key is built from "promo_feature_" and its
 * id, and GalnoNoEnabledCallable reads it back.
 */
public final class ToggleGalnoNoCallable implements Callable {
  public final ToggleGalnoNoUseCase useCase;
  public final String galnoNoId;
  public final boolean enabled;

  public ToggleGalnoNoCallable(ToggleGalnoNoUseCase useCase, String galnoNoId,
                                    boolean enabled) {
    this.useCase = useCase;
    this.galnoNoId = galnoNoId;
    this.enabled = enabled;
  }

  @Override
  public final Object call() {
    Intrinsics.checkNotNullParameter(useCase, "this$0");
    Intrinsics.checkNotNullParameter(galnoNoId, "$galnoNoId");
    useCase.getCacheModule().put("promo_feature_" + galnoNoId,
            new GalnoNoState(enabled));
    return kotlin.Unit.INSTANCE;
  }
}
