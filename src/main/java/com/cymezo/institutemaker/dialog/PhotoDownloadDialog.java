package com.cymezo.institutemaker.dialog;

import android.content.Context;
import android.webkit.URLUtil;

import com.cymezo.comm.model.OrderInfo;
import com.cymezo.comm.widget.CircleProgressBar;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.PositionPopupView;
import com.lxj.xpopup.impl.FullScreenPopupView;

import d.a.g0;
import d.a.x0;

import e.m.d.m;
import e.t.e0;

import f.h.b.h.d_2;

import app.util.PermissionHelper;
import app.ids.ViewIds;
import app.dialog.ContextTaskFactory;
import app.dialog.NoopAction;
import app.dialog.PermissionDialogAction;
import app.dialog.PhotoDownloadTask;
import app.dialog.RunTaskAction;

import h.c;
import h.t.b.a;
import h.t.b.l_2;

import java.util.ArrayList;
import java.util.List;

public final class PhotoDownloadDialog extends FullScreenPopupView {
    public OrderInfo orderInfo;
    public final c downloadTaskLazy;

    private PhotoDownloadDialog(Context context) {
        super(context);
        downloadTaskLazy = e0.h1(new ContextTaskFactory(context));
    }

    public static final void show(m context, OrderInfo orderInfo) {
        PhotoDownloadDialog dialog = new PhotoDownloadDialog(context);
        dialog.orderInfo = orderInfo;
        d_2 popupInfo = new d_2();
        popupInfo.b = Boolean.FALSE;
        if (!((Object) dialog instanceof CenterPopupView) && !((Object) dialog instanceof BottomPopupView)
                && !((Object) dialog instanceof AttachPopupView) && !((Object) dialog instanceof ImageViewerPopupView)) {
            boolean isPositionPopup = (Object) dialog instanceof PositionPopupView;
        }
        dialog.a_4 = popupInfo;
        dialog.w();
    }

    @Override
    public void r() {
        a<h.m> onFinished = () -> {
            i();
            return h.m.a;
        };
        getDownloadTask().onFinished = onFinished;
        l_2<Float, h.m> onProgress = progress -> {
            CircleProgressBar bar = (CircleProgressBar) findViewById(ViewIds.progressBar);
            if (bar != null) {
                bar.setProgress((int) (progress * 100));
            }
            return h.m.a;
        };
        getDownloadTask().onProgress = onProgress;
        PhotoDownloadTask downloadTask = getDownloadTask();
        OrderInfo info = orderInfo;
        ArrayList<String> urls = new ArrayList<>();
        urls.addAll(info.getUrl());
        List<String> printUrls = info.getUrl_print();
        if (printUrls != null) {
            urls.addAll(printUrls);
        }
        downloadTask.urls.clear();
        for (String url : urls) {
            if (URLUtil.isNetworkUrl(url)) {
                downloadTask.urls.add(url);
            }
        }
        if (!downloadTask.urls.isEmpty()) {
            if (e0.Y0(downloadTask.activity, "android.permission.READ_EXTERNAL_STORAGE")
                    && e0.Y0(downloadTask.activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                downloadTask.download();
            } else {
                PermissionHelper.requestPermission(downloadTask.activity.q(), 1002, "android.permission.WRITE_EXTERNAL_STORAGE",
                        new RunTaskAction(downloadTask), NoopAction.INSTANCE, new PermissionDialogAction(downloadTask),
                        "\u9700\u8981\u4f7f\u7528\u76f8\u673a\u6743\u9650\u7528\u6765\u62cd\u6444\u8bc1\u4ef6\u7167\uff0c\u82e5\u60a8\u4e0d\u540c\u610f\u6388\u6743\u5219\u65e0\u6cd5\u62cd\u6444\u56fe\u7247",
                        null, 64);
            }
        }
    }

    @Override
    public void s() {
        getDownloadTask().onProgress = null;
        getDownloadTask().onFinished = null;
        PhotoDownloadTask downloadTask = getDownloadTask();
        // Cancel the download jobs that are still active
        for (x0 job : downloadTask.jobs) {
            try {
                if (job.b()) {
                    g0.h(job, null, 1, null);
                }
            } catch (Exception ignored) {}
        }
        downloadTask.jobs.clear();
    }

    private final PhotoDownloadTask getDownloadTask() {
        return (PhotoDownloadTask) downloadTaskLazy.getValue();
    }

    @Override
    public int getImplLayoutId() {
        return com.cymezo.IDphotomaker.R.layout.dialog_photo_download;
    }
}
