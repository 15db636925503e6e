/*
 * A bottom navigation listener that forwards each selected item, together with its main activity,
 * to MainActivity.onNavigationItemSelected.
 */
package app.idphoto.task;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.cymezo.institutemaker.activity.MainActivity;

public final class MainNavItemSelectedListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public MainNavItemSelectedListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        MainActivity.onNavigationItemSelected(this.activity, menuItem);
        // Returning true shows the item as selected, whatever the handler did with it.
        return true;
    }
}
