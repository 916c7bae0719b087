package app.galnono.repository;

import com.fensavo.android.fram.data.galnoNo.DataGalnoNo;
import com.fensavo.android.fram.data.galnoNo.GalnoNoRepositoryImpl;

import m.i.b.g;

/**
 * Stores each fetched promo feature as JSON under "promo_feature". GalnoNoErrorFallback reads
 * the same key, so both must change together.
 */
public final class GalnoNoCacheWriter implements l.a.o.b {
  public final GalnoNoRepositoryImpl repository;

  public GalnoNoCacheWriter(GalnoNoRepositoryImpl repository) {
    this.repository = repository;
  }

  @Override
  public final void a(Object obj) {
    GalnoNoRepositoryImpl repository = this.repository;
    DataGalnoNo it = (DataGalnoNo) obj;
    g.d(repository, "this$0");
    g.c(it, "it");
    repository.cacheModule.getValue().putString("promo_feature", repository
            .gson.getValue().f(it));
  }
}
