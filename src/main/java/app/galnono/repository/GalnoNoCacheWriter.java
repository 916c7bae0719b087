package app.galnono.repository;

import com.fensavo.android.fram.data.galnoNo.DataGalnoNo;
import com.fensavo.android.fram.data.galnoNo.GalnoNoRepositoryImpl;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stores each fetched promo feature as JSON under "promo_feature". GalnoNoErrorFallback reads
 * the same key, so both must change together.
 */
public final class GalnoNoCacheWriter implements io.reactivex.functions.Consumer {
  public final GalnoNoRepositoryImpl repository;

  public GalnoNoCacheWriter(GalnoNoRepositoryImpl repository) {
    this.repository = repository;
  }

  @Override
  public final void accept(Object obj) {
    DataGalnoNo it = (DataGalnoNo) obj;
    Intrinsics.checkNotNullParameter(repository, "this$0");
    Intrinsics.checkNotNullExpressionValue(it, "it");
    repository.getCacheModule().putJson("promo_feature", repository
            .getGson().toJson(it));
  }
}
