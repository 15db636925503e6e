/*
 * Runs the app under Robolectric on a 360×640 dp screen with the privacy consent preset, then
 * opens the service tab and checks its text, its question list and its three service buttons. A
 * question expands when its title is tapped and collapses on a second tap. Phone opens the dialer,
 * recorded as an intent sent outside the app. Online service opens WebActivity with a URL, and
 * feedback opens FeedbackActivity.
 */
package app.ui.fragment2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.cymezo.institutemaker.activity.FeedbackActivity;
import com.cymezo.institutemaker.activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.util.KvStore;
import apphost.AppHost;

/** Job 15: the customer service tab, from the launcher (consent already given). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CustomerServiceFragmentTest {
    final AppHost host = new AppHost();

    /**
     * Taps the n-th view with this id name, then waits 600 before the next check.
     */
    void tap(String id, int n) throws Exception {
        host.tap(id, n);
        host.waitFor(600);
    }

    @Test
    public void questionsExpandAndCollapseAndEachServiceOpens() throws Exception {
        // Both keys are preset so startup skips the privacy dialog and goes straight to the main
        // screen.
        KvStore.kv.putBoolean("showPrivacyDialog", false);
        KvStore.INSTANCE.putInt("privacy_agreements_version", 1);
        host.startApp();
        host.waitFor(6000);
        tap("navigation_service", 1);
        assertEquals("工作时间：周一至周日8:30~20:30（节假日除外）", host.find("tv_work_time", 1, TextView.class).getText().toString());
        assertEquals("证件照可以冲印吗？", host.find("tv_title", 2, TextView.class).getText().toString());

        tap("tv_title", 2);
        assertTrue(host.find("tv_content", 1, TextView.class).getText().toString().startsWith("支持冲印的规格"));
        tap("tv_title", 2);
        assertFalse(host.top().findViewById(app.ids.ViewIds.rv_question).findViewById(app.ids.ViewIds.tv_content).isShown());

        tap("iv_phone_service", 1);
        assertEquals("android.intent.action.DIAL tel:400-800-0000",
                host.sentOutside().get(host.sentOutside().size() - 1));

        tap("iv_online_service", 1);
        assertTrue(host.top() instanceof WebActivity);
        assertTrue(host.top().getIntent().getStringExtra("url").startsWith("https://cschat.antcloud.com.cn/"));
        host.back();
        host.waitFor(600);
        tap("iv_feedback", 1);
        assertTrue(host.top() instanceof FeedbackActivity);
    }
}
