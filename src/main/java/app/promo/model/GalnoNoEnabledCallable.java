package app.promo.model;

import com.fensavo.android.fram.domain.galnoNo.IsGalnoNoEnabledUseCase;

import java.util.concurrent.Callable;

import kotlin.jvm.JvmClassMappingKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads the stored state for one promo feature. The key is built from "promo_feature_" and the id,
 * as in ToggleGalnoNoCallable.
 */
public final class GalnoNoEnabledCallable implements Callable<Boolean> {
  public final IsGalnoNoEnabledUseCase useCase;
  public final String galnoNoId;

  public GalnoNoEnabledCallable(IsGalnoNoEnabledUseCase useCase, String galnoNoId) {
    this.useCase = useCase;
    this.galnoNoId = galnoNoId;
  }

  @Override
  public final Boolean call() {
    Intrinsics.checkNotNullParameter(useCase, "this$0");
    Intrinsics.checkNotNullParameter(galnoNoId, "$galnoNoId");
    GalnoNoState cachedState = (GalnoNoState) useCase.getCacheModule().get("promo_feature_" + galnoNoId, JvmClassMappingKt.getKotlinClass(GalnoNoState.class));
    // Enabled unless a stored state says otherwise.
    return (cachedState == null || cachedState.getEnabled() == null) ? Boolean.TRUE : cachedState.getEnabled();
  }
}
