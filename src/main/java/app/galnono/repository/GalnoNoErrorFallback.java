package app.galnono.repository;

import com.fensavo.android.fram.data.galnoNo.DataGalnoNo;
import com.fensavo.android.fram.data.galnoNo.GalnoNoRepositoryImpl;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.HttpException;

/**
 * Error handler for the promo feature fetch. It returns a replacement stream, so only a 404
 * reaches the subscriber as an error.
 */
public final class GalnoNoErrorFallback implements Function<Throwable, Single<DataGalnoNo>> {
  public final GalnoNoRepositoryImpl repository;

  public GalnoNoErrorFallback(GalnoNoRepositoryImpl repository) {
    this.repository = repository;
  }

  @Override
  public final Single<DataGalnoNo> apply(Throwable it) {
    Intrinsics.checkNotNullParameter(repository, "this$0");
    Intrinsics.checkNotNullParameter(it, "it");
    // A 404 is passed on as an error; any other failure falls back to the last cached JSON.
    if (it instanceof HttpException && ((HttpException) it).code() == 404) {
      // The original HttpException is kept as the cause of the "404" exception.
      return Single.error(new Exception("404", it));
    } else {
      // Reads the JSON that GalnoNoCacheWriter stores under "promo_feature". Both classes
      // must use the same key.
      DataGalnoNo cachedGalnoNo = repository.getGson().fromJson(repository.getCacheModule().getJson(
              "promo_feature"), DataGalnoNo.class);
      return Single.just(cachedGalnoNo);
    }
  }
}
