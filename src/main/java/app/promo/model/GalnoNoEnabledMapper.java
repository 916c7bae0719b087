/*
 * Acts as a flatMap-style RxJava function: for each fetched item it returns a Single that emits
 * the combined GalnoNo once the enabled lookup completes.
 */
package app.promo.model;

import com.fensavo.android.fram.data.galnoNo.DataGalnoNo;
import com.fensavo.android.fram.domain.galnoNo.FetchGalnoNoUseCase;

import io.reactivex.Single;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * For each fetched promo feature, looks up its enabled flag by id and combines both into a
 * GalnoNo.
 */
public final class GalnoNoEnabledMapper implements Function {
  public final FetchGalnoNoUseCase useCase;

  public GalnoNoEnabledMapper(FetchGalnoNoUseCase useCase) {
    this.useCase = useCase;
  }

  @Override
  public final Object apply(Object obj) {
    DataGalnoNo it = (DataGalnoNo) obj;
    Intrinsics.checkNotNullParameter(useCase, "this$0");
    Intrinsics.checkNotNullParameter(it, "it");
    // The lookup by id gives a Single of Boolean; mapping it with a GalnoNoResultCombiner that
    // holds this item keeps each flag paired with its own data.
    Single<Boolean> isGalnoNoEnabledUseCase = useCase.isGalnoNoEnabledUseCase()
            .execute(it.getId());
    GalnoNoResultCombiner combinedResult = new GalnoNoResultCombiner(useCase, it);
    return isGalnoNoEnabledUseCase.map(combinedResult);
  }
}
