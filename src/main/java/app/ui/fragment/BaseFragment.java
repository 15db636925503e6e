/*
 * Passes the layout id to Fragment, then after the view exists calls initViews, initData and
 * onViewsReady in that order, so subclasses build views before loading data.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Base Fragment for the app
 */
public abstract class BaseFragment extends Fragment {

    public BaseFragment(int id) {
        super(id);
    }

    public abstract void initViews();

    public void initData() {}

    public void onViewsReady() {}

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initData();
        onViewsReady();
    }
}
