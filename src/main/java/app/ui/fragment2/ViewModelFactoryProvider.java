/*
 * Supplies the hosting activity's default ViewModelProvider.Factory for CustomerServiceFragment,
 * which pairs it with ViewModelStoreProvider; the factory runs only when the activity store lacks
 * a SpecViewModel.
 */
package app.ui.fragment2;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment owner;

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        owner = fragment;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        // requireActivity throws if the fragment is not attached, so invoke must run after
        // attachment.
        ComponentActivity requireActivity = owner.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        return requireActivity.getDefaultViewModelProviderFactory();
    }
}
