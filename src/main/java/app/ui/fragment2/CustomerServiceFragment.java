/*
 * Customer-service screen: it wires three debounced click targets (feedback form, an in-app web
 * chat page, phone dialer), shows a working-hours line read from stored AppSwitch settings, and
 * lists questions. Data arrives through the activity-scoped SpecViewModel: onViewsReady registers
 * observers on questions and servicePhone, then starts one coroutine per load. The question list
 * goes straight into the lazily built QuestionAdapter. The phone number is only cached in
 * phoneNumber and read when the dial button is tapped.
 */
package app.ui.fragment2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;

import com.cymezo.IDphotomaker.R;
import com.cymezo.comm.model.AppSwitch;
import com.cymezo.institutemaker.activity.FeedbackActivity;
import com.cymezo.institutemaker.activity.WebActivity;

import app.ui.fragment.BaseFragment;
import app.viewmodel.BaseViewModel;
import app.viewmodel.MainQuestionsContinuationKt;
import app.viewmodel.MainServicePhoneContinuationKt;
import app.viewmodel.SpecViewModel;
import app.util.KvStore;
import app.ids.ViewIds;
import app.util.ViewExtKt;
import app.adapter.BaseItemAdapter;
import app.adapter2.QuestionAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.List;

public final class CustomerServiceFragment extends BaseFragment {

    /**
     * Written only by updatePhoneNumber from the servicePhone observer; it stays null until that
     * value arrives, and while it is null a dial tap does nothing.
     */
    public String phoneNumber;
    /**
     * Built on the first getValue, which happens in initViews when the RecyclerView is given its
     * adapter.
     */
    public final Lazy questionAdapter = LazyKt.lazy(QuestionAdapterFactory.INSTANCE);
    /**
     * Resolved from the hosting activity's ViewModelStore through the two provider lambdas, so
     * first access needs the fragment to be attached, because requireActivity throws otherwise.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SpecViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));

    public CustomerServiceFragment() {
        super(R.layout.fragment_customer_service);
    }

    public final SpecViewModel getViewModel() {
        return (SpecViewModel) viewModel.getValue();
    }

    /**
     * Observer target for questions; the mask 2 passed to updateData$default selects the default
     * for the boolean parameter, so the false placeholder is not what the adapter receives.
     */
    public static final void updateQuestionList(CustomerServiceFragment customerServiceFragment, List questions) {
        Intrinsics.checkNotNullParameter(customerServiceFragment, "this$0");
        BaseItemAdapter.updateData$default((QuestionAdapter) customerServiceFragment.questionAdapter.getValue(), questions, false, 2, null);
    }

    public static final void updatePhoneNumber(CustomerServiceFragment customerServiceFragment, String phone) {
        Intrinsics.checkNotNullParameter(customerServiceFragment, "this$0");
        customerServiceFragment.phoneNumber = phone;
    }

    @Override
    public void initData() {
        final class OpenFeedbackClick extends Lambda<Unit> implements Function0<Unit> {
            public OpenFeedbackClick() {
                super(0);
            }

            @Override
            public Unit invoke() {
                // getActivity is null once the fragment is detached; a tap then starts nothing.
                Activity activity = CustomerServiceFragment.this.getActivity();
                if (activity != null) {
                    activity.startActivity(new Intent(activity, FeedbackActivity.class));
                }
                return Unit.INSTANCE;
            }
        }
        // The lambda captures this fragment, and the debounce helper filters out rapid repeat
        // taps.
        ViewExtKt.clickWithDebounce(getView() == null ? null : getView().findViewById(ViewIds.iv_feedback), new OpenFeedbackClick());
        final class OpenOnlineServiceClick extends Lambda<Unit> implements Function0<Unit> {
            public OpenOnlineServiceClick() {
                super(0);
            }

            @Override
            public Unit invoke() {
                Activity activity = CustomerServiceFragment.this.getActivity();
                if (activity != null) {
                    // The chat page address is passed to WebActivity under the "url" extra, which
                    // that activity reads.
                    Intent intent = new Intent(activity, WebActivity.class);
                    intent.putExtra("url",
                            "https://cschat.antcloud.com.cn/index.htm?tntInstId=YOUR_TENANT_ID&scene=YOUR_SCENE_ID");
                    activity.startActivity(intent);
                }
                return Unit.INSTANCE;
            }
        }
        ViewExtKt.clickWithDebounce(getView() == null ? null : getView().findViewById(ViewIds.iv_online_service), new OpenOnlineServiceClick());
        final class DialPhoneClick extends Lambda<Unit> implements Function0<Unit> {
            public DialPhoneClick() {
                super(0);
            }

            @Override
            public Unit invoke() {
                CustomerServiceFragment fragment = CustomerServiceFragment.this;
                String phone = fragment.phoneNumber;
                if (phone != null) {
                    // Builds a tel: URI, e.g. phone "12345" gives "tel:12345"; ACTION_DIAL only
                    // opens the dialer with the number filled in and does not place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(Intrinsics.stringPlus("tel:", phone)));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // only dial when some app can handle the intent
                    if (intent.resolveActivity(fragment.requireContext().getPackageManager()) != null) {
                        // requireContext throws if the fragment is no longer attached when the tap
                        // arrives.
                        fragment.requireContext().startActivity(intent);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        ViewExtKt.clickWithDebounce(getView() == null ? null : getView().findViewById(ViewIds.iv_phone_service), new DialPhoneClick());
    }

    @Override
    public void initViews() {
        ((RecyclerView) (getView() == null ? null : getView().findViewById(ViewIds.rv_question))).setAdapter((QuestionAdapter) questionAdapter.getValue());
        // The text view is filled once here from the locally stored settings; no observer updates
        // it later.
        TextView workTimeView = (TextView) (getView() == null ? null : getView().findViewById(ViewIds.tv_work_time));
        // the switch settings are stored under the class name
        String name = AppSwitch.class.getName();
        // Checking contains first means decodeParcelable runs only when the key exists; a missing
        // entry leads to the built-in default text.
        AppSwitch appSwitch = (AppSwitch) (KvStore.kv.contains(name)
                ? KvStore.kv.decodeParcelable(AppSwitch.class.getName(), AppSwitch.class) : null);
        String workTimeMessage = appSwitch == null ? null : appSwitch.getWork_time_message();
        if (workTimeMessage == null) {
            // Default used when no AppSwitch is stored or its work_time_message is null.
            workTimeMessage = "周一至周日8:30~20:30（节假日除外）";
        }
        // The label is prefixed to whichever message was chosen above.
        workTimeView.setText(Intrinsics.stringPlus("工作时间：", workTimeMessage));
    }

    @Override
    public void onViewsReady() {
        // Observers are bound to the view lifecycle owner, so they are dropped when the view is
        // destroyed and re-added on the next onViewsReady.
        getViewModel().questions.observe(getViewLifecycleOwner(), value -> updateQuestionList(this, value));
        getViewModel().servicePhone.observe(getViewLifecycleOwner(), value -> updatePhoneNumber(this, value));
        SpecViewModel questionsModel = getViewModel();
        // Each load runs as its own coroutine started on the main dispatcher; results reach the UI
        // only through the observed values above, and each call of onViewsReady starts both loads
        // again.
        questionsModel.launch(Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> MainQuestionsContinuationKt.loadQuestions(questionsModel, continuation));
        SpecViewModel phoneModel = getViewModel();
        phoneModel.launch(Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> MainServicePhoneContinuationKt.loadServicePhone(phoneModel, continuation));
    }
}
