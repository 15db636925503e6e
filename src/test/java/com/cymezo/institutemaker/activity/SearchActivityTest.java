/*
 * Covers spec search as opened from the home tab with no extras. It shows the first-time tips
 * dialog, the hot tags, the keyword search, the empty result and going back. It also checks the
 * search history kept in KvStore. Searches go through the button, which has a wall-clock debounce,
 * so calls to search() and repeated button taps sleep past it first. The fixed screen size keeps
 * the tag and result views laid out for find().
 */
package com.cymezo.institutemaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cymezo.comm.dialog.MessageDialog;
import com.cymezo.comm.model.SpecInfo;
import com.cymezo.institutemaker.dialog.SearchWayDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.KvStore;
import apphost.AppHost;

/** Job 3: spec search, as the home tab's search button opens it (no extras). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SearchActivityTest {
    final AppHost host = new AppHost();

    /**
     * Called for its side effects only, before the screen launches.
     */
    void open(boolean tipsSeen) throws Exception {
        AppHost.server();
        // The stored flag is the inverse of tipsSeen; when it is true the tips dialog opens on
        // launch.
        KvStore.kv.putBoolean("showSearchWay", !tipsSeen);
        // Launching from the application with a null caller, like the home button, sends no
        // extras.
        host.launch(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class), null, -1);
        host.waitFor(1000);
    }

    void tap(String id, int n) throws Exception {
        host.tap(id, n);
        host.waitFor(600);
    }

    void search(String word) throws Exception {
        Thread.sleep(550); // the button's debounce counts wall-clock time (the app's classes are not instrumented)
        host.find("et_search_input", 1, EditText.class).setText(word);
        tap("bt_search", 1);
        host.waitFor(600);
    }

    /**
     * Reads every child's text in order; each child must be a TextView, or the cast fails.
     */
    static List<String> tags(ViewGroup flow) {
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < flow.getChildCount(); i++) {
            tags.add(((TextView) flow.getChildAt(i)).getText().toString());
        }
        return tags;
    }

    @Test
    public void tipsThenHotTagsThenKeywordSearchOpensDetails() throws Exception {
        // The tips dialog is the first window, and confirming it stores false so it is not shown
        // again.
        open(false);
        assertTrue(host.roots().get(0) instanceof SearchWayDialog);
        tap("tv_confirm", 1);
        assertFalse(KvStore.kv.getBoolean("showSearchWay", true));
        assertEquals(Arrays.asList("一寸", "二寸", "身份证", "护照", "教师资格证"),
                tags(host.find("v_hot_search_tags", 1, ViewGroup.class)));

        search("一寸");
        // "一寸" gives two results, and the second row is "小一寸".
        assertEquals(2, host.find("rv_spec", 1, RecyclerView.class).getAdapter().getItemCount());
        assertEquals("小一寸", host.find("tv_spec_name", 2, TextView.class).getText().toString());
        tap("tv_spec_name", 2);
        assertTrue(host.top() instanceof SpecDetailsActivity);
        SpecInfo spec = (SpecInfo) host.top().getIntent().getSerializableExtra("specInfo");
        assertEquals("小一寸", spec.getPhoto_params().getSpec_name());
    }

    @Test
    public void noMatchShowsEmptyViewAndBackHidesResultsBeforeLeaving() throws Exception {
        open(true);
        EditText input = host.find("et_search_input", 1, EditText.class);
        input.setText("xyz");
        // Masking imeOptions with 0xff gives the editor's action id, so this acts like pressing
        // the keyboard's action key instead of the search button.
        input.onEditorAction(input.getImeOptions() & 0xff);
        host.waitFor(1000);
        assertTrue(host.find("layout_search_empty", 1, View.class).isShown());
        assertEquals(View.GONE, host.top().findViewById(app.ids.ViewIds.rv_spec).getVisibility());

        // Child 3 is the fourth hot tag, "护照", in the order asserted in the first test; tapping it
        // fills the box and searches.
        AppHost.clickable(host.find("v_hot_search_tags", 1, ViewGroup.class).getChildAt(3)).performClick();
        host.waitFor(1000);
        assertEquals("护照", input.getText().toString());
        assertFalse(host.top().findViewById(app.ids.ViewIds.layout_search_empty).isShown());
        assertEquals(1, host.find("rv_spec", 1, RecyclerView.class).getAdapter().getItemCount());

        // The first back only hides the results and shows the tags again; the second leaves, so no
        // activity is left on top.
        host.back();
        host.settle();
        assertTrue(host.top() instanceof SearchActivity);
        assertFalse(host.top().findViewById(app.ids.ViewIds.rv_spec).isShown());
        assertTrue(host.find("layout_tags", 1, View.class).isShown());
        host.back();
        host.settle();
        assertNull(host.top());
    }

    @Test
    public void historyKeepsTheFiveNewestFirst() throws Exception {
        open(true);
        // Six searches against a limit of five: the oldest, "一寸", drops out.
        for (String word : new String[] {"一寸", "二寸", "护照", "身份证", "驾驶证", "教师"}) {
            search(word);
        }
        List<String> expected = Arrays.asList("教师", "驾驶证", "身份证", "护照", "二寸");
        // getStringSet$default is the Kotlin default-argument bridge; mask 2 leaves the second
        // parameter at its default. The stored set must iterate newest first.
        assertEquals(expected, new ArrayList<>(KvStore.getStringSet$default(KvStore.INSTANCE, "search_history", null, 2)));
        assertEquals(expected, tags(host.find("v_history_tags", 1, ViewGroup.class)));
    }

    @Test
    public void clearHistoryAsksFirst() throws Exception {
        open(true);
        search("一寸");
        tap("iv_delete_history", 1);
        // The confirm popup is the first window.
        assertTrue(host.roots().get(0) instanceof MessageDialog);
        assertEquals("确认删除全部历史记录？", host.find("tv_title", 1, TextView.class).getText().toString());
        tap("tv_cancel", 1);
        // Cancelling keeps the one stored entry.
        assertEquals(1, KvStore.getStringSet$default(KvStore.INSTANCE, "search_history", null, 2).size());

        Thread.sleep(550); // the same button again: past its debounce
        tap("iv_delete_history", 1);
        tap("tv_confirm", 1);
        // Confirming removes the key, so reading it gives null, and the history section is hidden.
        assertNull(KvStore.getStringSet$default(KvStore.INSTANCE, "search_history", null, 2));
        assertFalse(host.top().findViewById(app.ids.ViewIds.layout_search_history).isShown());
    }
}
