package app.galnono.repository;

import com.fensavo.android.fram.data.config.NorveDorUrlProvider;
import com.fensavo.android.fram.data.galnoNo.DataGalnoNo;
import com.fensavo.android.fram.data.galnoNo.GalnoNoRepositoryImpl;

import l.a.i_2;
import l.a.o.c;

import m.i.b.g;

import retrofit2.HttpException;

/**
 * Error handler for the promo feature fetch. It returns a replacement stream, so only a 404
 * reaches the subscriber as an error.
 */
public final class GalnoNoErrorFallback implements c {
  public final GalnoNoRepositoryImpl repository;

  public GalnoNoErrorFallback(GalnoNoRepositoryImpl repository) {
    this.repository = repository;
  }

  @Override
  public final Object apply(Object obj) {
    GalnoNoRepositoryImpl repository = this.repository;
    Throwable it = (Throwable) obj;
    g.d(repository, "this$0");
    g.d(it, "it");
    // A 404 is passed on as an error; any other failure falls back to the last cached JSON.
    if (it instanceof HttpException && ((HttpException) it).code() == 404) {
      // The original HttpException is kept as the cause of the "404" exception.
      return NorveDorUrlProvider.DefaultImpls.onAssembly(
              new l.a.p.e.d.b(new l.a.p.b.a.d(new Exception("404", it))));
    } else {
      // Reads the JSON that GalnoNoCacheWriter stores under "promo_feature". Both classes
      // must use the same key.
      DataGalnoNo cachedGalnoNo = repository.gson.getValue().b(repository.cacheModule.getValue().getString(
              "promo_feature"), DataGalnoNo.class);
      return i_2.d(cachedGalnoNo);
    }
  }
}
