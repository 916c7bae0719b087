/*
 * Runs as the map step on the enabled-flag Single, turning one Boolean into the final GalnoNo for
 * the item captured at construction.
 */
package app.promo.model;

import com.fensavo.android.fram.data.galnoNo.DataGalnoNo;
import com.fensavo.android.fram.domain.galnoNo.FetchGalnoNoUseCase;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the GalnoNo from the fetched remote data and the enabled flag.
 */
public final class GalnoNoResultCombiner implements io.reactivex.functions.Function {
  public final DataGalnoNo galnoNo;
  public final FetchGalnoNoUseCase useCase;

  public GalnoNoResultCombiner(FetchGalnoNoUseCase useCase, DataGalnoNo galnoNo) {
    this.useCase = useCase;
    this.galnoNo = galnoNo;
  }

  @Override
  public final Object apply(Object obj) {
    Boolean isGalnoNoEnabled = (Boolean) obj;
    Intrinsics.checkNotNullParameter(useCase, "this$0");
    Intrinsics.checkNotNullParameter(galnoNo, "$dataGalnoNo");
    Intrinsics.checkNotNullParameter(isGalnoNoEnabled, "it");
    // A false remote flag wins: remote false gives false whatever is stored, and remote true
    // passes the stored flag through, so remote true with stored false gives false.
    boolean remotelyEnabled = (!galnoNo.getRemoteEnabled()) ? false : isGalnoNoEnabled;
    return new GalnoNo(galnoNo.getId(),
            galnoNo.getPackageName(), galnoNo.getImageUrl(),
            galnoNo.getText(), galnoNo.getTitle(),
            remotelyEnabled);
  }
}
