package app.ui.fragment2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cymezo.IDphotomaker.R;
import com.cymezo.comm.model.AdBean;
import com.cymezo.comm.model.SpecInfo;
import com.cymezo.institutemaker.activity.CameraActivity;
import com.cymezo.institutemaker.activity.ChangeBackgroundActivity;
import com.cymezo.institutemaker.activity.CropHomeActivity;
import com.cymezo.institutemaker.activity.SearchActivity;
import com.cymezo.institutemaker.activity.SettingActivity;
import com.cymezo.institutemaker.activity.SpecDetailsActivity;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnPageChangeListener;

import e.t.e0;

import app.ui.fragment.BaseFragment;
import app.viewmodel.BannerCoroutine;
import app.viewmodel.BaseViewModel;
import app.viewmodel.HotSpecCoroutine;
import app.viewmodel.SpecViewModel;
import app.adapter2.BannerIndicatorAdapter;
import app.adapter2.HotSpecAdapter;
import app.adapter.BaseItemAdapter;
import app.ids.ViewIds;

import h.c;
import h.t.b.a;
import h.t.b.q;
import h.t.c.j_2;
import h.t.c.k_2;
import h.t.c.t;

import java.util.ArrayList;
import java.util.List;

public final class HomeFragment extends BaseFragment {

    public final c viewModel = e.b.k.l_2.f_2.y(this, t.a(SpecViewModel.class), new HomeViewModelStoreProvider(this), new HomeViewModelFactoryProvider(this));
    public final List<AdBean> adList = new ArrayList<>();
    public final c hotSpecAdapter = e0.h1(HotSpecAdapterFactory.INSTANCE);
    public final c bannerIndicatorAdapter = e0.h1(BannerIndicatorAdapterFactory.INSTANCE);

    public HomeFragment() {
        super(R.layout.fragment_home);
    }

    public final SpecViewModel getViewModel() {
        return (SpecViewModel) viewModel.getValue();
    }

    public final HotSpecAdapter getHotSpecAdapter() {
        return (HotSpecAdapter) hotSpecAdapter.getValue();
    }

    public final BannerIndicatorAdapter getBannerIndicatorAdapter() {
        return (BannerIndicatorAdapter) bannerIndicatorAdapter.getValue();
    }

    public static final void updateHotSpecs(HomeFragment homeFragment, List specs) {
        j_2.e(homeFragment, "this$0");
        BaseItemAdapter.setData$default(homeFragment.getHotSpecAdapter(), specs, false, 2, null);
    }

    public static final void updateBanners(HomeFragment homeFragment, List ads) {
        j_2.e(homeFragment, "this$0");
        homeFragment.adList.clear();
        List list = homeFragment.adList;
        j_2.d(ads, "it");
        list.addAll(ads);
        ((Banner) (homeFragment.getView() == null ? null : homeFragment.getView().findViewById(ViewIds.banner))).getAdapter().notifyDataSetChanged();
        BaseItemAdapter.setData$default(homeFragment.getBannerIndicatorAdapter(), ads, false, 2, null);
    }

    @Override
    public void initData() {
        ((Banner) (getView() == null ? null : getView().findViewById(ViewIds.banner))).addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int i, float f, int i2) {
            }

            @Override
            public void onPageSelected(int position) {
                // keep the indicator in step with the banner page
                BannerIndicatorAdapter indicatorAdapter = HomeFragment.this.getBannerIndicatorAdapter();
                indicatorAdapter.selectedIndex = position;
                indicatorAdapter.notifyDataSetChanged();
            }
        });
        final class SpecClick extends k_2 implements q<Integer, View, SpecInfo, h.m> {
            public SpecClick() {
                super(3);
            }

            @Override
            public h.m a(Integer position, View view, SpecInfo info) {
                Activity activity = HomeFragment.this.getActivity();
                if (activity != null) {
                    Intent intent = new Intent(activity, SpecDetailsActivity.class);
                    intent.putExtra("specInfo", info);
                    activity.startActivity(intent);
                }
                return h.m.a;
            }
        }
        getHotSpecAdapter().setItemClick(new SpecClick());
        final class TakePhotoClick extends k_2 implements a<h.m> {
            public TakePhotoClick() {
                super(0);
            }

            @Override
            public h.m b() {
                Activity activity = HomeFragment.this.getActivity();
                if (activity != null) {
                    activity.startActivity(new Intent(activity, CameraActivity.class));
                }
                return h.m.a;
            }
        }
        e0.v1(getView() == null ? null : getView().findViewById(ViewIds.iv_take_photo), 0L, new TakePhotoClick(), 1);
        final class SearchClick extends k_2 implements a<h.m> {
            public SearchClick() {
                super(0);
            }

            @Override
            public h.m b() {
                Activity activity = HomeFragment.this.getActivity();
                if (activity != null) {
                    activity.startActivity(new Intent(activity, SearchActivity.class));
                }
                return h.m.a;
            }
        }
        e0.v1(getView() == null ? null : getView().findViewById(ViewIds.iv_search), 0L, new SearchClick(), 1);
        final class ChangeBackgroundClick extends k_2 implements a<h.m> {
            public ChangeBackgroundClick() {
                super(0);
            }

            @Override
            public h.m b() {
                Activity activity = HomeFragment.this.getActivity();
                if (activity != null) {
                    activity.startActivity(new Intent(activity, ChangeBackgroundActivity.class));
                }
                return h.m.a;
            }
        }
        e0.v1(getView() == null ? null : getView().findViewById(ViewIds.iv_change_background), 0L, new ChangeBackgroundClick(), 1);
        final class CropClick extends k_2 implements a<h.m> {
            public CropClick() {
                super(0);
            }

            @Override
            public h.m b() {
                Activity activity = HomeFragment.this.getActivity();
                if (activity != null) {
                    activity.startActivity(new Intent(activity, CropHomeActivity.class));
                }
                return h.m.a;
            }
        }
        e0.v1(getView() == null ? null : getView().findViewById(ViewIds.iv_crop), 0L, new CropClick(), 1);
        final class SettingClick extends k_2 implements a<h.m> {
            public SettingClick() {
                super(0);
            }

            @Override
            public h.m b() {
                Activity activity = HomeFragment.this.getActivity();
                if (activity != null) {
                    activity.startActivity(new Intent(activity, SettingActivity.class));
                }
                return h.m.a;
            }
        }
        e0.v1(getView() == null ? null : getView().findViewById(ViewIds.iv_setting), 0L, new SettingClick(), 1);
    }

    @Override
    public void initViews() {
        ((RecyclerView) (getView() == null ? null : getView().findViewById(ViewIds.rv_hot_spec))).setAdapter(getHotSpecAdapter());
        ((RecyclerView) (getView() == null ? null : getView().findViewById(ViewIds.rv_banner_indicator))).setAdapter(getBannerIndicatorAdapter());
        ((Banner) (getView() == null ? null : getView().findViewById(ViewIds.banner))).addBannerLifecycleObserver(this);
        ((Banner) (getView() == null ? null : getView().findViewById(ViewIds.banner))).setAdapter(new BannerImageAdapter<AdBean>(this.adList) {
            @Override
            public void onBindView(BannerImageHolder holder, AdBean data, int pos, int size) {
                j_2.e(holder, "holder");
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                String img_url = data == null ? null : data.getImg_url();
                if (img_url == null) {
                    return;
                }
                f.d.a.c.c(HomeFragment.this.getContext()).g(HomeFragment.this).r(img_url).F(holder.imageView);
            }
        });
    }

    @Override
    public void onViewsReady() {
        getViewModel().specs.d(this, value -> updateHotSpecs(this, value));
        getViewModel().ads.d(this, value -> updateBanners(this, value));
        SpecViewModel bannerModel = getViewModel();
        BaseViewModel.launch$default(bannerModel, null, null, new BannerCoroutine(bannerModel, null), 3, null);
        SpecViewModel hotSpecModel = getViewModel();
        BaseViewModel.launch$default(hotSpecModel, null, null, new HotSpecCoroutine(hotSpecModel, null), 3, null);
    }
}
