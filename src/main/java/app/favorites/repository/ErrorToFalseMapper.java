package app.favorites.repository;

import m.i.b.g;

/**
 * Maps any error to false, so the stream ends with a value.
 */
public final class ErrorToFalseMapper implements io.reactivex.functions.Function {
  public static final ErrorToFalseMapper INSTANCE = new ErrorToFalseMapper();

  @Override
  public final Object apply(Object obj) {
    Throwable it = (Throwable) obj;
    g.d(it, "it");
    return Boolean.FALSE;
  }
}
