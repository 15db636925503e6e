package app.ui.fragment2;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import e.o.d0;

import h.t.b.a;
import h.t.c.j_2;
import h.t.c.k_2;

public final class HomeViewModelStoreProvider extends k_2 implements a<d0> {
    public final Fragment $this_viewModels;

    public HomeViewModelStoreProvider(Fragment fragment) {
        super(0);
        $this_viewModels = fragment;
    }

    @Override
    public d0 b() {
        ComponentActivity requireActivity = $this_viewModels.requireActivity();
        j_2.d(requireActivity, "requireActivity()");
        d0 viewModelStore = requireActivity.getViewModelStore();
        j_2.d(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
