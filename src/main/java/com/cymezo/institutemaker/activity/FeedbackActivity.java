/*
 * Collects the feedback text, a contact and photos; the photos live in FeedbackPhotoAdapter, whose
 * add tile opens the gallery picker. Send trims both fields, refuses empty content, shows loading
 * and runs FeedbackCoroutine on the StateViewModel's scope on the main dispatcher with the
 * adapter's photo list. Any value posted to the view model's state counts as success: the screen
 * thanks the user and closes. An error message hides loading and leaves the screen open.
 */
package com.cymezo.institutemaker.activity;

import android.widget.EditText;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.cymezo.IDphotomaker.R;

import app.adapter2.FeedbackPhotoAdapter;
import app.idphoto.task.BaseActivity;
import app.idphoto.task.FeedbackAddImageCallback;
import app.ids.ViewIds;
import app.util.Toaster;
import app.util.ViewExtKt;
import app.viewmodel.FeedbackCoroutine;
import app.viewmodel.StateViewModel;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/** 意见反馈：内容、联系方式、最多4张图片 */
public final class FeedbackActivity extends BaseActivity {
    public final FeedbackPhotoAdapter adapter = new FeedbackPhotoAdapter();
    /**
     * Java form of a by-viewModels delegate: the StateViewModel is created on the first
     * getViewModel() call, from this activity's store and factory.
     */
    public final Lazy viewModelLazy;

    public FeedbackActivity() {
        super(R.layout.activity_feedback);
        this.viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(StateViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));
    }

    public final StateViewModel getViewModel() {
        return (StateViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Static accessor that returns the same adapter instance, for callers that hold only the
     * activity.
     */
    public static final FeedbackPhotoAdapter getAdapterOf(FeedbackActivity activity) {
        return activity.adapter;
    }

    @Override
    public void init() {
        super.init();
        ((RecyclerView) findViewById(ViewIds.rv_photo)).setAdapter(adapter);
        adapter.onAddClick = () -> {
            pickPhotoFromGallery(new FeedbackAddImageCallback(this));
            return Unit.INSTANCE;
        };
    }

    @Override
    public void observeData() {
        getViewModel().state.observe(this, state -> {
            hideLoading();
            Toaster.postShortToast("提交成功，感谢您的反馈");
            finish();
        });
        getViewModel().getErrorMessage().observe(this, message -> {
            hideLoading();
            Toaster.postShortToast(message);
        });
    }

    @Override
    public void setupClickListeners() {
        ViewExtKt.clickWithDebounce(findViewById(ViewIds.bt_feedback), () -> {
            String content = ((EditText) findViewById(ViewIds.et_describe)).getText().toString().trim();
            String contact = ((EditText) findViewById(ViewIds.et_contact)).getText().toString().trim();
            if (content.isEmpty()) {
                Toaster.postShortToast("请输入反馈内容");
                return Unit.INSTANCE;
            }
            showLoading();
            StateViewModel viewModel = getViewModel();
            // The lambda ignores the scope and hands the continuation to FeedbackCoroutine, which
            // is how a suspend block is written from Java.
            viewModel.launch(Dispatchers.getMain(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> new FeedbackCoroutine(adapter.dataList, viewModel, content, contact).invoke(continuation));
            return Unit.INSTANCE;
        });
    }
}
