package app.ui.fragment2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cymezo.IDphotomaker.R;
import com.cymezo.comm.model.AppSwitch;
import com.cymezo.institutemaker.activity.FeedbackActivity;
import com.cymezo.institutemaker.activity.WebActivity;

import e.t.e0;

import app.ui.fragment.BaseFragment;
import app.viewmodel.BaseViewModel;
import app.viewmodel.MainQuestionsContinuation;
import app.viewmodel.MainServicePhoneContinuation;
import app.viewmodel.SpecViewModel;
import app.util.KvStore;
import app.ids.ViewIds;
import app.adapter.BaseItemAdapter;
import app.adapter2.QuestionAdapter;

import h.c;
import h.t.b.a;
import h.t.c.j_2;
import h.t.c.k_2;
import h.t.c.t;

import java.util.List;

public final class CustomerServiceFragment extends BaseFragment {

    public String phoneNumber;
    public final c questionAdapter = e0.h1(QuestionAdapterFactory.INSTANCE);
    public final c viewModel = e.b.k.l_2.f_2.y(this, t.a(SpecViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));

    public CustomerServiceFragment() {
        super(R.layout.fragment_customer_service);
    }

    public final SpecViewModel getViewModel() {
        return (SpecViewModel) viewModel.getValue();
    }

    public static final void updateQuestionList(CustomerServiceFragment customerServiceFragment, List questions) {
        j_2.e(customerServiceFragment, "this$0");
        BaseItemAdapter.setData$default((QuestionAdapter) customerServiceFragment.questionAdapter.getValue(), questions, false, 2, null);
    }

    public static final void updatePhoneNumber(CustomerServiceFragment customerServiceFragment, String phone) {
        j_2.e(customerServiceFragment, "this$0");
        customerServiceFragment.phoneNumber = phone;
    }

    @Override
    public void initData() {
        final class OpenFeedbackClick extends k_2 implements a<h.m> {
            public OpenFeedbackClick() {
                super(0);
            }

            @Override
            public h.m b() {
                Activity activity = CustomerServiceFragment.this.getActivity();
                if (activity != null) {
                    activity.startActivity(new Intent(activity, FeedbackActivity.class));
                }
                return h.m.a;
            }
        }
        e0.v1(getView() == null ? null : getView().findViewById(ViewIds.iv_feedback), 0L, new OpenFeedbackClick(), 1);
        final class OpenOnlineServiceClick extends k_2 implements a<h.m> {
            public OpenOnlineServiceClick() {
                super(0);
            }

            @Override
            public h.m b() {
                Activity activity = CustomerServiceFragment.this.getActivity();
                if (activity != null) {
                    Intent intent = new Intent(activity, WebActivity.class);
                    intent.putExtra("url",
                            "https://cschat.antcloud.com.cn/index.htm?tntInstId=YOUR_TENANT_ID&scene=YOUR_SCENE_ID");
                    activity.startActivity(intent);
                }
                return h.m.a;
            }
        }
        e0.v1(getView() == null ? null : getView().findViewById(ViewIds.iv_online_service), 0L, new OpenOnlineServiceClick(), 1);
        final class DialPhoneClick extends k_2 implements a<h.m> {
            public DialPhoneClick() {
                super(0);
            }

            @Override
            public h.m b() {
                CustomerServiceFragment fragment = CustomerServiceFragment.this;
                String phone = fragment.phoneNumber;
                if (phone != null) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(j_2.k("tel:", phone)));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // only dial when some app can handle the intent
                    if (intent.resolveActivity(fragment.requireContext().getPackageManager()) != null) {
                        fragment.requireContext().startActivity(intent);
                    }
                }
                return h.m.a;
            }
        }
        e0.v1(getView() == null ? null : getView().findViewById(ViewIds.iv_phone_service), 0L, new DialPhoneClick(), 1);
    }

    @Override
    public void initViews() {
        ((RecyclerView) (getView() == null ? null : getView().findViewById(ViewIds.rv_question))).setAdapter((QuestionAdapter) questionAdapter.getValue());
        TextView textView = (TextView) (getView() == null ? null : getView().findViewById(ViewIds.tv_work_time));
        // the switch settings are stored under the class name
        String name = AppSwitch.class.getName();
        AppSwitch appSwitch = (AppSwitch) (KvStore.store.contains(name)
                ? KvStore.store.get(AppSwitch.class.getName(), AppSwitch.class) : null);
        String work_time_message = appSwitch == null ? null : appSwitch.getWork_time_message();
        if (work_time_message == null) {
            work_time_message = "周一至周日8:30~20:30（节假日除外）";
        }
        textView.setText(j_2.k("工作时间：", work_time_message));
    }

    @Override
    public void onViewsReady() {
        getViewModel().questions.d(this, value -> updateQuestionList(this, value));
        getViewModel().message.d(this, value -> updatePhoneNumber(this, value));
        SpecViewModel questionsModel = getViewModel();
        BaseViewModel.launch$default(questionsModel, null, null, new MainQuestionsContinuation(questionsModel, null), 3, null);
        SpecViewModel phoneModel = getViewModel();
        BaseViewModel.launch$default(phoneModel, null, null, new MainServicePhoneContinuation(phoneModel, null), 3, null);
    }
}
