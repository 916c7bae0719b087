/*
 * Checks each fetched config against the packageName given at construction and then builds the
 * model, choosing its AdMode either from the config or from the current setting.
 */
package app.base.common.core.data.norvedor;

import app.norvedor.model.NorveDorModel;
import app.norvedor.settings.NorveDorSettings;

import com.fensavo.android.fram.data.norveDor.DataNorveDor;
import com.fensavo.android.fram.data.norveDor.NorveDorException;
import com.fensavo.android.fram.data.norveDor.NorveDorRepositoryImpl;
import com.fensavo.android.fram.domain.norveDor.AdMode;

import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * Maps the fetched config to a NorveDorModel when its code starts with the app's key; any other
 * code fails with a NorveDorException carrying the fetched message and button text.
 */
public final class FeatureFlatMapper implements Function<DataNorveDor, Single<NorveDorModel>> {
  public final NorveDorRepositoryImpl repository;
  public final String packageName;

  public FeatureFlatMapper(NorveDorRepositoryImpl repository, String packageName) {
    this.repository = repository;
    this.packageName = packageName;
  }

  @Override
  public final Single<NorveDorModel> apply(DataNorveDor it) {
    String app = it.getApp();
    // A null app fails as well. The test is a prefix match, so with packageName "a.b" an app of
    // "a.b.c" passes and "x.a.b" fails.
    if (app == null || !app.startsWith(packageName)) {
      return Single.error(new NorveDorException(app, it.getMessage(), it.getButton()));
    }
    // A missing ad mode keeps whatever NorveDorSettings already holds. A present one must match an
    // AdMode constant name exactly, or valueOf throws IllegalArgumentException out of apply.
    AdMode adMode = it.getAdMode() == null ? NorveDorSettings.adMode : AdMode.valueOf(it.getAdMode());
    return Single.just(new NorveDorModel(app, adMode));
  }
}
