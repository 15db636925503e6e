/*
 * Gesture listener that runs the given action on a double tap and ignores every other gesture.
 */
package app.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DoubleTapListener extends GestureDetector.SimpleOnGestureListener
{
    public final Function0<Unit> action;

    public DoubleTapListener(final Function0<Unit> action)
    {
        super();
        this.action = action;
    }

    @Override
    public boolean onDoubleTap(final MotionEvent e)
    {
        action.invoke();
        // Returning true reports the double tap as consumed.
        return true;
    }
}
