package com.cymezo.institutemaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cymezo.comm.model.SearchIdSpec;
import com.cymezo.comm.model.SpecInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ids.ViewIds;
import app.network.ApiClient;
import app.widget.ColorView;
import apphost.AppHost;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Job 4: spec details, opened as the hot-spec list and the search results open it (extra "specInfo"). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SpecDetailsActivityTest {
    final AppHost host = new AppHost();

    /**
     * The extra is fetched through the app's own API client, so the screen gets the same object
     * the server hands to the lists.
     */
    SpecDetailsActivity open(int specId) throws Exception {
        AppHost.server();
        // runBlocking is called from Java, so the suspend block is a lambda taking the scope and
        // the continuation.
        SearchIdSpec answer = (SearchIdSpec) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ApiClient.getHttpApi().getSpecById(specId, continuation));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecDetailsActivity.class)
                .putExtra("specInfo", answer.getResult());
        host.launch(intent, null, -1);
        host.settle();
        return (SpecDetailsActivity) host.top();
    }

    String text(String id) {
        return host.find(id, 1, TextView.class).getText().toString();
    }

    @Test
    public void showsTheSpecAndTakesAPhotoWithIt() throws Exception {
        SpecDetailsActivity details = open(1);
        assertEquals("一寸", text("tv_spec_name"));
        assertEquals("300 dpi", text("tv_dpi"));
        assertEquals("295 x 413 px", text("tv_px"));
        assertEquals("25 x 35 mm", text("tv_mm"));
        assertEquals("jpg", text("tv_format"));
        RecyclerView colors = details.findViewById(ViewIds.rv_background_color);
        // Child counts need a laid-out list; the fixed screen size in @Config gives one.
        assertEquals(3, colors.getChildCount());
        ColorView blue = (ColorView) colors.getChildAt(1);
        assertEquals("蓝色", blue.getColor().getColor_name());
        Bitmap swatch = Bitmap.createBitmap(blue.getWidth(), blue.getHeight(), Bitmap.Config.ARGB_8888);
        blue.draw(new Canvas(swatch));
        // The stored colour may lack alpha bits while the drawn pixel is opaque, so full alpha is
        // ORed in: 0x112233 becomes 0xFF112233.
        assertEquals(blue.getColor().getStart_color() | 0xff000000, swatch.getPixel(blue.getWidth() / 2, blue.getHeight() / 2));
        // Collapsed, the requirements list shows four rows.
        assertEquals(4, ((RecyclerView) details.findViewById(ViewIds.rv_check_item)).getChildCount());

        AppHost.clickable(host.find("bt_take_photo", 1, View.class)).performClick();
        host.settle();
        assertTrue(host.top() instanceof CameraActivity);
        SpecInfo spec = (SpecInfo) host.top().getIntent().getSerializableExtra("specInfo");
        assertEquals(1, spec.getPhoto_params().getSpec_id());
    }

    @Test
    public void requirementsPastTheFourthExpandAndCollapse() throws Exception {
        SpecDetailsActivity details = open(2);
        RecyclerView items = details.findViewById(ViewIds.rv_check_item);
        AppHost.clickable(host.find("tv_expansion", 1, View.class)).performClick();
        host.settle();
        // Spec 2 has six requirements: expanding shows all six, and collapsing goes back to four.
        assertEquals(6, items.getAdapter().getItemCount());
        assertEquals("收起选项", text("tv_expansion"));
        Thread.sleep(550); // the same button again: past its debounce (wall-clock time)
        AppHost.clickable(host.find("tv_expansion", 1, View.class)).performClick();
        host.settle();
        assertEquals(4, items.getAdapter().getItemCount());
        assertEquals("展开选项", text("tv_expansion"));
    }

    @Test
    public void fourRequirementsNeedNoExpansionAndANonPrintableSpecSaysSo() throws Exception {
        // Spec 4 has exactly four, so no expand row appears.
        SpecDetailsActivity details = open(4);
        assertEquals(4, ((RecyclerView) details.findViewById(ViewIds.rv_check_item)).getAdapter().getItemCount());
        assertFalse(details.findViewById(ViewIds.layout_expansion).isShown());
        assertEquals("不支持冲印", text("tv_save_print"));
    }
}
