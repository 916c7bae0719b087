package app.promo.model;

import com.fensavo.android.fram.data.config.NorveDorUrlProvider;
import com.fensavo.android.fram.data.galnoNo.DataGalnoNo;
import com.fensavo.android.fram.domain.galnoNo.FetchGalnoNoUseCase;

import l.a.i_2;

import l.a.o.c;

import m.i.b.g;

/**
 * For each fetched promo feature, looks up its enabled flag by id and combines both into a
 * GalnoNo.
 */
public final class GalnoNoEnabledMapper implements c {
  public final FetchGalnoNoUseCase useCase;

  public GalnoNoEnabledMapper(FetchGalnoNoUseCase useCase) {
    this.useCase = useCase;
  }

  @Override
  public final Object apply(Object obj) {
    FetchGalnoNoUseCase useCase = this.useCase;
    DataGalnoNo it = (DataGalnoNo) obj;
    g.d(useCase, "this$0");
    g.d(it, "it");
    i_2<Boolean> isGalnoNoEnabledUseCase = useCase.isGalnoNoEnabledUseCase.getValue()
            .execute(it.getId());
    // The combiner keeps this feature so its fields can be copied once the flag arrives.
    GalnoNoResultCombiner combinedResult = new GalnoNoResultCombiner(useCase, it);
    return NorveDorUrlProvider.DefaultImpls.onAssembly(new l.a.p.e.d.e<>(isGalnoNoEnabledUseCase, combinedResult));
  }
}
