package app.favorites.lookup;

import app.norvedor.settings.NorveDorSettings;

import com.fensavo.android.fram.domain.fetchCandidate.model.NoiseMaker;

import l.a.o.d;

import m.i.b.g;

/**
 * Keeps only noise makers whose sku is listed in NorveDorSettings free packages.
 */
public final class NoiseMakerFilter implements d {
  public static final NoiseMakerFilter INSTANCE = new NoiseMakerFilter();

  @Override
  public final boolean a(Object obj) {
    NoiseMaker it = (NoiseMaker) obj;
    g.d(it, "it");
    return NorveDorSettings.INSTANCE.freePackages.contains(it.sku);
  }
}
