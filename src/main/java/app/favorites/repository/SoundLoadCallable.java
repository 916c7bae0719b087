/*
 * Wraps one favorites lookup as a Callable, so the lookup runs only when call is invoked; call
 * asks the checker's favorites repository whether the given sound id is a favorite and returns
 * that answer.
 */
package app.favorites.repository;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class SoundLoadCallable implements Callable {
  public final SoundFavoriteChecker soundLoader;
  public final String soundId;

  public SoundLoadCallable(SoundFavoriteChecker soundLoader, String soundId) {
    this.soundLoader = soundLoader;
    this.soundId = soundId;
  }

  @Override
  public final Object call() {
    Intrinsics.checkNotNullParameter(soundLoader, "this$0");
    Intrinsics.checkNotNullParameter(soundId, "$soundId");
    return soundLoader.getFavoritesRepository().isFavorite(soundId);
  }
}
