/*
 * Runs the action on a click only if more than minInterval milliseconds have passed since the last
 * click that ran it. lastClickTime starts at zero, so the first click normally runs.
 */
package app.widget;

import android.view.View;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DebouncedClickListener implements View.OnClickListener
{
    public final long minInterval;
    public long lastClickTime;
    public final Function0<Unit> action;

    public DebouncedClickListener(final long minInterval, final Function0<Unit> action)
    {
        this.minInterval = minInterval;
        this.action = action;
    }

    @Override
    public void onClick(@NonNull final View v)
    {
        final long currentTimeMillis = System.currentTimeMillis();
        // Strictly greater, so with minInterval 500 a click at +500 is ignored and one at +600
        // runs; ignored clicks do not move the timestamp, and if the action throws it is not
        // updated either.
        if (currentTimeMillis - lastClickTime > minInterval)
        {
            action.invoke();
            this.lastClickTime = currentTimeMillis;
        }
    }
}
