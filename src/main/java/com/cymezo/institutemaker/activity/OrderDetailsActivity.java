/*
 * Displays one order: a snap-paging photo carousel, its background colours, payment state, spec
 * sizes, price and extra services, with actions to pay, cancel, save, print and copy the order id.
 * The order either arrives as a serialized OrderInfo extra or is fetched through OrderViewModel
 * using an orderId extra. Each fetched order reaches bindOrder through a LiveData observer, and
 * bindOrder rebuilds the whole screen. Server-bound actions show a loading indicator and call the
 * view model, and the matching observer hides it and reacts. Paying goes through an
 * activity-result launcher, and an OK result triggers a refetch so the screen shows the new paid
 * state.
 */
package com.cymezo.institutemaker.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseItemAdapter;
import app.adapter2.ColorAdapter;
import app.adapter2.OrderPhotoBinder;
import app.idphoto.task.BaseActivity;
import app.idphoto.task.OrderDeleteAction;
import app.idphoto.task.OrderPrintColorAction;
import app.ids.ViewIds;
import app.ui.callback.OrderCallback;
import app.util.AppUtils;
import app.util.KvStore;
import app.util.ViewExtKt;
import app.util.Toaster;
import app.viewmodel.OrderViewModel;

import com.cymezo.comm.dialog.MessageDialog;
import com.cymezo.comm.model.AdditionalComposition;
import com.cymezo.comm.model.AppSwitch;
import com.cymezo.comm.model.Composition;
import com.cymezo.comm.model.OrderInfo;
import com.cymezo.comm.model.PrintPlatformModel;
import com.cymezo.comm.model.SpecAddParams;
import com.cymezo.comm.model.SpecBackgroundColor;
import com.cymezo.comm.model.UrlExtra;
import com.cymezo.institutemaker.dialog.ChoosePrintColorDialog;
import com.cymezo.institutemaker.dialog.PhotoDownloadDialog;
import com.cymezo.institutemaker.dialog.SaveOrderDialog;
import com.lxj.xpopup.core.PopupInfo;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class OrderDetailsActivity extends BaseActivity implements OrderCallback {
    /**
     * Assigned in init and unregistered in onDestroy; the pay button's click handler launches
     * PayActivity through it, so it must be set before that button can be tapped.
     */
    public ActivityResultLauncher<Intent> launcher;

    /**
     * Built in the constructor but resolved only on first getViewModel, so the activity's
     * ViewModelStore is not touched during construction. Because the view model lives in that
     * store, it and its LiveData survive configuration changes.
     */
    public final Lazy viewModelLazy;

    /**
     * Lazily created carousel adapter; bindOrder feeds it (image url, print url or null) pairs and
     * init attaches it to the photo RecyclerView.
     */
    public final Lazy photoAdapter;
    public final Lazy backgroundColorAdapter;

    /**
     * Creates a fresh OrderPhotoBinder for the photoAdapter lazy, so the adapter exists only once
     * it is first read.
     */
    public static final class PhotoAdapterFactory extends Lambda<OrderPhotoBinder> implements Function0<OrderPhotoBinder> {
        public static final PhotoAdapterFactory INSTANCE = new PhotoAdapterFactory();

        @Override
        public OrderPhotoBinder invoke() {
            return new OrderPhotoBinder();
        }

        public PhotoAdapterFactory() {
            super(0);
        }
    }

    /**
     * Creates a fresh ColorAdapter for the backgroundColorAdapter lazy.
     */
    public static final class ColorAdapterFactory extends Lambda<ColorAdapter> implements Function0<ColorAdapter> {
        public static final ColorAdapterFactory INSTANCE = new ColorAdapterFactory();

        @Override
        public ColorAdapter invoke() {
            return new ColorAdapter();
        }

        public ColorAdapterFactory() {
            super(0);
        }
    }

    /**
     * Asks for confirmation before deleting; only the confirm action runs OrderDeleteAction, and
     * the outcome arrives through the deleteResult observer (onDeleteResult).
     */
    public static final void showDeleteOrderDialog(OrderDetailsActivity activity, String orderId) {
        MessageDialog dialog = new MessageDialog(activity);
        dialog.setTitle("确认删除订单吗？");
        dialog.setContent("删除订单后，订单将不在列表中展示，\n确认从服务器删除吗？");
        dialog.setOnConfirmListener(new OrderDeleteAction(activity, orderId));
        dialog.showDialog();
    }

    /**
     * Passes the activity twice: once as the host context and once as the OrderCallback that
     * receives the dialog's save, mail and copy-code requests.
     */
    public static final void showSaveOrderDialog(OrderDetailsActivity activity, OrderInfo orderInfo) {
        SaveOrderDialog.show(activity, orderInfo, activity);
    }

    /**
     * Receives PayActivity's result; any result other than OK is ignored and the screen keeps its
     * current state.
     */
    public static final void handleActivityResult(OrderDetailsActivity activity, ActivityResult result) {
        // -1 is Activity.RESULT_OK. Reloading the order sends the fresh OrderInfo through the
        // orderInfo observer back into bindOrder, which switches the screen to its paid layout.
        if (result.getResultCode() == -1) {
            activity.showLoading();
            OrderViewModel viewModel = activity.getViewModel();
            Intent data = result.getData();
            // Both checks throw NullPointerException if the OK result lacks data or an "order_id"
            // extra, so PayActivity must return that key. It differs from the "orderId" key used
            // when launching it.
            Intrinsics.checkNotNull(data);
            String orderId = data.getStringExtra("order_id");
            Intrinsics.checkNotNull(orderId);
            viewModel.getOrderInfo(orderId);
        }
    }

    /**
     * Does nothing when url_print is null or empty. With two or more print urls the user picks a
     * colour in a dialog. With exactly one, print data is requested at once, and the printPlatform
     * observer then opens PrintPlatformActivity.
     */
    public static final void showPrintColorDialog(OrderDetailsActivity activity, OrderInfo orderInfo) {
        ArrayList<String> names = null;
        Collection urlPrint = orderInfo.getUrl_print();
        if (urlPrint != null && !urlPrint.isEmpty()) {
            List<String> urls = orderInfo.getUrl_print();
            Intrinsics.checkNotNull(urls);
            if (urls.size() > 1) {
                ChoosePrintColorDialog dialog = new ChoosePrintColorDialog(activity);
                dialog.setUrls(urls);
                SpecAddParams specAddParams = orderInfo.getSpec_add_params();
                if (specAddParams != null) {
                    Iterable backgroundColors = specAddParams.getBackground_color();
                    if (backgroundColors != null) {
                        // Sizes the list to the colour collection's size, falling back to 10 if it
                        // is not a Collection. The names follow the same order as the background
                        // colours, so the dialog can pair each url with a name by position.
                        names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(backgroundColors, 10));
                        for (SpecBackgroundColor color : (Iterable<SpecBackgroundColor>) backgroundColors) {
                            names.add(color.getColor_name());
                        }
                    }
                }
                // names stays null when the order has no spec params or no background colours, so
                // the dialog gets urls without names.
                dialog.setNames(names);
                dialog.setOnConfirmListener(new OrderPrintColorAction(activity, orderInfo));
                PopupInfo popupSettings = new PopupInfo();
                // Destroying the popup on dismiss stops a stale dialog from being reused across
                // repeated taps, and disabling drag keeps the user from swiping it away.
                popupSettings.isDestroyOnDismiss = true;
                popupSettings.enableDrag = Boolean.FALSE;
                dialog.popupInfo = popupSettings;
                dialog.show();
            } else {
                // A single print url needs no choice; getPrintData identifies the order by serial
                // number and back number instead of the url.
                activity.showLoading();
                int backNumber = orderInfo.getBack_number();
                String serialNumber = orderInfo.getSerial_number();
                activity.getViewModel().getPrintData(serialNumber, backNumber);
            }
        }
    }

    /**
     * Rebuilds every view from one OrderInfo and may run again after a refetch, so each branch
     * sets texts, images and click handlers for its own state. Photo pairs hold (displayed image,
     * matching print url by index). High-definition images are used for eligible specs, otherwise
     * the plain url list.
     */
    public final void bindOrder(final OrderInfo orderInfo) {
        ArrayList paths = new ArrayList();
        int specId = orderInfo.getSpec_id();
        int serviceIndex = 0;
        // Boxed 0 printed in place of a missing width or height. With px_size holding only "295",
        // the label reads "295x0px".
        Object missingSize = 0;
        // Specs with ids in 0..10000 show their high-definition images when there are any
        if (specId >= 0 && specId <= 10000) {
            Iterable urlExtras = orderInfo.getUrl_extra();
            if (urlExtras != null) {
                for (UrlExtra extra : (Iterable<UrlExtra>) urlExtras) {
                    if (Intrinsics.areEqual(extra.getType(), "high_definition")) {
                        Iterable urls = extra.getUrls();
                        if (urls == null) {
                            continue;
                        }
                        // The index ties each high-definition url to the url_print entry at the
                        // same position. With 3 HD urls and 2 print urls, the third pair gets a
                        // null second value.
                        int index = 0;
                        for (Object item : urls) {
                            int next = index + 1;
                            // The index can only go negative after passing Integer.MAX_VALUE, so
                            // this guard fires only on int overflow.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                            }
                            String path = (String) item;
                            List<String> urlPrint = orderInfo.getUrl_print();
                            String thumbPath = urlPrint == null ? null : CollectionsKt.getOrNull(urlPrint, index);
                            paths.add(new Pair(path, thumbPath));
                            index = next;
                        }
                    }
                }
            }
        }

        // Falls back to the ordinary url list when the spec is outside 0..10000 or no
        // high-definition entry yielded urls. getUrl() is dereferenced without a null check here.
        if (paths.isEmpty()) {
            Iterator<String> iterator = orderInfo.getUrl().iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int next = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                String path = (String) item;
                List<String> urlPrint = orderInfo.getUrl_print();
                String thumbPath = urlPrint == null ? null : CollectionsKt.getOrNull(urlPrint, index);
                paths.add(new Pair(path, thumbPath));
                index = next;
            }
        }

        // Replaces the carousel contents with the new pairs; the 2 and null are the
        // default-argument mask and marker for updateData's optional parameter.
        BaseItemAdapter.updateData$default((OrderPhotoBinder) this.photoAdapter.getValue(), paths, false, 2, null);
        ColorAdapter colorAdapter = (ColorAdapter) this.backgroundColorAdapter.getValue();
        SpecAddParams specAddParams = orderInfo.getSpec_add_params();
        // A null colour list is passed through when spec params are missing; how it is handled is
        // up to updateData.
        BaseItemAdapter.updateData$default(colorAdapter, specAddParams == null ? null : specAddParams.getBackground_color(), false, 2, null);
        // The paid and unpaid branches reuse the same two buttons with different labels, styles
        // and click handlers.
        if (orderInfo.getOrder_state()) {
            ((TextView) this.findViewById(ViewIds.tv_order_state)).setText("订单已付款");
            ((ImageView) this.findViewById(ViewIds.iv_order_state)).setImageResource(com.cymezo.IDphotomaker.R.mipmap.ic_order_paid);
            ((Button) this.findViewById(ViewIds.bt_left)).setBackgroundResource(com.cymezo.IDphotomaker.R.drawable.border_blue_5dp);
            ((Button) this.findViewById(ViewIds.bt_left)).setTextColor(Color.parseColor("#3666FF"));
            ((Button) this.findViewById(ViewIds.bt_left)).setText("保存电子照");
            // The debounced handler opens the save dialog, which calls back into onSavePhotos,
            // onSendMail or onCopyExtractionCode.
            Button leftButton = this.findViewById(ViewIds.bt_left);
            final class SaveOrderClick extends Lambda<Unit> implements Function0<Unit> {
                @Override
                public Unit invoke() {
                    OrderDetailsActivity.showSaveOrderDialog(OrderDetailsActivity.this, orderInfo);
                    return Unit.INSTANCE;
                }

                public SaveOrderClick() {
                    super(0);
                }
            }
            ViewExtKt.clickWithDebounce(leftButton, new SaveOrderClick());
            if (orderInfo.is_print()) {
                // AppSwitch is stored under its class name; if the key is absent the switch counts
                // as off.
                String name = AppSwitch.class.getName();
                AppSwitch appSwitch = (!KvStore.kv.contains(name) ? null
                        : KvStore.kv.decodeParcelable(AppSwitch.class.getName(), AppSwitch.class));

                // The print button is shown only when the order includes printing and the have_pay
                // switch is on; otherwise it and its spacer are hidden.
                if (appSwitch == null || !appSwitch.getHave_pay()) {
                    View space = this.findViewById(ViewIds.v_space);
                    space.setVisibility(View.GONE);
                    ((Button) this.findViewById(ViewIds.bt_right)).setVisibility(View.GONE);
                } else {
                    ((Button) this.findViewById(ViewIds.bt_right)).setText("去冲印");
                    Button rightButton = this.findViewById(ViewIds.bt_right);
                    final class PrintClick extends Lambda<Unit> implements Function0<Unit> {
                        @Override
                        public Unit invoke() {
                            OrderDetailsActivity.showPrintColorDialog(OrderDetailsActivity.this, orderInfo);
                            return Unit.INSTANCE;
                        }

                        public PrintClick() {
                            super(0);
                        }
                    }

                    ViewExtKt.clickWithDebounce(rightButton, new PrintClick());
                }
            } else {
                // Orders without printing have nothing to print, so the right button and its
                // spacer are removed.
                View space = this.findViewById(ViewIds.v_space);
                space.setVisibility(View.GONE);
                ((Button) this.findViewById(ViewIds.bt_right)).setVisibility(View.GONE);
            }
        } else {
            ((TextView) this.findViewById(ViewIds.tv_order_state)).setText("订单待付款");
            ((ImageView) this.findViewById(ViewIds.iv_order_state)).setImageResource(com.cymezo.IDphotomaker.R.mipmap.ic_order_no_pay);
            ((Button) this.findViewById(ViewIds.bt_left)).setBackgroundResource(com.cymezo.IDphotomaker.R.drawable.border_gray_5dp);
            ((Button) this.findViewById(ViewIds.bt_left)).setTextColor(Color.parseColor("#3666FF"));
            ((Button) this.findViewById(ViewIds.bt_left)).setText("取消订单");
            Button leftButton = this.findViewById(ViewIds.bt_left);
            final class CancelOrderClick extends Lambda<Unit> implements Function0<Unit> {
                @Override
                public Unit invoke() {
                    OrderDetailsActivity.showDeleteOrderDialog(OrderDetailsActivity.this, orderInfo.getOrder_id());
                    return Unit.INSTANCE;
                }

                public CancelOrderClick() {
                    super(0);
                }
            }

            // The cancel button deletes the order after confirmation instead of merely closing the
            // screen.
            ViewExtKt.clickWithDebounce(leftButton, new CancelOrderClick());
            ((Button) this.findViewById(ViewIds.bt_right)).setText("去支付");
            Button rightButton = this.findViewById(ViewIds.bt_right);
            final class PayClick extends Lambda<Unit> implements Function0<Unit> {
                @Override
                public Unit invoke() {
                    // fee and orderId let PayActivity charge this order, and "from" identifies
                    // this caller to it.
                    Intent intent = new Intent(OrderDetailsActivity.this, PayActivity.class);
                    OrderInfo order = orderInfo;
                    intent.putExtra("fee", order.getFee());
                    intent.putExtra("from", "OrderDetailsActivity");
                    intent.putExtra("orderId", order.getOrder_id());
                    // Launching through the launcher rather than startActivity routes the result
                    // to handleActivityResult for the refetch.
                    OrderDetailsActivity.this.launcher.launch(intent, null);
                    return Unit.INSTANCE;
                }

                public PayClick() {
                    super(0);
                }
            }

            ViewExtKt.clickWithDebounce(rightButton, new PayClick());
        }

        TextView timeView = this.findViewById(ViewIds.tv_order_time);
        // create_time is in seconds while Date expects milliseconds: a value of 1 becomes 1000 ms.
        long createTime = orderInfo.getCreate_time() * 1000;
        String createTimeText = AppUtils.dateFormat.format(new Date(createTime));
        timeView.setText(createTimeText);
        ((TextView) this.findViewById(ViewIds.tv_order_id)).setText(orderInfo.getOrder_id());
        TextView priceView = this.findViewById(ViewIds.tv_pay_price);
        // The 10 and 20 arguments, along with the colour, control how setPriceText formats the
        // fee.
        AppUtils.setPriceText(priceView, orderInfo.getFee(), 10, 20, "#FF6361");
        ((TextView) this.findViewById(ViewIds.tv_is_print)).setText(orderInfo.is_print() ? "是" : "否");
        ((TextView) this.findViewById(ViewIds.tv_spec_dpi)).setText(orderInfo.getPpi() + "dpi");

        TextView pxView = this.findViewById(ViewIds.tv_spec_px);
        List<String> pxSize = orderInfo.getPx_size();
        StringBuilder pxBuilder = new StringBuilder();
        Object pxWidth = CollectionsKt.getOrNull(pxSize, 0);
        // Missing entries become missingSize: a px_size of ["295", "413"] reads "295x413px", and
        // an empty list reads "0x0px".
        pxBuilder.append(pxWidth == null ? missingSize : pxWidth).append('x');
        Object pxHeight = CollectionsKt.getOrNull(pxSize, 1);
        pxView.setText(pxBuilder.append(pxHeight == null ? missingSize : pxHeight).append("px").toString());

        TextView mmView = this.findViewById(ViewIds.tv_spec_mm);
        List<String> mmSize = orderInfo.getMm_size();
        StringBuilder mmBuilder = new StringBuilder();
        Object mmWidth = CollectionsKt.getOrNull(mmSize, 0);
        mmBuilder.append(mmWidth == null ? missingSize : mmWidth).append('x');
        String mmHeight = CollectionsKt.getOrNull(mmSize, 1);
        // Same pattern for millimetres, giving e.g. "25x35mm".
        mmView.setText(mmBuilder.append(mmHeight != null ? mmHeight : missingSize).append("mm").toString());

        ((TextView) this.findViewById(ViewIds.tv_spec_name)).setText(orderInfo.getSpec_name());
        ((TextView) this.findViewById(ViewIds.tv_file_size)).setText(orderInfo.getFile_bytes());
        TextView copyView = this.findViewById(ViewIds.tv_copy_order_id);
        final class CopyOrderIdClick extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                ((ClipboardManager) OrderDetailsActivity.this.getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("订单号：", orderInfo.getOrder_id()));
                Toaster.INSTANCE.postShortToast("订单号已复制到剪切板");
                return Unit.INSTANCE;
            }

            public CopyOrderIdClick() {
                super(0);
            }
        }

        // The debounced handler copies the order id to the clipboard and confirms with a toast.
        ViewExtKt.clickWithDebounce(copyView, new CopyOrderIdClick());
        View payPriceLayout = this.findViewById(ViewIds.layout_pay_price);
        String switchKey = AppSwitch.class.getName();
        // The switch is read again from storage so this block does not depend on which branch
        // above ran.
        AppSwitch appSwitch = (!KvStore.kv.contains(switchKey) ? null
                : KvStore.kv.decodeParcelable(AppSwitch.class.getName(), AppSwitch.class));
        // The price row appears only for print orders while the have_pay switch is on; otherwise
        // it is gone.
        boolean showPayPrice = appSwitch != null && appSwitch.getHave_pay() && orderInfo.is_print();
        payPriceLayout.setVisibility(showPayPrice ? View.VISIBLE : View.GONE);

        Composition composition = orderInfo.getComposition();
        Collection services;
        if (composition == null) {
            services = null;
        } else {
            services = composition.getAdditional_composition();
        }

        // The service section is changed only when extra services exist; with none, its visibility
        // is left untouched.
        if (services != null && !services.isEmpty()) {
            View serviceLayout = this.findViewById(ViewIds.layout_service);
            serviceLayout.setVisibility(View.VISIBLE);
            StringBuilder serviceText = new StringBuilder();
            Composition orderComposition = orderInfo.getComposition();
            Intrinsics.checkNotNull(orderComposition);
            for (Object element : orderComposition.getAdditional_composition()) {
                int next = serviceIndex + 1;
                if (serviceIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                AdditionalComposition item = (AdditionalComposition) element;

                serviceText.append(item.getExp());
                serviceText.append("  ");
                serviceText.append("¥");
                // Prices are stored in hundredths and divided as floats: a price of 1250 prints
                // 12.5, and 500 prints 5.0.
                serviceText.append((float) item.getPrice() / 100);
                Composition currentComposition = orderInfo.getComposition();
                Intrinsics.checkNotNull(currentComposition);
                // A newline separates entries but does not follow the last one, so two services
                // produce "A  ¥5.0\nB  ¥3.5".
                if (serviceIndex != currentComposition.getAdditional_composition().size() - 1) {
                    serviceText.append("\n");
                }
                serviceIndex = next;
            }
            ((TextView) this.findViewById(ViewIds.tv_service)).setText(serviceText);
        }
    }

    @Override
    public void init() {
        super.init();
        ((RecyclerView) this.findViewById(ViewIds.rv_background_color)).setAdapter((ColorAdapter) this.backgroundColorAdapter.getValue());
        ((RecyclerView) this.findViewById(ViewIds.rv_photo)).setAdapter((OrderPhotoBinder) this.photoAdapter.getValue());
        (new PagerSnapHelper()).attachToRecyclerView((RecyclerView) this.findViewById(ViewIds.rv_photo));
        // Registering the launcher here ties it to this activity's result registry; the lambda
        // forwards every result to handleActivityResult.
        this.launcher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> handleActivityResult(this, result));
    }

    @Override
    public void observeData() {
        // Each observer hides the loading indicator that the matching request showed, so every
        // path that calls showLoading ends in one of these.
        this.getViewModel().getErrorMessage().observe(this, message -> onErrorMessage(this, message));
        this.getViewModel().getPrintPlatformLiveData().observe(this, model -> onPrintPlatformResult(this, model));
        this.getViewModel().getDeleteResult().observe(this, deleted -> onDeleteResult(this, deleted));
        this.getViewModel().getSendMailResult().observe(this, sent -> { this.hideLoading(); Toaster.INSTANCE.postLongToast("邮件已发送"); });
        this.getViewModel().getOrderInfo().observe(this, info -> onOrderInfoLoaded(this, info));
        // A non-blank orderId takes priority: the order is fetched, and the serialized extra is
        // ignored even if present.
        String orderId = this.getIntent().getStringExtra("orderId");
        if (orderId != null && !StringsKt.isBlank(orderId)) {
            this.showLoading();
            this.getViewModel().getOrderInfo(orderId);
            return;
        }
        // Any extra that is not an OrderInfo, including a missing one, is treated as no data.
        Serializable serializableExtra = this.getIntent().getSerializableExtra("orderInfo");
        OrderInfo orderInfo;
        if (serializableExtra instanceof OrderInfo) {
            orderInfo = (OrderInfo) serializableExtra;
        } else {
            orderInfo = null;
        }
        if (orderInfo != null) {
            this.bindOrder(orderInfo);
        } else {
            // Without an id or an order there is nothing to show, so the screen reports a data
            // error and closes.
            this.exitOnDataError();
            this.finish();
        }
    }

    public OrderDetailsActivity() {
        super(com.cymezo.IDphotomaker.R.layout.activity_order_details);
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
        // The store and factory providers defer to this activity, so the lazy resolves
        // OrderViewModel from this activity's own store with its default factory.
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(OrderViewModel.class), new ViewModelStoreProvider(this), factoryProvider);
        this.photoAdapter = LazyKt.lazy(PhotoAdapterFactory.INSTANCE);
        this.backgroundColorAdapter = LazyKt.lazy(ColorAdapterFactory.INSTANCE);
    }

    /**
     * Error path for any view-model request: it ends the loading state and shows the message as a
     * long toast.
     */
    public static final void onErrorMessage(OrderDetailsActivity activity, String message) {
        activity.hideLoading();
        Toaster.INSTANCE.postLongToast(message);
    }

    /**
     * Forwards the print data (back number, serial number, url) to PrintPlatformActivity once the
     * single-url or chosen-colour request returns.
     */
    public static final void onPrintPlatformResult(OrderDetailsActivity activity, PrintPlatformModel model) {
        activity.hideLoading();
        Intent intent = new Intent(activity, PrintPlatformActivity.class);
        intent.putExtra("backNumber", model.getBackNumber());
        intent.putExtra("serialNumber", model.getSerialNumber());
        intent.putExtra("url", model.getUrl());
        activity.startActivity(intent);
    }

    /**
     * A successful delete closes the screen; a failed one keeps it open and shows a toast.
     */
    public static final void onDeleteResult(OrderDetailsActivity activity, Boolean deleted) {
        activity.hideLoading();
        if (deleted) {
            activity.finish();
        } else {
            Toaster.INSTANCE.postLongToast("订单删除失败");
        }
    }

    /**
     * Fetch results land here, both from observeData's initial load and from the refetch after
     * payment.
     */
    public static final void onOrderInfoLoaded(OrderDetailsActivity activity, OrderInfo orderInfo) {
        activity.hideLoading();
        activity.bindOrder(orderInfo);
    }

    /**
     * Static accessor for the same lazily created view model that getViewModel returns.
     */
    public static final OrderViewModel viewModelOf(OrderDetailsActivity activity) {
        return activity.getViewModel();
    }

    /**
     * The first call creates or fetches the view model from the activity's store; later calls
     * return the same instance.
     */
    public final OrderViewModel getViewModel() {
        return (OrderViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void onCopyExtractionCode(String code) {
        // A null code is ignored. Otherwise a fixed pickup address and the code are copied
        // together as one plain-text clip.
        if (code != null) {
            ((ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("url&code", "提取地址：www.pickup-service.example/t\n提取码: " + code));
            Toaster.INSTANCE.postLongToast("提取地址和提取码已复制");
        }
    }

    @Override
    public void onSavePhotos(OrderInfo orderInfo) {
        PhotoDownloadDialog.show(this, orderInfo);
    }

    @Override
    public void onSendMail(String orderId, String mail, String filename, String whatHasChanged, String whatToChange) {
        this.showLoading();
        this.getViewModel().sendMail(orderId, mail, filename, whatHasChanged, whatToChange);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.launcher.unregister();
    }

    /**
     * Supplies the activity's default ViewModelProvider factory on demand, so it is looked up only
     * when the lazy view model is first resolved.
     */
    public static final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        public final ComponentActivity activity;

        @Override
        public ViewModelProvider.Factory invoke() {
            return this.activity.getDefaultViewModelProviderFactory();
        }

        public ViewModelFactoryProvider(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }
    }

    /**
     * Supplies the activity's ViewModelStore on demand, for the same deferred resolution.
     */
    public static final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        public final ComponentActivity activity;

        @Override
        public ViewModelStore invoke() {
            ViewModelStore viewModelStore = this.activity.getViewModelStore();
            return viewModelStore;
        }

        public ViewModelStoreProvider(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }
    }
}
