/*
 * The Throwable itself is ignored. The repository's gson parses the text stored under "norve_dor"
 * back into a DataNorveDor, and the stream goes on as a successful Single, so nothing downstream
 * sees the error.
 */
package app.base.common.core.data.norvedor;

import com.fensavo.android.fram.data.norveDor.DataNorveDor;
import com.fensavo.android.fram.data.norveDor.NorveDorRepositoryImpl;

import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * Error handler for the config fetch: goes on with the config that CacheWriter stored last.
 */
public final class FallbackMapper implements Function<Throwable, Single<DataNorveDor>> {
  public final NorveDorRepositoryImpl repository;

  public FallbackMapper(NorveDorRepositoryImpl repository) {
    this.repository = repository;
  }

  @Override
  public final Single<DataNorveDor> apply(Throwable it) {
    DataNorveDor cachedNorveDor = repository.getGson().fromJson(
            repository.getCacheModule().getJson("norve_dor"), DataNorveDor.class);
    return Single.just(cachedNorveDor);
  }
}
