/*
 * Starts the app with consent preset and checks the home tab: MainActivity on top, a two-page
 * banner and the hot spec names. Tapping a hot spec opens SpecDetailsActivity, which carries the
 * SpecInfo as a Serializable "specInfo" extra. Each of the five home buttons is then tapped in
 * turn and must open the screen at the same index in screens. That screen is then finished, so the
 * next tap starts again from MainActivity.
 */
package app.ui.fragment2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.cymezo.comm.model.SpecInfo;
import com.cymezo.institutemaker.activity.CameraActivity;
import com.cymezo.institutemaker.activity.ChangeBackgroundActivity;
import com.cymezo.institutemaker.activity.CropHomeActivity;
import com.cymezo.institutemaker.activity.MainActivity;
import com.cymezo.institutemaker.activity.SearchActivity;
import com.cymezo.institutemaker.activity.SettingActivity;
import com.cymezo.institutemaker.activity.SpecDetailsActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.util.KvStore;
import apphost.AppHost;

/** Job 2: the home tab, from the launcher (consent already given). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class HomeFragmentTest {
    final AppHost host = new AppHost();

    void tap(String id, int n) throws Exception {
        host.tap(id, n);
        host.waitFor(600);
    }

    @Test
    public void homeShowsBannerAndHotSpecsAndEachButtonOpensItsScreen() throws Exception {
        KvStore.kv.putBoolean("showPrivacyDialog", false);
        KvStore.INSTANCE.putInt("privacy_agreements_version", 1);
        host.startApp();
        // Startup gets a longer wait (6000) than each tap (600).
        host.waitFor(6000);
        assertTrue(host.top() instanceof MainActivity);
        // getRealCount counts the banner's own pages, expected to be 2 here.
        assertEquals(2, host.find("banner", 1, Banner.class).getRealCount());
        assertEquals("教师资格证", host.find("tv_spec_name", 4, TextView.class).getText().toString());

        tap("tv_spec_name", 2);
        assertTrue(host.top() instanceof SpecDetailsActivity);
        SpecInfo spec = (SpecInfo) host.top().getIntent().getSerializableExtra("specInfo");
        assertEquals("二寸", spec.getPhoto_params().getSpec_name());
        host.back();
        host.waitFor(600);

        String[] buttons = {"iv_take_photo", "iv_search", "iv_change_background", "iv_crop", "iv_setting"};
        Class<?>[] screens = {CameraActivity.class, SearchActivity.class, ChangeBackgroundActivity.class,
                CropHomeActivity.class, SettingActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            tap(buttons[i], 1);
            Activity top = host.top();
            // buttons[i] serves as the failure message, naming the button whose screen was wrong.
            assertEquals(buttons[i], screens[i], top.getClass());
            // Finishing the opened screen returns to MainActivity, which is checked below before
            // the next button.
            top.finish();
            host.waitFor(600);
            assertTrue(host.top() instanceof MainActivity);
        }
    }
}
