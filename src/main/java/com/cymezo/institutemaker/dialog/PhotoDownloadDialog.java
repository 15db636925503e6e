/*
 * Shows a full-screen popup that downloads an order's photos and closes itself when done. show is
 * the way to build it. It attaches the order and turns off dismissal by touching outside. On
 * creation, the lazily built download task gets progress and finish callbacks and the order's
 * network URLs. It runs at once if both storage permissions are granted, and otherwise asks for
 * write permission first. On dismissal, the callbacks are detached and active jobs are cancelled.
 */
package com.cymezo.institutemaker.dialog;

import android.content.Context;
import android.webkit.URLUtil;

import com.cymezo.comm.model.OrderInfo;
import com.cymezo.comm.widget.CircleProgressBar;
import com.lxj.xpopup.impl.FullScreenPopupView;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.core.PopupInfo;

import kotlinx.coroutines.Job;

import app.util.PermissionHelper;
import app.ids.ViewIds;
import app.dialog.PhotoDownloadTaskFactory;
import app.dialog.NoopAction;
import app.dialog.PermissionDialogAction;
import app.dialog.PhotoDownloadTask;
import app.dialog.RunTaskAction;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class PhotoDownloadDialog extends FullScreenPopupView {
    public OrderInfo orderInfo;
    public final Lazy downloadTaskLazy;

    /**
     * Private so that show is the only entry point, which guarantees orderInfo is set before
     * onCreate reads it.
     */
    private PhotoDownloadDialog(Context context) {
        super(context);
        downloadTaskLazy = LazyKt.lazy(new PhotoDownloadTaskFactory(context));
    }

    public static final void show(FragmentActivity context, OrderInfo orderInfo) {
        PhotoDownloadDialog dialog = new PhotoDownloadDialog(context);
        dialog.orderInfo = orderInfo;
        PopupInfo popupInfo = new PopupInfo();
        // Keeps the popup open until the download finishes or the dialog is dismissed in code.
        popupInfo.isDismissOnTouchOutside = Boolean.FALSE;
        dialog.popupInfo = popupInfo;
        dialog.show();
    }

    @Override
    public void onCreate() {
        // The finish callback closes the dialog, which in turn triggers the cleanup in onDismiss.
        Function0<Unit> onFinished = () -> {
            dismiss();
            return Unit.INSTANCE;
        };
        getDownloadTask().setOnFinished(onFinished);
        Function1<Float, Unit> onProgress = progress -> {
            CircleProgressBar bar = findViewById(ViewIds.progressBar);
            if (bar != null) {
                // Scales the progress by 100 and truncates, so 0.425 is shown as 42.
                bar.setProgress((int) (progress * 100));
            }
            return Unit.INSTANCE;
        };
        getDownloadTask().setOnProgress(onProgress);
        PhotoDownloadTask downloadTask = getDownloadTask();
        OrderInfo info = orderInfo;
        ArrayList<String> urls = new ArrayList<>();
        // The main URLs are added without a null check, while print URLs are optional.
        urls.addAll(info.getUrl());
        List<String> printUrls = info.getUrl_print();
        if (printUrls != null) {
            urls.addAll(printUrls);
        }
        // The list is cleared before refilling, so the task does not keep URLs from an earlier
        // fill.
        downloadTask.getPhotoUrls().clear();
        for (String url : urls) {
            // Only http and https URLs are kept. If none are left, no download or permission
            // request is started.
            if (URLUtil.isNetworkUrl(url)) {
                downloadTask.getPhotoUrls().add(url);
            }
        }
        if (!downloadTask.getPhotoUrls().isEmpty()) {
            // Both read and write storage must already be granted to start at once. Otherwise the
            // write permission is requested through the activity's helper, with actions built
            // around the task passed in.
            if (ContextCompat.checkSelfPermission(downloadTask.getActivity(), "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(downloadTask.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                downloadTask.execute();
            } else {
                PermissionHelper.requestPermissionImpl(downloadTask.getActivity().getPermissionHelper(), 1002, "android.permission.WRITE_EXTERNAL_STORAGE",
                        new RunTaskAction(downloadTask), NoopAction.instance, new PermissionDialogAction(downloadTask),
                        "\u9700\u8981\u4f7f\u7528\u5b58\u50a8\u7a7a\u95f4\u6743\u9650\u7528\u6765\u4fdd\u5b58\u8bc1\u4ef6\u7167\uff0c\u82e5\u60a8\u4e0d\u540c\u610f\u6388\u6743\u5219\u65e0\u6cd5\u4fdd\u5b58\u56fe\u7247",
                        null, 64);
            }
        }
    }

    @Override
    public void onDismiss() {
        // The callbacks are detached first, so a late progress or finish event cannot touch a
        // dismissed view.
        getDownloadTask().setOnProgress(null);
        getDownloadTask().setOnFinished(null);
        PhotoDownloadTask downloadTask = getDownloadTask();
        // Cancel the download jobs that are still active
        for (Job job : downloadTask.getJobs()) {
            try {
                if (job.isActive()) {
                    job.cancel(null);
                }
            } catch (Exception ignored) {}
        }
        // Clearing the list drops the cancelled jobs, so a later run starts with an empty job
        // list.
        downloadTask.getJobs().clear();
    }

    private final PhotoDownloadTask getDownloadTask() {
        return (PhotoDownloadTask) downloadTaskLazy.getValue();
    }

    @Override
    public int getImplLayoutId() {
        return com.cymezo.IDphotomaker.R.layout.dialog_photo_download;
    }
}
