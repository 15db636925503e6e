/*
 * Shows a title and a description from the launching intent, then asks the system for the single
 * permission in "intentPermission", using the request code from "intentPermissionCode". The answer
 * goes to the listener held in the shared PermissionGrantRegistry. onGrant is called when the
 * permission is granted. onDeniedForever is called when it is refused with no rationale to show
 * and an earlier such refusal was already counted. The screen finishes after every answer, and at
 * once when no permission was passed.
 */
package com.cymezo.comm.util;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import app.glide.AppSwitchStore;
import app.ids.ViewIds;
import app.res.LayoutIds;
import app.util.KvStore;
import app.util.PermissionGrantListener;
import app.util.PermissionGrantRegistry;

/**
 * 权限说明页：显示权限用途并向系统申请权限，结果交给 PermissionGrantRegistry 的监听
 */
public final class PermissionGrantActivity extends AppCompatActivity {
    /**
     * Defaults to 0 when the extra is missing; the system hands this value back as requestCode.
     */
    public int permissionCode;
    public String permission;

    public PermissionGrantActivity() {
        super(LayoutIds.activity_permission_grant);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionCode = getIntent().getIntExtra("intentPermissionCode", 0);
        permission = getIntent().getStringExtra("intentPermission");
        ((TextView) findViewById(ViewIds.tv_permission)).setText(getIntent().getStringExtra("intentnName"));
        ((TextView) findViewById(ViewIds.tv_content)).setText(getIntent().getStringExtra("intentnDesc"));
        if (permission == null) {
            finish();
            return;
        }
        ActivityCompat.requestPermissions(this, new String[]{permission}, permissionCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionGrantListener listener = PermissionGrantRegistry.instance == null ? null : PermissionGrantRegistry.instance.listener;
        if (listener != null) {
            // 监听只对应发起这次申请的页面，用过即清除（直接打开本页的申请不应回调上一次的监听）
            PermissionGrantRegistry.instance.listener = null;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (listener != null) {
                listener.onGrant();
            }
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            // 被拒绝且不再询问：第一次只记下次数，之后引导去设置页
            int deniedCount;
            // Each counter is post-incremented, so deniedCount is the count before this refusal. A
            // counter at 0 gives deniedCount 0, stores 1 and skips the callback; the next refusal
            // gives 1, stores 2 and calls onDeniedForever. Other codes use a fixed 1, so they
            // reach the callback on the first refusal.
            switch (requestCode) {
                case 1001:
                    deniedCount = AppSwitchStore.cameraDeniedCount++;
                    break;
                case 1002:
                    deniedCount = AppSwitchStore.writeStorageDeniedCount++;
                    break;
                case 1003:
                    deniedCount = AppSwitchStore.readStorageDeniedCount++;
                    break;
                default:
                    deniedCount = 1;
                    break;
            }
            KvStore.INSTANCE.putInt(permission, deniedCount + 1);
            if (deniedCount != 0 && listener != null) {
                listener.onDeniedForever();
            }
        }
        finish();
    }
}
