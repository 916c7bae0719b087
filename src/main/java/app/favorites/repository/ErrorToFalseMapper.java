/*
 * Maps any error to false, so an RxJava stream ends with a value instead of failing; the
 * Throwable's type and content are ignored.
 */
package app.favorites.repository;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorToFalseMapper implements io.reactivex.functions.Function {
  public static final ErrorToFalseMapper INSTANCE = new ErrorToFalseMapper();

  @Override
  public final Object apply(Object obj) {
    Throwable it = (Throwable) obj;
    Intrinsics.checkNotNullParameter(it, "it");
    return Boolean.FALSE;
  }
}
