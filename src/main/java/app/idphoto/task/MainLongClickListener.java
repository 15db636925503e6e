/*
 * A shared long-click listener that delegates to MainActivity.consumeLongClick and always reports
 * the long click as handled by returning true.
 */
package app.idphoto.task;

import android.view.View;

import com.cymezo.institutemaker.activity.MainActivity;

public final class MainLongClickListener implements View.OnLongClickListener {
    public static final MainLongClickListener instance = new MainLongClickListener();

    private MainLongClickListener() {
    }

    @Override
    public final boolean onLongClick(View view) {
        MainActivity.consumeLongClick(view);
        return true;
    }
}
