/*
 * Serves as an RxJava Predicate over a stream of noise makers, testing each one by exact
 * membership of its sku.
 */
package app.favorites.lookup;

import app.norvedor.settings.NorveDorSettings;

import com.fensavo.android.fram.domain.fetchCandidate.model.NoiseMaker;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps only noise makers whose sku is listed in NorveDorSettings free packages.
 */
public final class NoiseMakerFilter implements Predicate<Object> {
  public static final NoiseMakerFilter INSTANCE = new NoiseMakerFilter();

  @Override
  public final boolean test(Object obj) {
    // A value that is not a NoiseMaker makes the cast throw; a sku missing from the list,
    // including an empty list, rejects the item.
    NoiseMaker it = (NoiseMaker) obj;
    Intrinsics.checkNotNullParameter(it, "it");
    return NorveDorSettings.INSTANCE.getFreePackages().contains(it.getSku());
  }
}
