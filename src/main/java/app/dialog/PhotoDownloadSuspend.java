package app.dialog;

import android.content.Intent;
import android.net.Uri;

import app.util.AppUtils;

import d.a.y;

import e.t.e0;

import h.m;
import h.q.d_2;
import h.q.j.a.e_2;
import h.q.j.a.h_2;
import h.s.a;
import h.t.b.p;

import i.f0;
import i.f_2;
import i.j0;
import i.k0;

import java.io.File;
import java.io.InputStream;

@e_2(c = "com.cymezo.institutemaker.dialog.PhotoDownloadTask$download$2", f = "PhotoDownloadTask.kt", l = {}, m = "invokeSuspend")
public final class PhotoDownloadSuspend extends h_2 implements p<y, d_2<? super File>, Object> {
    public final String url;
    public final PhotoDownloadTask owner;

    @Override
    public Object c(Object obj, Object obj2) {
        y scope = (y) obj;
        d_2<? super File> completion = (d_2) obj2;
        return ((PhotoDownloadSuspend) create(scope, completion)).invokeSuspend(m.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e0.Z1(obj);
        f0.a requestBuilder = new f0.a();
        requestBuilder.c("GET", null);
        requestBuilder.f(this.url);
        f0 request = requestBuilder.a();
        f_2 call = null;
        j0 response = null;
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
                    call = PhotoDownloadTask.httpClient.a(request);
                    response = ((i.n0.g.e_2) call).execute();
                } catch (Exception e) {
                }
            }
        }
        if (response != null && response.c()) {
            k0 body = response.g;
            byte[] bytes = null;
            InputStream inputStream = body == null ? null : body.byteStream();
            if (inputStream != null) {
                bytes = e0.L1(inputStream);
            }
            if (bytes != null) {
                try {
                    File file = new File(PhotoDownloadTask.companion.getSaveDir(), AppUtils.randomFileName$default(null, 1));
                    a.a(file, bytes);
                    PhotoDownloadTask photoDownloadTask = this.owner;
                    if (photoDownloadTask != null) {
                        try {
                            photoDownloadTask.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse(h.t.c.j_2.k("file://", (Object) file))));
                        } catch (Exception e) {
                        }
                        return file;
                    }
                    throw null;
                } catch (Exception e) {
                }
            }
        }
        return null;
    }

    public PhotoDownloadSuspend(String url, PhotoDownloadTask owner, d_2<? super PhotoDownloadSuspend> completion) {
        super(2, (d_2) completion);
        this.url = url;
        this.owner = owner;
    }

    @Override
    public final d_2<m> create(Object value, d_2<?> completion) {
        return (d_2<m>) (d_2) new PhotoDownloadSuspend(url, owner, (d_2) completion);
    }
}
