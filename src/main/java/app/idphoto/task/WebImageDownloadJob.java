/*
 * A coroutine body that downloads an image URL with a GET request, saves the bytes to a randomly
 * named file in the download save directory and asks the media scanner to index it. It resolves to
 * the file on success. It resolves to null when no response arrives, the response is not
 * successful, the body is missing or the file cannot be written.
 */
package app.idphoto.task;

import android.content.Intent;
import android.net.Uri;

import com.cymezo.institutemaker.activity.WebActivity;

import app.dialog.PhotoDownloadTask;
import app.util.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.ByteStreamsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

@DebugMetadata(c = "com.cymezo.institutemaker.activity.WebActivity$download$2", f = "WebActivity.kt", l = {}, m = "invokeSuspend")
public final class WebImageDownloadJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super File>, Object> {
    public final WebActivity activity;
    public final String url;

    // Runs a new instance bound to the given continuation, with Unit as the resume value.
    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super File> continuation) {
        return new WebImageDownloadJob(this.url, this.activity, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Request.Builder builder = new Request.Builder();
        builder.method("GET", null);
        builder.url(this.url);
        Request request = builder.build();
        // Up to three attempts, stopping at the first response
        Response response = null;
        int attempts = 0;
        // Exceptions from execute are swallowed and retried, up to three calls in all. Any
        // response ends the loop, even an unsuccessful one, which is then not retried.
        while (attempts < 3 && response == null) {
            attempts++;
            try {
                Call call = this.activity.getHttpClient().newCall(request);
                response = call.execute();
            } catch (Exception e) {
            }
        }
        if (response != null && response.isSuccessful()) {
            ResponseBody body = response.body();
            InputStream stream;
            byte[] bytes;
            // A missing body leaves bytes null, which falls through to the null result.
            if (body != null && (stream = body.byteStream()) != null) {
                bytes = ByteStreamsKt.readBytes(stream);
            } else {
                bytes = null;
            }
            // The response is closed once the bytes are read, before the file is written.
            response.close();
            if (bytes != null) {
                File file;
                try {
                    file = new File(PhotoDownloadTask.Companion.getDownloadSaveDir(), AppUtils.randomFileName$default(null, 1));
                    FilesKt.writeBytes(file, bytes);
                } catch (Exception e) {
                    // A failure to create or write the file yields null.
                    return null;
                }
                try {
                    // A failed scan broadcast is ignored, and the saved file is still returned.
                    this.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                            Uri.fromFile(file)));
                } catch (Exception e) {
                }
                return file;
            }
        }
        if (response != null) {
            response.close();
        }
        return null;
    }

    public WebImageDownloadJob(String url, WebActivity activity, Continuation<? super WebImageDownloadJob> continuation) {
        super(2, (Continuation) continuation);
        this.url = url;
        this.activity = activity;
    }

    // Returns a fresh instance with the same URL and activity; obj is ignored.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new WebImageDownloadJob(this.url, this.activity, (Continuation) continuation);
    }
}
