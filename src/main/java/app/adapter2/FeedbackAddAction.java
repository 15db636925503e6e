/*
 * Tap action for the add slot of FeedbackPhotoAdapter. It reads onAddClick when tapped, so a
 * listener set after binding still fires, and it does nothing when the listener is null.
 */
package app.adapter2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedbackAddAction extends Lambda<Unit> implements Function0<Unit> {
    public final FeedbackPhotoAdapter adapter;

    public FeedbackAddAction(FeedbackPhotoAdapter adapter) {
        super(0);
        this.adapter = adapter;
    }

    @Override
    public Unit invoke() {
        Function0<Unit> onAddClick = adapter.onAddClick;
        if (onAddClick != null) onAddClick.invoke();
        return Unit.INSTANCE;
    }
}
