/*
 * Wraps a Kotlin no-argument function as a Runnable, so it can go to APIs that expect Runnable,
 * and calls it on each run.
 */
package app.sounds.util;

import kotlin.jvm.internal.Intrinsics;

public final class FunctionRunnable implements Runnable {
    public final kotlin.jvm.functions.Function0 action;

    @Override
    public final void run() {
        // Fails before the call if the wrapped function is null.
        Intrinsics.checkNotNullParameter(action, "$tmp0");
        action.invoke();
    }

    public FunctionRunnable(kotlin.jvm.functions.Function0 action) {
        this.action = action;
    }
}
