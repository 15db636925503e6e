/*
 * Lets the user search photo specifications by keyword, with a stored search history and a list of
 * hot tags. Typing, the search button, history tags and hot tags all lead to search(). That method
 * saves the keyword to the history in KvStore, refreshes the history tags and asks SearchViewModel
 * to search. Results, hot words and errors come back through the view model's LiveData, which
 * observeData routes to the static show helpers. The view model and the result adapter are both
 * created lazily on first use.
 */
package com.cymezo.institutemaker.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.cymezo.comm.dialog.MessageDialog;
import com.cymezo.comm.model.SpecInfo;
import com.cymezo.comm.widget.FlowTagView;
import com.cymezo.institutemaker.dialog.SearchWayDialog;
import com.lxj.xpopup.core.BasePopupView;

import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.util.KeyboardUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import app.adapter.BaseItemAdapter;
import app.util.KvStore;
import app.util.StyledText;
import app.util.Toaster;
import app.util.ViewExtKt;
import app.viewmodel.SearchViewModel;
import app.ids.ViewIds;
import app.adapter2.SpecSearchAdapter;
import app.idphoto.task.BaseActivity;
import app.idphoto.task.SearchHistoryClearAction;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class SearchActivity extends BaseActivity {
    /**
     * Kotlin's lazy builds one SpecSearchAdapter on the first getSpecAdapter call and returns that
     * same instance afterwards.
     */
    public final Lazy specAdapterLazy = LazyKt.lazy(SpecAdapterInitializer.INSTANCE);
    /**
     * Assigned in the constructor; resolves SearchViewModel from this activity's ViewModelStore on
     * first use, so it survives configuration changes.
     */
    public final Lazy viewModelLazy;

    public final SearchViewModel getViewModel() {
        return (SearchViewModel) this.viewModelLazy.getValue();
    }

    public final SpecSearchAdapter getSpecAdapter() {
        return (SpecSearchAdapter) this.specAdapterLazy.getValue();
    }

    @Override
    public void init() {
        super.init();
        EditText searchInput = this.findViewById(ViewIds.et_search_input);
        searchInput.setHint(new StyledText("请输入规格名称、或像素、或尺寸").size(13).color(Color.parseColor("#3666FF")).spannable);
        ((RecyclerView) this.findViewById(ViewIds.rv_spec)).setAdapter(this.getSpecAdapter());
        this.updateHistoryVisibility();
        // The search-way dialog appears while "showSearchWay" is true, which is the default when
        // the key was never written; nothing in this activity changes the flag.
        if (KvStore.kv.getBoolean("showSearchWay", true)) {
            BasePopupView searchWayDialog = new SearchWayDialog(this);
            PopupInfo popupConfig = new PopupInfo();
            // isDestroyOnDismiss lets the popup release itself after closing instead of being kept
            // for reuse.
            popupConfig.isDestroyOnDismiss = true;
            searchWayDialog.popupInfo = popupConfig;
            searchWayDialog.show();
        }

    }

    @Override
    public void observeData() {
        // All observers are attached before hotSearch is requested, so the hot words are shown as
        // soon as they arrive.
        this.getViewModel().getErrorMessage().observe(this, message -> showMessage(this, message));
        this.getViewModel().getHotWords().observe(this, list -> showHotTags(this, list));
        this.getViewModel().getSpecs().observe(this, list -> showSearchResults(this, list));
        this.getViewModel().hotSearch();
    }

    public final void updateHistoryVisibility() {
        // Null or empty history hides the history section and hands null to the tag view;
        // otherwise the stored set is shown as tags.
        Set history = KvStore.getStringSet$default(KvStore.INSTANCE, "search_history", null, 2);
        if (history == null || history.isEmpty()) {
            LinearLayout historyLayout = this.findViewById(ViewIds.layout_search_history);
            historyLayout.setVisibility(View.GONE);
            ((FlowTagView) this.findViewById(ViewIds.v_history_tags)).postTags(null);
        } else {
            LinearLayout historyLayout = this.findViewById(ViewIds.layout_search_history);
            historyLayout.setVisibility(View.VISIBLE);
            ((FlowTagView) this.findViewById(ViewIds.v_history_tags)).postTags(history);
        }

    }

    public final void search(String keyword) {
        // Tags and the button all route here, so the input always shows the keyword being
        // searched, with the cursor placed at its end.
        this.showLoading();
        ((EditText) this.findViewById(ViewIds.et_search_input)).setText(keyword);
        ((EditText) this.findViewById(ViewIds.et_search_input)).setSelection(keyword.length());
        Set savedHistory = KvStore.getStringSet$default(KvStore.INSTANCE, "search_history", null, 2);
        // A LinkedHashSet keeps insertion order and drops duplicates. For example, saved [a, x, c,
        // d, e] with keyword x copies a, x, c, d after x and gives [x, a, c, d], because the
        // repeated x is ignored.
        LinkedHashSet history = new LinkedHashSet();
        history.add(keyword);
        // The newest keyword comes first, followed by at most four earlier ones
        if (savedHistory != null) {
            // A size above 3 means at least four entries, so indices 0 to 3 always exist; the
            // order taken is the stored set's iteration order.
            if (savedHistory.size() > 3) {
                List savedList = CollectionsKt.toList(savedHistory);

                for (int i = 0; i < 4; ++i) {
                    history.add(savedList.get(i));
                }
            } else {
                history.addAll(savedHistory);
            }
        }

        // Saving must come before updateHistoryVisibility, because that method reads the set back
        // from storage.
        KvStore.INSTANCE.putStringSet("search_history", history);
        this.updateHistoryVisibility();
        // Results arrive through the specs LiveData, and showSearchResults hides the loading
        // indicator.
        this.getViewModel().search(keyword);
    }

    public static final void refreshHistoryTags(SearchActivity activity) {
        activity.updateHistoryVisibility();
    }

    public static final void searchKeyword(SearchActivity activity, String keyword) {
        activity.search(keyword);
    }

    /**
     * Any error message ends the loading state before the toast is shown.
     */
    public static final void showMessage(SearchActivity activity, String message) {
        activity.hideLoading();
        Toaster.INSTANCE.postLongToast(message);
    }

    public static final void showHotTags(SearchActivity activity, List list) {
        ((FlowTagView) activity.findViewById(ViewIds.v_hot_search_tags)).postTags(list);
    }

    public static final void showSearchResults(SearchActivity activity, List list) {
        activity.hideLoading();
        // Null or empty results show the empty layout and hide the history and the list; the tags
        // layout is left as it was.
        if (list == null || list.isEmpty()) {
            View emptyLayout = activity.findViewById(ViewIds.layout_search_empty);
            emptyLayout.setVisibility(View.VISIBLE);
            View historyLayout = activity.findViewById(ViewIds.layout_search_history);
            historyLayout.setVisibility(View.GONE);
            View specList = activity.findViewById(ViewIds.rv_spec);
            specList.setVisibility(View.GONE);
        } else {
            View emptyLayout = activity.findViewById(ViewIds.layout_search_empty);
            emptyLayout.setVisibility(View.GONE);
            View historyLayout = activity.findViewById(ViewIds.layout_search_history);
            historyLayout.setVisibility(View.VISIBLE);
            // The tags layout is hidden while results are visible, and onBackPressed shows it
            // again.
            View tagsLayout = activity.findViewById(ViewIds.layout_tags);
            tagsLayout.setVisibility(View.GONE);
            View specList = activity.findViewById(ViewIds.rv_spec);
            specList.setVisibility(View.VISIBLE);
            // The new list goes to the spec adapter through updateData, with its optional argument
            // left at the default.
            BaseItemAdapter.updateData$default(activity.getSpecAdapter(), list, false, 2, null);
        }
    }

    @Override
    public void setupClickListeners() {
        ((EditText) this.findViewById(ViewIds.et_search_input)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Masking with IME_MASK_ACTION separates the action code from option flags. Only
                // the search action starts a search and returns true to consume the event; other
                // actions return false so default handling runs.
                if ((actionId & EditorInfo.IME_MASK_ACTION) == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(textView);
                    SearchActivity.this.search(((EditText) SearchActivity.this.findViewById(ViewIds.et_search_input)).getText().toString());
                    return true;
                } else {
                    return false;
                }
            }
        });
        ImageView deleteHistoryView = this.findViewById(ViewIds.iv_delete_history);
        // These local Lambda subclasses adapt the callbacks to Kotlin function types, and the
        // arity passed to super matches the parameter count of invoke.
        final class ClearHistoryAction extends Lambda<Unit> implements Function0<Unit> {
            ClearHistoryAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                SearchActivity.showClearHistoryDialog(SearchActivity.this);
                return Unit.INSTANCE;
            }
        }

        ClearHistoryAction clearHistoryAction = new ClearHistoryAction();
        // Tapping the delete icon only opens the confirmation dialog; the history is cleared by
        // the dialog's confirm action.
        ViewExtKt.clickWithDebounce(deleteHistoryView, clearHistoryAction);
        TextView searchButton = this.findViewById(ViewIds.bt_search);
        final class SearchAction extends Lambda<Unit> implements Function0<Unit> {
            SearchAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                SearchActivity activity = SearchActivity.this;
                // Whatever text is in the input is searched as is, including an empty string.
                SearchActivity.searchKeyword(activity, ((EditText) activity.findViewById(ViewIds.et_search_input)).getText().toString());
                return Unit.INSTANCE;
            }
        }

        SearchAction searchAction = new SearchAction();
        ViewExtKt.clickWithDebounce(searchButton, searchAction);
        final class SpecClickAction extends Lambda<Unit> implements Function3<Integer, View, SpecInfo, Unit> {
            SpecClickAction() {
                super(3);
            }

            @Override
            public Unit invoke(Integer position, View view, SpecInfo info) {
                Activity activity = SearchActivity.this;
                // The clicked SpecInfo is passed to SpecDetailsActivity under the "specInfo"
                // extra.
                Intent intent = new Intent(activity, SpecDetailsActivity.class);
                intent.putExtra("specInfo", info);
                activity.startActivity(intent);
                return Unit.INSTANCE;
            }
        }

        this.getSpecAdapter().setItemClick(new SpecClickAction());
        final class HistoryTagClickAction extends Lambda<Unit> implements Function1<String, Unit> {
            HistoryTagClickAction() {
                super(1);
            }

            @Override
            public Unit invoke(String tag) {
                // History and hot tags both go through the full search path, so a tapped tag also
                // moves to the front of the history.
                SearchActivity.searchKeyword(SearchActivity.this, tag);
                return Unit.INSTANCE;
            }
        }

        ((FlowTagView) this.findViewById(ViewIds.v_history_tags)).setOnItemClickListener(new HistoryTagClickAction());
        final class HotTagClickAction extends Lambda<Unit> implements Function1<String, Unit> {
            HotTagClickAction() {
                super(1);
            }

            @Override
            public Unit invoke(String tag) {
                SearchActivity.searchKeyword(SearchActivity.this, tag);
                return Unit.INSTANCE;
            }
        }

        ((FlowTagView) this.findViewById(ViewIds.v_hot_search_tags)).setOnItemClickListener(new HotTagClickAction());
    }

    @Override
    public void onBackPressed() {
        RecyclerView specList = this.findViewById(ViewIds.rv_spec);
        boolean specListVisible = false;
        // While results are shown, back returns to the tags view instead of closing; the next back
        // press reaches the superclass.
        if (specList.getVisibility() == View.VISIBLE) {
            specListVisible = true;
        }

        if (specListVisible) {
            specList.setVisibility(View.GONE);
            LinearLayout tagsLayout = this.findViewById(ViewIds.layout_tags);
            tagsLayout.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }

    }

    public static final void showClearHistoryDialog(SearchActivity activity) {
        MessageDialog dialog = new MessageDialog(activity);
        dialog.setTitle("确认删除全部历史记录？");
        StyledText cancelText = new StyledText("取消");
        cancelText.color(Color.parseColor("#363636"));
        cancelText.bold();
        cancelText.size(14);
        dialog.setCancel(cancelText.spannable);
        StyledText confirmText = new StyledText("确定");
        confirmText.color(Color.parseColor("#363636"));
        confirmText.bold();
        confirmText.size(14);
        dialog.setConfirm(confirmText.spannable);
        // Only the confirm button gets a listener, and SearchHistoryClearAction receives the
        // activity so it can act on it.
        dialog.setOnConfirmListener(new SearchHistoryClearAction(activity));
        dialog.showDialog();
    }

    public SearchActivity() {
        // The layout resource goes to BaseActivity. Only the lazy is built here, from this
        // activity's ViewModelStore and default factory, and it creates the view model on the
        // first getViewModel call.
        super(com.cymezo.IDphotomaker.R.layout.activity_search);
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
        this.viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SearchViewModel.class), new ViewModelStoreProvider(this), factoryProvider);
    }
}
