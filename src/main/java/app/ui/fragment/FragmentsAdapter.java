/*
 * ViewPager2 adapter over a fixed fragment array: the page count is the array length and page i is
 * fragments[i].
 */
package app.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class FragmentsAdapter extends FragmentStateAdapter {

    public final Fragment[] fragments;

    public FragmentsAdapter(Fragment[] fragments, FragmentActivity activity) {
        super(activity);
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance rather than a new one; a position outside the array throws
        // ArrayIndexOutOfBoundsException.
        return fragments[position];
    }

    @Override
    public int getItemCount() {
        return fragments.length;
    }
}
