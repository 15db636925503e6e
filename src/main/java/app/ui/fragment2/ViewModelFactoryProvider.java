package app.ui.fragment2;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import e.o.z;

import h.t.b.a;
import h.t.c.j_2;
import h.t.c.k_2;

public final class ViewModelFactoryProvider extends k_2 implements a<z> {
    public final Fragment $this_viewModels;

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        $this_viewModels = fragment;
    }

    @Override
    public z b() {
        ComponentActivity requireActivity = $this_viewModels.requireActivity();
        j_2.d(requireActivity, "requireActivity()");
        return requireActivity.getDefaultViewModelProviderFactory();
    }
}
