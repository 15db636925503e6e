/*
 * Supplies the hosting activity's ViewModelStore to HomeFragment's view-model lazy, so
 * SpecViewModel outlives the fragment and lives as long as the activity's store.
 */
package app.ui.fragment2;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HomeViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Fragment owner;

    public HomeViewModelStoreProvider(Fragment fragment) {
        super(0);
        owner = fragment;
    }

    @Override
    public ViewModelStore invoke() {
        // requireActivity throws if the fragment is not attached; the null check after it only
        // guards the library's return value.
        ComponentActivity requireActivity = owner.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        ViewModelStore viewModelStore = requireActivity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
