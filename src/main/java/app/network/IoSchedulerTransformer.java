/*
 * Stateless transformer that delegates to ApiClient.applyIoScheduler; the private constructor
 * keeps the single INSTANCE shared by every ioTransformer call.
 */
package app.network;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public final class IoSchedulerTransformer implements ObservableTransformer<Object, Object> {

    public static final IoSchedulerTransformer INSTANCE = new IoSchedulerTransformer();

    private IoSchedulerTransformer() {}

    @Override
    public final ObservableSource<Object> apply(Observable<Object> upstream) {
        return ApiClient.applyIoScheduler(upstream);
    }
}
