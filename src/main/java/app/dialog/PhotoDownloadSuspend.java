/*
 * Coroutine body that downloads one URL with the task's shared HTTP client and saves the bytes to
 * a randomly named file in the download directory. It returns that File on success and null on
 * failure. It also sends a media-scanner broadcast through the owner's activity so the new file
 * can be indexed. invoke builds a fresh copy through create and runs it directly.
 */
package app.dialog;

import android.content.Intent;
import android.net.Uri;

import app.util.AppUtils;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.ByteStreamsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.File;
import java.io.InputStream;

@DebugMetadata(c = "com.cymezo.institutemaker.dialog.PhotoDownloadTask$download$2", f = "PhotoDownloadTask.kt", l = {}, m = "invokeSuspend")
public final class PhotoDownloadSuspend extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super File>, Object> {
    public final String url;
    public final PhotoDownloadTask owner;

    @Override
    public Object invoke(CoroutineScope obj, Continuation<? super File> obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation<? super File> completion = (Continuation) obj2;
        return ((PhotoDownloadSuspend) (Continuation) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.method("GET", null);
        requestBuilder.url(this.url);
        Request request = requestBuilder.build();
        Call call = null;
        Response response = null;
        // The loop stops at the first call that returns any response, even a non-success status,
        // or after three tries. Exceptions from execute are swallowed and count as a try. For
        // example, two timeouts and then a 200 response give attempts = 3 and a usable response.
        int attempts = 0;
        // up to three attempts, failed ones are ignored
        while (true) {
            if (attempts >= 3) {
                break;
            } else if (response != null) {
                break;
            } else {
                attempts++;
                try {
                    call = PhotoDownloadTask.Companion.getHttpClient().newCall(request);
                    response = call.execute();
                } catch (Exception e) {
                }
            }
        }
        // Only a successful response is read. A null body or stream leaves bytes null, and the
        // method goes on to return null.
        if (response != null && response.isSuccessful()) {
            ResponseBody body = response.body();
            byte[] bytes = null;
            InputStream inputStream = body == null ? null : body.byteStream();
            if (inputStream != null) {
                bytes = ByteStreamsKt.readBytes(inputStream);
            }
            // The response is closed once the whole body is in memory, before the file is written.
            response.close();
            if (bytes != null) {
                // Any exception in this block, including a failed write, is caught and ends in a
                // null result.
                try {
                    File file = new File(PhotoDownloadTask.Companion.getDownloadSaveDir(), AppUtils.randomFileName$default(null, 1));
                    FilesKt.writeBytes(file, bytes);
                    PhotoDownloadTask photoDownloadTask = this.owner;
                    if (photoDownloadTask != null) {
                        try {
                            // A failed broadcast is ignored, and the file is still returned.
                            photoDownloadTask.getActivity().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse(Intrinsics.stringPlus("file://", (Object) file))));
                        } catch (Exception e) {
                        }
                        return file;
                    }
                    throw null;
                } catch (Exception e) {
                }
            }
        }
        // Closes a response that did not become a file, such as one with a non-success status.
        if (response != null) {
            response.close();
        }
        return null;
    }

    // Arity 2 matches the scope and continuation arguments of invoke.
    public PhotoDownloadSuspend(String url, PhotoDownloadTask owner, Continuation<? super PhotoDownloadSuspend> completion) {
        super(2, (Continuation) completion);
        this.url = url;
        this.owner = owner;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Copies url and owner into a new instance each time the coroutine starts.
        return (Continuation<Unit>) (Continuation) new PhotoDownloadSuspend(url, owner, (Continuation) completion);
    }
}
