/*
 * Wraps a PhotoDownloadTask as a zero-argument function that calls its execute method each time it
 * is invoked.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RunTaskAction extends Lambda<Unit> implements Function0<Unit> {
    public final PhotoDownloadTask target;

    @Override
    public Unit invoke() {
        this.target.execute();
        return Unit.INSTANCE;
    }

    public RunTaskAction(PhotoDownloadTask photoDownloadTask) {
        super(0);
        this.target = photoDownloadTask;
    }
}
