/*
 * Shows short or long toasts using the application context from App. The post methods queue the
 * toast on the main looper's handler, so they can be called from any thread. The show methods
 * create the toast directly and must run on a thread with a looper, such as the main thread.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.res.App;

public final class Toaster {
    public static final Toaster INSTANCE = new Toaster();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void postShortToast(final CharSequence charSequence) {
        mainHandler.post(new Runnable() {
            public final void run() {
                Toaster.showShortToast(charSequence);
            }
        });
    }

    public static void postLongToast(final CharSequence charSequence) {
        mainHandler.post(new Runnable() {
            public final void run() {
                Toaster.showLongToast(charSequence);
            }
        });
    }


    public static final void showShortToast(CharSequence charSequence) {
        // A null message is replaced by an empty string before it reaches Toast.makeText.
        Toast.makeText(App.getContext(), charSequence == null ? "" : charSequence, Toast.LENGTH_SHORT).show();
    }

    public static final void showLongToast(CharSequence charSequence) {
        // A null message is replaced by an empty string, as in showShortToast.
        Toast.makeText(App.getContext(), charSequence == null ? "" : charSequence, Toast.LENGTH_LONG).show();
    }
}
