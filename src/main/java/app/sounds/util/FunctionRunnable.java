package app.sounds.util;

import m.i.b.g;

public final class FunctionRunnable implements Runnable {
    public final m.i.a.a action;

    @Override
    public final void run() {
        final m.i.a.a action = this.action;
        g.d(action, "$tmp0");
        action.c();
    }

    public FunctionRunnable(m.i.a.a action) {
        this.action = action;
    }
}
