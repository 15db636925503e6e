/*
 * A zero-argument function that does nothing and returns Unit, shared through one static instance.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoopAction extends Lambda<Unit> implements Function0<Unit> {
    public static final NoopAction instance = new NoopAction();

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }

    public NoopAction() {
        super(0);
    }
}
