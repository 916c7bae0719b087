/*
 * Runs as a side-effect consumer on each fetched DataNorveDor: the repository's gson turns it into
 * JSON text and the repository's cache module stores it under the fixed key.
 */
package app.base.common.core.data.norvedor;

import com.fensavo.android.fram.data.norveDor.DataNorveDor;
import com.fensavo.android.fram.data.norveDor.NorveDorRepositoryImpl;

import io.reactivex.functions.Consumer;

/**
 * Stores each fetched config as JSON under "norve_dor". FallbackMapper reads the same key.
 */
public final class CacheWriter implements Consumer<DataNorveDor> {
  public final NorveDorRepositoryImpl repository;

  public CacheWriter(NorveDorRepositoryImpl repository) {
    this.repository = repository;
  }

  @Override
  public final void accept(DataNorveDor it) {
    repository.getCacheModule().putJson("norve_dor", repository.getGson().toJson(it));
  }
}
