package app.dialog;

import h.m;
import h.t.b.a;
import h.t.c.k_2;

public final class NoopAction extends k_2 implements a<m> {
    public static final NoopAction instance = new NoopAction();

    @Override
    public Object b() {
        return m.a;
    }

    public NoopAction() {
        super(0);
    }
}
