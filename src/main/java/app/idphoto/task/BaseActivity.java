package app.idphoto.task;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.Toolbar;

import app.util.PermissionHelper;
import app.util.Toaster;
import app.common.ActivityStack;

import com.gyf.immersionbar.ImmersionBar;
import com.cymezo.gallery.Gallery;
import com.cymezo.institutemaker.dialog.LoadingDialog;
import com.lxj.xpopup.core.BasePopupView;

import e.b.k.h_2;
import e.b.k.i_2;
import e.t.e0;

import f.h.b.h.d_2;

import h.m;
import h.t.b.a;
import h.t.b.p;
import h.t.c.j_2;
import h.t.c.k_2;

public abstract class BaseActivity extends i_2 {
	public PermissionHelper permissionHelper;
	public LoadingDialog loadingDialog;

	public BaseActivity(int contentLayoutId) {
		super(contentLayoutId);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PermissionHelper helper = new PermissionHelper(this);
		this.permissionHelper = helper;
		ActivityStack.activities.add(this);
		this.init();
		this.setupClickListeners();
		this.observeData();
	}

	@Override
	public void onDestroy() {
		ActivityStack.activities.remove(this);
		this.dismissLoadingDialog();
		super.onDestroy();
	}

	//manage the request code for permission request
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		j_2.e(permissions, "permissions");
		j_2.e(grantResults, "grantResults");
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		PermissionHelper helper = this.getPermissionHelper();
		j_2.c(helper);

		helper.onRequestPermissionsResult(requestCode, grantResults, permissions);
	}



	public final void pickPhotoFromGallery(p<? super Uri, ? super String, m> callback) {
		j_2.e(callback, "callback");
		//if permission granted
		if (e0.Y0(this, "android.permission.READ_EXTERNAL_STORAGE")) {

			Gallery.INSTANCE.with(this).selectPhoto(new GalleryPickCallback(callback));

		} else {

			final class GalleryGrantedAction extends k_2 implements a<m> {
				public GalleryGrantedAction() {
					super(0);
				}

				@Override
				public Object b() {
					this.invoke();
					return m.a;
				}

				public final void invoke() {
					Gallery gallery = Gallery.INSTANCE;
					gallery.with(BaseActivity.this).selectPhoto(new GalleryPhotoSelectHandler(callback));
				}
			}
			final class GalleryDeniedAction extends k_2 implements a<m> {
				public GalleryDeniedAction() {
					super(0);
				}

				@Override
				public Object b() {
					this.invoke();
					return m.a;
				}

				public final void invoke() {
					BaseActivity.this.showPermissionDialog();
				}
			}

			PermissionHelper.requestPermissionImpl(this.getPermissionHelper(),
							   1003,
							   (String) "android.permission.READ_EXTERNAL_STORAGE",
							   (a) (new GalleryGrantedAction()),
							   (a) StorageNoOpAction.INSTANCE,
							   (a) (new GalleryDeniedAction()),
							   "“" + this.getString(com.braviro.R.string.app_name) + "”需要使用存储空间权限，" +
									   "用于获取您相册中需要制作证件照的原图",
							   (a) null, 64);
		}

	}

	public final void showLoadingDialog() {
		this.runOnUiThread((Runnable) (new Runnable() {
			public final void run() {
				if (!BaseActivity.this.isDestroyed()) {
					try {
						BasePopupView current = BaseActivity.this.loadingDialog;
						Boolean isShowing = current == null ? null : Boolean.valueOf(current.q());

						if (j_2.a(isShowing, Boolean.TRUE)) {
							return;
						}

						BaseActivity.this.loadingDialog = new LoadingDialog(BaseActivity.this);
						d_2 popupInfo = new d_2();
						popupInfo.b = Boolean.FALSE;
						popupInfo.a = Boolean.FALSE;
						BasePopupView dialog = BaseActivity.this.loadingDialog;
						dialog.a_4 = popupInfo;
						dialog.w();
					} catch (Exception ignored) {
					}

				}
			}
		}));
	}

	public final void dismissLoadingDialog() {
		this.runOnUiThread((Runnable) (new Runnable() {
			public final void run() {
				try {
					BasePopupView dialog = BaseActivity.this.loadingDialog;
					if (dialog != null) {
						dialog.i();
					}
				} catch (Exception ignored) {
				}

			}
		}));
	}

	//dialog that leads the user to the app's settings page
	public final void showPermissionDialog() {
		h_2.a builder = new h_2.a(this);
		(builder.a).f = "是否允许使用权限";
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			@Override
			public final void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent();
				intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
				intent.setData(Uri.fromParts("package", BaseActivity.this.getPackageName(), null));
				intent.setFlags(268435456);
				BaseActivity.this.startActivity(intent);
			}
		};

		AlertController.b params = builder.a;
		params.i = "去设置";
		params.j = listener;
		params.m = false;

		builder.b();
	}

	public void init() {
		String className = this.getClass().getSimpleName();
		j_2.k("init: tag = ", className);
		initImmersionBar(this, null, false, false, false, 15, null);

	}
	public void observeData() {
	}
	public void setupClickListeners() {
	}

	public final PermissionHelper getPermissionHelper(){
		PermissionHelper helper = this.permissionHelper;
		if (helper == null) {
			j_2.m("permissionHelper");
			throw null;
		}
		return helper;
	}

	// each set bit of defaultMask replaces the matching argument with its default value
	public static void initImmersionBar(BaseActivity activity,
					    View toolbar,
					    boolean darkFont,
					    boolean enableBackButton,
					    boolean enableKeyboard,
					    int defaultMask,
					    Object unused) {

		if ((defaultMask & 1) != 0) {
			toolbar = activity.findViewById(com.cymezo.IDphotomaker.R.id.toolbar);
		}

		if ((defaultMask & 2) != 0) {
			darkFont = true;
		}

		if ((defaultMask & 4) != 0) {
			enableBackButton = true;
		}

		if ((defaultMask & 8) != 0) {
			enableKeyboard = false;
		}

		if (toolbar != null && toolbar instanceof Toolbar) {
			activity.setSupportActionBar((Toolbar)toolbar);

			e.b.k.a actionBar = activity.getSupportActionBar();
			if (actionBar != null) {
				actionBar.m(enableBackButton);
			}

			actionBar = activity.getSupportActionBar();
			if (actionBar != null) {
				actionBar.n(false);
			}


		}
		ImmersionBar.with(activity)
						.titleBar(toolbar)
						.statusBarDarkFont(darkFont)
						.keyboardEnable(enableKeyboard)
						.init();

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		j_2.e(item, "item");
		if (item.getItemId() == android.R.id.home) {
			this.onBackPressed();
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	public final void exitOnDataError() {
		this.dismissLoadingDialog();
		final String CursorOfText = "数据异常";
		Toaster.INSTANCE.postShortToast(CursorOfText);
		this.finish();
	}
}
