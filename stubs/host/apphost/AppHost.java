// Stand-in for the Android device and launcher: runs the app under Robolectric from the manifest's launcher
// activity, with the replacement server (apiserver.ApiServer) on loopback, and lets a person or a script use it
// through commands read from standard input, one a line (see README.md). Activities the app starts are created
// as Android would, results of startActivityForResult go back to the caller, finished activities are popped.
package apphost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.Process;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lxj.xpopup.core.BasePopupView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AppHost {
    /** One running activity: its controller, who started it and with which request code. */
    static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final Activity caller;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, Intent intent, Activity caller, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.caller = caller;
            this.requestCode = requestCode;
        }
    }

    final List<Entry> stack = new ArrayList<>();
    final List<String> outside = new ArrayList<>();
    int toastsSeen;
    int downloadsSeen;
    ShadowActivity.PermissionsRequest answered;
    final java.util.Map<String, Integer> refusals = new java.util.HashMap<>();

    static ApiServer server;

    /** The replacement server of this JVM, started on first use, with the app's base URL pointed at it. */
    public static ApiServer server() throws Exception {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty("idphoto.api.url", server.baseUrl());
        }
        return server;
    }

    /** Starts a new replacement server on that port (the app's base URL stays the same). */
    public static ApiServer restartServer(int port) throws Exception {
        server = ApiServer.start(port);
        return server;
    }

    /** Starts the app from the manifest's launcher activity, as Android would. */
    public void startApp() throws Exception {
        server();
        PhotoLibraryProvider.register();
        // the device's dialer
        ComponentName dialer = new ComponentName("com.android.dialer", "com.android.dialer.DialtactsActivity");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(dialer);
        IntentFilter dial = new IntentFilter(Intent.ACTION_DIAL);
        dial.addCategory(Intent.CATEGORY_DEFAULT);
        dial.addDataScheme("tel");
        packages.addIntentFilterForActivity(dialer, dial);
        // the device is online: its networks reach the internet
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        for (Network network : connectivity.getAllNetworks()) {
            NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
            shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(connectivity).setNetworkCapabilities(network, online);
        }
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        launch(launcher, null, -1);
        settle();
    }

    @Test
    public void run() throws Exception {
        startApp();
        System.out.println("started " + top().getClass().getName() + "; server " + server.baseUrl());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            String[] parts = line.split("\\s+", 3);
            try {
                if (!command(parts)) {
                    break;
                }
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
            settle();
            ShadowActivity.PermissionsRequest asked = pendingPermissions();
            if (asked != null && java.util.Arrays.stream(asked.requestedPermissions).allMatch(p -> refusals.getOrDefault(p, 0) > 1)) {
                answerPermissions(false); // all refused for good: the system answers denied at once, with no dialog
                settle();
            }
            if (ShadowProcess.wasKilled(Process.myPid())) {
                System.out.println("== the app's process was killed");
                break;
            }
            if (stack.isEmpty()) {
                System.out.println("== no activity left: the app has ended");
                break;
            }
        }
    }

    public boolean command(String[] parts) throws Exception {
        switch (parts[0]) {
            case "screen":
                screen();
                return true;
            case "tap":
                tap(parts[1], index(parts, 2));
                return true;
            case "longtap":
                View held = find(parts[1], index(parts, 2), View.class);
                while (!held.isLongClickable() && held.getParent() instanceof View) {
                    held = (View) held.getParent();
                }
                // As with tap, no touch events are sent: performLongClick reaches only the
                // long-click listener, not touch listeners or gesture detectors.
                held.performLongClick();
                return true;
            case "type":
                // setText puts the whole text in as one change, with no key events and no input
                // method. A TextWatcher sees a single edit here, where typing on a device gives it
                // one change per character.
                find(parts[1], 1, EditText.class).setText(parts.length > 2 ? parts[2] : "");
                return true;
            case "enter":
                EditText edit = find(parts[1], 1, EditText.class);
                edit.onEditorAction(edit.getImeOptions() & EditorInfo.IME_MASK_ACTION);
                return true;
            case "link":
                TextView text = find(parts[1], 1, TextView.class);
                ClickableSpan[] spans = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
                spans[index(parts, 2) - 1].onClick(text);
                return true;
            case "allow":
            case "deny":
                answerPermissions(parts[0].equals("allow"));
                return true;
            case "page":
                pageLoaded(find(parts[1], 1, WebView.class));
                return true;
            case "webimage":
                WebView web = find(parts[1], 1, WebView.class);
                shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, parts[2]));
                // WebView hands long presses to its engine, which Robolectric lacks: the engine calls the listener
                shadowOf(web).getOnLongClickListener().onLongClick(web);
                return true;
            case "weblink":
                webLink(find(parts[1], 1, WebView.class), parts[2]);
                return true;
            case "webfile":
                webFile(find(parts[1], 1, WebView.class));
                return true;
            case "back":
                back();
                return true;
            case "start":
                // like `adb shell am start -n`: starts an activity of the app by its class name
                launch(new Intent().setClassName(RuntimeEnvironment.getApplication(), parts[1]), null, -1);
                return true;
            case "wait":
                waitFor(Long.parseLong(parts[1]));
                return true;
            case "shot":
                shot(parts[1]);
                return true;
            case "js":
                js(parts[1], parts.length > 2 ? parts[2].split("\\|", -1) : new String[0]);
                return true;
            case "quit":
                return false;
            default:
                System.out.println("unknown command: " + parts[0]
                        + " (screen, tap ID [N], longtap ID [N], type ID TEXT, enter ID, link ID [N], allow, deny, page ID, webimage ID URL,"
                        + " weblink ID URL, webfile ID, js OBJECT.METHOD [ARG|ARG...], back, start CLASS, wait MS, shot FILE.png, quit)");
                return true;
        }
    }

    /** Calls a method of a JS bridge object of the page shown (WebView.addJavascriptInterface), as the page's script would. */
    public void js(String call, String[] args) throws Exception {
        WebView web = webView(top().getWindow().getDecorView());
        Object bridge = web == null ? null : shadowOf(web).getJavascriptInterface(call.substring(0, call.indexOf('.')));
        if (bridge == null) {
            throw new IllegalArgumentException("no JS bridge object " + call);
        }
        for (java.lang.reflect.Method method : bridge.getClass().getMethods()) {
            if (method.getName().equals(call.substring(call.indexOf('.') + 1)) && method.getParameterCount() == args.length
                    && method.isAnnotationPresent(JavascriptInterface.class)) {
                // Android runs bridge methods on a background thread of the WebView, but here the
                // method runs on the thread that reads the commands. Each argument is passed as a
                // String, so a bridge method that takes numbers or booleans fails in invoke with
                // IllegalArgumentException, where Android would convert the page's values.
                method.invoke(bridge, (Object[]) args);
                return;
            }
        }
        throw new IllegalArgumentException("no JS bridge method " + call + " with " + args.length + " arguments");
    }

    static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the N-th visible view with that id name, as a finger would, and lets the app settle. */
    public void tap(String idName, int n) throws Exception {
        // performClick calls only the click listener and sends no touch events. OnTouchListener,
        // onTouchEvent, pressed states and gesture detectors see nothing of this tap, unlike a
        // finger on a device.
        clickable(find(idName, n, View.class)).performClick();
        settle();
    }

    /** A tap lands on the view, or on the nearest clickable view around it (a list row). */
    public static View clickable(View view) {
        View v = view;
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return v.isClickable() ? v : view;
    }

    static int index(String[] parts, int at) {
        return parts.length > at ? Integer.parseInt(parts[at].trim()) : 1;
    }

    // ---------------------------------------------------------------- activities

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    public void launch(Intent intent, Activity caller, int requestCode) throws ClassNotFoundException {
        Activity current = top();
        if (current != null) {
            // Unlike Android, which stops the old activity only after the new one has resumed,
            // this pauses and stops the current activity before the new one is even created. Code
            // that expects the old activity to still be started while the new one runs onCreate
            // sees a different order here.
            stack.get(stack.size() - 1).controller.pause().stop();
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // Intent flags and the manifest's launch modes are not read, so each launch pushes a new
        // instance on top. On Android, flags such as FLAG_ACTIVITY_CLEAR_TOP and modes such as
        // singleTop or singleTask may instead reuse or clear activities already on the stack.
        Entry entry = new Entry(Robolectric.buildActivity(cls, intent), intent, caller, requestCode);
        stack.add(entry);
        entry.controller.setup();
    }

    /** Lets the main looper run, starts the activities the app asked for and pops the finished ones. */
    public void settle() throws Exception {
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            Activity current = top();
            // Robolectric hands the started activities back last first: launch them in the order they were started
            List<ShadowActivity.IntentForResult> started = new ArrayList<>();
            for (ShadowActivity.IntentForResult n; current != null && (n = shadowOf(current).getNextStartedActivityForResult()) != null; ) {
                started.add(0, n);
            }
            for (ShadowActivity.IntentForResult next : started) {
                Intent intent = next.intent;
                ActivityInfo info = intent.getComponent() != null ? activityInfo(intent.getComponent())
                        : intent.resolveActivityInfo(current.getPackageManager(), 0);
                if (info != null && info.packageName.equals(current.getPackageName())) {
                    intent.setComponent(new ComponentName(info.packageName, info.name));
                    launch(intent, current, next.requestCode);
                } else if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
                    // An intent that no activity of this app takes is only recorded, and screen
                    // prints it later; no other app runs. A caller that used
                    // startActivityForResult therefore never gets a result for it. On a device the
                    // other app would open, and its finishing would send back at least a cancelled
                    // result.
                    outside.add(describe(intent)); // (a permission request shows as "permission request")
                }
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Entry entry = stack.get(i);
                Activity activity = entry.controller.get();
                if (activity.isFinishing() || activity.isDestroyed()) {
                    boolean wasTop = i == stack.size() - 1;
                    stack.remove(i);
                    if (!activity.isDestroyed()) {
                        if (wasTop) {
                            entry.controller.pause();
                        }
                        entry.controller.stop().destroy();
                    }
                    if (entry.caller != null && entry.requestCode >= 0 && !entry.caller.isFinishing()) {
                        shadowOf(entry.caller).receiveResult(entry.intent, shadowOf(activity).getResultCode(),
                                shadowOf(activity).getResultIntent());
                    }
                    if (wasTop && !stack.isEmpty()) {
                        stack.get(stack.size() - 1).controller.restart().resume();
                    }
                    changed = true;
                }
            }
            if (!changed) {
                return;
            }
        }
    }

    ActivityInfo activityInfo(ComponentName component) {
        try {
            return RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(component, 0);
        } catch (Exception e) {
            return null;
        }
    }

    static String describe(Intent intent) {
        StringBuilder s = new StringBuilder(String.valueOf(intent.getAction()));
        if (intent.getData() != null) {
            s.append(' ').append(intent.getData());
        }
        if (intent.getType() != null) {
            s.append(" type=").append(intent.getType());
        }
        if (intent.getExtras() != null) {
            for (String key : intent.getExtras().keySet()) {
                Object value = intent.getExtras().get(key);
                s.append(' ').append(key).append('=').append(value instanceof Intent ? describe((Intent) value) : value);
            }
        }
        return s.toString();
    }

    /** The intents sent outside the app since the last screen (dialer, share, browser, settings), described. */
    public List<String> sentOutside() {
        return outside;
    }

    /** The permission request the app made and the system dialog has not answered yet, or null. */
    public ShadowActivity.PermissionsRequest pendingPermissions() {
        ShadowActivity.PermissionsRequest request = top() == null ? null : shadowOf(top()).getLastRequestedPermission();
        return request == answered ? null : request;
    }

    /** Answers the system's permission dialog, as the user would. */
    public void answerPermissions(boolean allow) {
        ShadowActivity.PermissionsRequest request = pendingPermissions();
        if (request == null) {
            throw new IllegalStateException("no permission request");
        }
        answered = request;
        int[] results = new int[request.requestedPermissions.length];
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(request.requestedPermissions);
            for (String permission : request.requestedPermissions) { // after a first refusal Android lets the app explain and ask again; a second is for good
                shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                        .setShouldShowRequestPermissionRationale(permission, refusals.merge(permission, 1, Integer::sum) == 1);
            }
            java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        // the system's dialog paused the activity; it gets the answer, then resumes (as on a device)
        ActivityController<? extends Activity> asking = stack.get(stack.size() - 1).controller;
        asking.pause();
        top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        asking.resume();
    }

    // ---------------------------------------------------------------- web views (Robolectric's WebView loads no pages)

    /** The web view's page has loaded, as far as its clients can tell; later pages load the same way. */
    public void pageLoaded(WebView web) {
        if (shadowOf(web).getLastLoadedUrl() == null) {
            throw new IllegalStateException("the web view was given no page");
        }
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();
        web.loadUrl(shadowOf(web).getLastLoadedUrl());
    }

    /** A link of the page is followed: the app's WebViewClient may take it, else the web view loads it. */
    public void webLink(WebView web, String url) {
        android.net.Uri uri = android.net.Uri.parse(url);
        WebResourceRequest request = new WebResourceRequest() {
            public android.net.Uri getUrl() { return uri; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        };
        if (shadowOf(web).getWebViewClient() == null || !shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request)) {
            web.loadUrl(url);
        }
    }

    /** The page's file input is tapped: the app's WebChromeClient shows its file chooser. */
    public void webFile(WebView web) {
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[] {"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() {
                return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
            }
        };
        // The callback only prints the files it is given, so the page itself never receives a
        // file, unlike on a device.
        boolean shown = shadowOf(web).getWebChromeClient().onShowFileChooser(web,
                files -> System.out.println("== the page's file input got " + java.util.Arrays.toString(files)), params);
        System.out.println("== file chooser " + (shown ? "shown" : "not shown"));
    }

    public void back() {
        Dialog dialog = topDialog();
        if (dialog != null) {
            // onBackPressed is called directly and no KEYCODE_BACK key event is dispatched. Views
            // that watch keys through OnKeyListener or dispatchKeyEvent never see this back press,
            // unlike on a device.
            dialog.onBackPressed();
        } else if (top() != null) {
            top().onBackPressed();
        }
    }

    /** Lets the app's clock run that long; background threads (network) get a fifth of it in real time. */
    public void waitFor(long millis) throws Exception {
        for (long done = 0; done < millis; done += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
            settle();
        }
    }

    // ---------------------------------------------------------------- views

    public Dialog topDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The roots to search and print, the top first: dialogs, then popups, then the activity. */
    public List<View> roots() {
        List<View> roots = new ArrayList<>();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).getWindow() != null) {
                roots.add(shown.get(i).getWindow().getDecorView());
            }
        }
        Activity activity = top();
        if (activity != null) {
            List<View> popups = new ArrayList<>();
            collectPopups(activity.getWindow().getDecorView(), popups);
            for (int i = popups.size() - 1; i >= 0; i--) {
                roots.add(popups.get(i));
            }
            roots.add(activity.getWindow().getDecorView());
        }
        return roots;
    }

    static void collectPopups(View view, List<View> popups) {
        if (view instanceof BasePopupView) {
            popups.add(view);
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectPopups(group.getChildAt(i), popups);
            }
        }
    }

    /** The N-th visible view with that id name; when no view has that id, the N-th showing that text (a tab). */
    public <T extends View> T find(String idName, int n, Class<T> type) {
        for (boolean byText : new boolean[]{false, true}) {
            int count = 0;
            boolean any = false;
            for (View root : roots()) {
                List<View> found = new ArrayList<>();
                collect(root, idName, found, root instanceof BasePopupView, byText);
                for (View view : found) {
                    any = true;
                    if (type.isInstance(view) && ++count == n) {
                        return type.cast(view);
                    }
                }
            }
            if (any) {
                break;
            }
        }
        throw new IllegalArgumentException("no visible view " + idName + (n > 1 ? " #" + n : ""));
    }

    static void collect(View view, String idName, List<View> found, boolean insidePopup, boolean byText) {
        if (!view.isShown() || (!insidePopup && view instanceof BasePopupView)) {
            return;
        }
        if (byText ? view instanceof TextView && idName.equals(((TextView) view).getText().toString())
                : idName.equals(idName(view))) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), idName, found, insidePopup, byText);
            }
        }
    }

    static String idName(View view) {
        if (view.getId() == View.NO_ID || (view.getId() >>> 24) == 0) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    public void screen() {
        Activity activity = top();
        System.out.println("== activity: " + (activity == null ? "none" : activity.getClass().getName()));
        for (View root : roots()) {
            if (root instanceof BasePopupView) {
                System.out.println("== popup: " + root.getClass().getName());
            } else if (activity != null && root != activity.getWindow().getDecorView()) {
                System.out.println("== dialog");
            } else {
                System.out.println("== window");
            }
            print(root, 1, root instanceof BasePopupView);
        }
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (int i = toastsSeen; i < toasts.size(); i++) {
            System.out.println("== toast: " + toastText(toasts.get(i)));
        }
        toastsSeen = toasts.size();
        ShadowActivity.PermissionsRequest request = pendingPermissions();
        if (request != null) {
            System.out.println("== permission request: " + String.join(", ", request.requestedPermissions) + " (allow / deny)");
        }
        ShadowDownloadManager downloads = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(android.app.DownloadManager.class));
        for (; downloadsSeen < downloads.getRequestCount(); downloadsSeen++) {
            ShadowDownloadManager.ShadowRequest download = Shadow.extract(downloads.getRequest(downloadsSeen));
            System.out.println("== download handed to the system: " + download.getUri() + " -> " + download.getDestination());
        }
        for (String intent : outside) {
            System.out.println("== intent sent outside the app: " + intent);
        }
        outside.clear();
    }

    static String toastText(Toast toast) {
        try {
            java.lang.reflect.Field text = ShadowToast.class.getDeclaredField("text");
            text.setAccessible(true);
            return String.valueOf(text.get(Shadow.extract(toast))).replace('\n', ' ');
        } catch (ReflectiveOperationException e) {
            return String.valueOf(toast);
        }
    }

    static void print(View view, int depth, boolean insidePopup) {
        if (!view.isShown() || (!insidePopup && view instanceof BasePopupView)) {
            return;
        }
        String id = idName(view);
        String text = view instanceof TextView ? ((TextView) view).getText().toString().replace('\n', ' ') : null;
        boolean shown = id != null || (text != null && !text.isEmpty());
        if (shown) {
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < depth; i++) {
                s.append("  ");
            }
            s.append(id == null ? "-" : id).append(" (").append(view.getClass().getSimpleName()).append(')');
            if (text != null && !text.isEmpty()) {
                s.append(" \"").append(text).append('"');
            } else if (view instanceof EditText) {
                s.append(" hint=\"").append(((EditText) view).getHint()).append('"');
            }
            if (view instanceof CompoundButton) {
                s.append(((CompoundButton) view).isChecked() ? " [checked]" : " [unchecked]");
            }
            if (view instanceof ImageView && ((ImageView) view).getDrawable() == null) {
                s.append(" [no image]");
            }
            if (view instanceof WebView) {
                s.append(" url=").append(shadowOf((WebView) view).getLastLoadedUrl());
            }
            if (!view.isEnabled()) {
                s.append(" [disabled]");
            }
            System.out.println(s);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), shown ? depth + 1 : depth, insidePopup);
            }
        }
    }

    public void shot(String file) throws Exception {
        View decor = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Only the activity's window and, below, the topmost showing dialog are drawn. Toasts, the
        // status bar and the dim that dialog themes usually lay behind a dialog are left out.
        decor.draw(canvas);
        Dialog dialog = topDialog();
        if (dialog != null && dialog.getWindow() != null) {
            View dialogView = dialog.getWindow().getDecorView();
            canvas.save();
            // The dialog is centred by its size alone, not placed by its window's gravity or
            // offsets. A dialog that a device shows at the bottom still lands in the middle of the
            // shot.
            canvas.translate((decor.getWidth() - dialogView.getWidth()) / 2f, (decor.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
            canvas.restore();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }
}
