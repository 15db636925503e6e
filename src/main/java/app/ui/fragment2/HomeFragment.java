/*
 * Home screen: it shows an ad banner with a separate indicator list, a list of hot specs, and
 * debounced buttons that open the camera, search, background-change, crop and settings screens.
 * Data flows from the activity-scoped SpecViewModel: onViewsReady observes specs and ads and then
 * launches two coroutines that load them. updateBanners refills adList, which the banner's image
 * adapter was built with in initViews, and feeds the same ads to the indicator adapter.
 * onPageSelected then keeps the indicator's selectedIndex in step with the visible page. Taps on a
 * hot spec open SpecDetailsActivity with that SpecInfo.
 */
package app.ui.fragment2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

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

import app.ui.fragment.BaseFragment;
import app.viewmodel.BannerCoroutine;
import app.viewmodel.BaseViewModel;
import app.viewmodel.HotSpecCoroutine;
import app.viewmodel.SpecViewModel;
import app.adapter2.BannerIndicatorAdapter;
import app.adapter2.HotSpecAdapter;
import app.adapter.BaseItemAdapter;
import app.ids.ViewIds;
import app.util.ViewExtKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.List;

public final class HomeFragment extends BaseFragment {

    /**
     * Uses the activity's store and default factory, so within one activity this is the same
     * SpecViewModel instance that CustomerServiceFragment gets.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SpecViewModel.class), new HomeViewModelStoreProvider(this), new HomeViewModelFactoryProvider(this));
    /**
     * The same list object is handed to the banner image adapter in initViews and to setDatas in
     * updateBanners; it is cleared and refilled, never replaced.
     */
    public final List<AdBean> adList = new ArrayList<>();
    /**
     * Both adapters are created lazily on first getter call and then reused for the fragment's
     * lifetime.
     */
    public final Lazy hotSpecAdapter = LazyKt.lazy(HotSpecAdapterFactory.INSTANCE);
    public final Lazy bannerIndicatorAdapter = LazyKt.lazy(BannerIndicatorAdapterFactory.INSTANCE);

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

    /**
     * Observer target for specs; mask 2 makes updateData$default use the boolean parameter's
     * default value instead of the false shown.
     */
    public static final void updateHotSpecs(HomeFragment homeFragment, List specs) {
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        BaseItemAdapter.updateData$default(homeFragment.getHotSpecAdapter(), specs, false, 2, null);
    }

    /**
     * Observer target for ads; the steps run in order: clear, refill, hand the list to the banner,
     * redraw, then update the indicator.
     */
    public static final void updateBanners(HomeFragment homeFragment, List ads) {
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        homeFragment.adList.clear();
        // Throws if ads is null, after adList has already been cleared, so the banner keeps an
        // empty list in that case.
        Intrinsics.checkNotNullExpressionValue(ads, "it");
        homeFragment.adList.addAll(ads);
        // the banner's adapter keeps its own copy of the list
        ((Banner) (homeFragment.getView() == null ? null : homeFragment.getView().findViewById(ViewIds.banner))).setDatas(homeFragment.adList);
        ((Banner) (homeFragment.getView() == null ? null : homeFragment.getView().findViewById(ViewIds.banner))).getAdapter().notifyDataSetChanged();
        // The indicator gets the incoming ads list itself, so with three ads both the banner and
        // the indicator hold three entries.
        BaseItemAdapter.updateData$default(homeFragment.getBannerIndicatorAdapter(), ads, false, 2, null);
    }

    @Override
    public void initData() {
        ((Banner) (getView() == null ? null : getView().findViewById(ViewIds.banner))).addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // keep the indicator in step with the banner page
                BannerIndicatorAdapter indicatorAdapter = HomeFragment.this.getBannerIndicatorAdapter();
                // The index is set before notifyDataSetChanged, which rebinds every indicator
                // item; e.g. moving to the third page sets 2.
                indicatorAdapter.selectedIndex = position;
                indicatorAdapter.notifyDataSetChanged();
            }
        });
        // Receives (position, view, info) from the hot-spec adapter; only info is used.
        final class SpecClick extends Lambda<Unit> implements Function3<Integer, View, SpecInfo, Unit> {
            public SpecClick() {
                super(3);
            }

            @Override
            public Unit invoke(Integer position, View view, SpecInfo info) {
                Activity activity = HomeFragment.this.getActivity();
                if (activity != null) {
                    Intent intent = new Intent(activity, SpecDetailsActivity.class);
                    // The SpecInfo goes under the "specInfo" key, which SpecDetailsActivity reads.
                    intent.putExtra("specInfo", info);
                    activity.startActivity(intent);
                }
                return Unit.INSTANCE;
            }
        }
        // Replaces any item click handler previously set on the adapter.
        getHotSpecAdapter().setItemClick(new SpecClick());
        final class TakePhotoClick extends Lambda<Unit> implements Function0<Unit> {
            public TakePhotoClick() {
                super(0);
            }

            @Override
            public Unit invoke() {
                // Each button handler below does nothing once getActivity returns null after the
                // fragment is detached.
                Activity activity = HomeFragment.this.getActivity();
                if (activity != null) {
                    activity.startActivity(new Intent(activity, CameraActivity.class));
                }
                return Unit.INSTANCE;
            }
        }
        // clickWithDebounce ignores rapid repeat taps, so a double tap does not open the screen
        // twice.
        ViewExtKt.clickWithDebounce(getView() == null ? null : getView().findViewById(ViewIds.iv_take_photo), new TakePhotoClick());
        final class SearchClick extends Lambda<Unit> implements Function0<Unit> {
            public SearchClick() {
                super(0);
            }

            @Override
            public Unit invoke() {
                Activity activity = HomeFragment.this.getActivity();
                if (activity != null) {
                    activity.startActivity(new Intent(activity, SearchActivity.class));
                }
                return Unit.INSTANCE;
            }
        }
        ViewExtKt.clickWithDebounce(getView() == null ? null : getView().findViewById(ViewIds.iv_search), new SearchClick());
        final class ChangeBackgroundClick extends Lambda<Unit> implements Function0<Unit> {
            public ChangeBackgroundClick() {
                super(0);
            }

            @Override
            public Unit invoke() {
                Activity activity = HomeFragment.this.getActivity();
                if (activity != null) {
                    activity.startActivity(new Intent(activity, ChangeBackgroundActivity.class));
                }
                return Unit.INSTANCE;
            }
        }
        ViewExtKt.clickWithDebounce(getView() == null ? null : getView().findViewById(ViewIds.iv_change_background), new ChangeBackgroundClick());
        final class CropClick extends Lambda<Unit> implements Function0<Unit> {
            public CropClick() {
                super(0);
            }

            @Override
            public Unit invoke() {
                Activity activity = HomeFragment.this.getActivity();
                if (activity != null) {
                    activity.startActivity(new Intent(activity, CropHomeActivity.class));
                }
                return Unit.INSTANCE;
            }
        }
        ViewExtKt.clickWithDebounce(getView() == null ? null : getView().findViewById(ViewIds.iv_crop), new CropClick());
        final class SettingClick extends Lambda<Unit> implements Function0<Unit> {
            public SettingClick() {
                super(0);
            }

            @Override
            public Unit invoke() {
                Activity activity = HomeFragment.this.getActivity();
                if (activity != null) {
                    activity.startActivity(new Intent(activity, SettingActivity.class));
                }
                return Unit.INSTANCE;
            }
        }
        ViewExtKt.clickWithDebounce(getView() == null ? null : getView().findViewById(ViewIds.iv_setting), new SettingClick());
    }

    /**
     * Attaches both lazily built adapters to their RecyclerViews and sets up the banner's
     * lifecycle observer and image adapter.
     */
    @Override
    public void initViews() {
        ((RecyclerView) (getView() == null ? null : getView().findViewById(ViewIds.rv_hot_spec))).setAdapter(getHotSpecAdapter());
        ((RecyclerView) (getView() == null ? null : getView().findViewById(ViewIds.rv_banner_indicator))).setAdapter(getBannerIndicatorAdapter());
        ((Banner) (getView() == null ? null : getView().findViewById(ViewIds.banner))).addBannerLifecycleObserver(this);
        ((Banner) (getView() == null ? null : getView().findViewById(ViewIds.banner))).setAdapter(new BannerImageAdapter<AdBean>(this.adList) {
            @Override
            public void onBindView(BannerImageHolder holder, AdBean data, int pos, int size) {
                Intrinsics.checkNotNullParameter(holder, "holder");
                // FIT_XY stretches each ad image to fill the page without keeping its aspect
                // ratio.
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                String imageUrl = data == null ? null : data.getImg_url();
                // An ad that is null or has no image URL starts no load.
                if (imageUrl == null) {
                    return;
                }
                // Glide.with(this fragment) ties the image request to the fragment's lifecycle, so
                // loads stop when the fragment does.
                Glide.with(HomeFragment.this).load(imageUrl).into(holder.imageView);
            }
        });
    }

    @Override
    public void onViewsReady() {
        // Observers use the view lifecycle owner and are registered before the loads are started.
        getViewModel().specs.observe(getViewLifecycleOwner(), value -> updateHotSpecs(this, value));
        getViewModel().ads.observe(getViewLifecycleOwner(), value -> updateBanners(this, value));
        SpecViewModel bannerModel = getViewModel();
        // Banner and hot-spec loads are separate coroutines on the main dispatcher, so either may
        // finish first.
        bannerModel.launch(Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> new BannerCoroutine(bannerModel).invoke(continuation));
        SpecViewModel hotSpecModel = getViewModel();
        hotSpecModel.launch(Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> new HotSpecCoroutine(hotSpecModel).invoke(continuation));
    }
}
