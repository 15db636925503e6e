/*
 * A no-argument callback that clears the stored search history and has the search activity redraw
 * its history tags.
 */
package app.idphoto.task;

import com.cymezo.institutemaker.activity.SearchActivity;

import app.util.KvStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchHistoryClearAction extends Lambda<Unit> implements Function0<Unit> {
    public final SearchActivity activity;

    public SearchHistoryClearAction(SearchActivity searchActivity) {
        super(0);
        this.activity = searchActivity;
    }

    @Override
    public Unit invoke() {
        // Writing null under the history key clears the set before the tags are refreshed, so the
        // refresh sees no history.
        KvStore.INSTANCE.putStringSet("search_history", null);
        SearchActivity.refreshHistoryTags(this.activity);
        return Unit.INSTANCE;
    }
}
