/*
 * Shared base for the app's screens. onCreate creates the permission helper, registers the
 * activity in ActivityStack and then runs the init, setupClickListeners and observeData hooks in
 * that order. onDestroy removes the activity from ActivityStack and dismisses the loading dialog.
 * It also gives subclasses a coroutine scope tied to the lifecycle, a single loading dialog driven
 * on the UI thread, photo picking that checks storage permission first, a dialog leading to the
 * app's settings page, and toolbar and status-bar setup.
 */
package app.idphoto.task;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import app.util.PermissionHelper;
import app.util.Toaster;
import app.common.ActivityStack;

import com.gyf.immersionbar.ImmersionBar;
import com.cymezo.gallery.Gallery;
import com.cymezo.institutemaker.dialog.LoadingDialog;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

public abstract class BaseActivity extends AppCompatActivity implements CoroutineScope {
	/**
	 * Set in onCreate; read it through getPermissionHelper, which throws while it is still unset.
	 */
	public PermissionHelper permissionHelper;
	/**
	 * The activity's one loading dialog; showLoading replaces it whenever it has to show a new
	 * one.
	 */
	public LoadingDialog loadingDialog;

	public BaseActivity(int contentLayoutId) {
		super(contentLayoutId);
	}

	// launch { } in the activities runs on the main thread and ends with the activity
	@Override
	public CoroutineContext getCoroutineContext() {
		return LifecycleOwnerKt.getLifecycleScope(this).getCoroutineContext();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created before the hooks run so subclasses can request permissions from init.
		this.permissionHelper = new PermissionHelper(this);
		ActivityStack.activities.add(this);
		// The hooks run after super.onCreate has set the content view passed to the constructor,
		// so findViewById already works inside them.
		this.init();
		this.setupClickListeners();
		this.observeData();
	}

	@Override
	public void onDestroy() {
		ActivityStack.activities.remove(this);
		this.hideLoading();
		super.onDestroy();
	}

	//manage the request code for permission request
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		Intrinsics.checkNotNullParameter(permissions, "permissions");
		Intrinsics.checkNotNullParameter(grantResults, "grantResults");
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Passes the result to the helper so it can run the matching granted or denied action.
		PermissionHelper helper = this.getPermissionHelper();
		Intrinsics.checkNotNull(helper);

		helper.onRequestPermissionsResult(requestCode, grantResults, permissions);
	}



	public final void pickPhotoFromGallery(Function2<? super Uri, ? super String, Unit> callback) {
		Intrinsics.checkNotNullParameter(callback, "callback");
		//if permission granted
		if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {

			// GalleryPickCallback hands the picked photo's uri and path to callback.
			Gallery.INSTANCE.with(this).pickPhoto(new GalleryPickCallback(callback));

		} else {

			final class GalleryGrantedAction extends Lambda<Unit> implements Function0<Unit> {
				public GalleryGrantedAction() {
					super(0);
				}

				@Override
				public Unit invoke() {
					Gallery.INSTANCE.with(BaseActivity.this).pickPhoto(new GalleryPhotoSelectHandler(callback));
					return Unit.INSTANCE;
				}
			}
			final class GalleryDeniedAction extends Lambda<Unit> implements Function0<Unit> {
				public GalleryDeniedAction() {
					super(0);
				}

				@Override
				public Unit invoke() {
					BaseActivity.this.showPermissionDialog();
					return Unit.INSTANCE;
				}
			}

			// A denial runs showPermissionDialog. The message names the app and explains why
			// storage access is needed.
			PermissionHelper.requestPermissionImpl(this.getPermissionHelper(),
							   1003,
							   "android.permission.READ_EXTERNAL_STORAGE",
							   new GalleryGrantedAction(),
							   StorageNoOpAction.INSTANCE,
							   new GalleryDeniedAction(),
							   "“" + this.getString(com.braviro.R.string.app_name) + "”需要使用存储空间权限，" +
									   "用于获取您相册中需要制作证件照的原图",
							   null, 64);
		}

	}

	public final void showLoading() {
		// Posting to the UI thread lets callers use this from any thread; nothing happens once the
		// activity is destroyed.
		this.runOnUiThread(new Runnable() {
			public final void run() {
				if (!BaseActivity.this.isDestroyed()) {
					try {
						BasePopupView current = BaseActivity.this.loadingDialog;
						Boolean isShowing = current == null ? null : Boolean.valueOf(current.isShow());

						// If a dialog is already showing it is kept, so repeated calls still show
						// only one.
						if (Intrinsics.areEqual(isShowing, Boolean.TRUE)) {
							return;
						}

						BaseActivity.this.loadingDialog = new LoadingDialog(BaseActivity.this);
						PopupInfo popupInfo = new PopupInfo();
						// Neither an outside tap nor Back can close it, so it stays until code
						// such as hideLoading dismisses it.
						popupInfo.isDismissOnTouchOutside = Boolean.FALSE;
						popupInfo.isDismissOnBackPressed = Boolean.FALSE;
						BasePopupView dialog = BaseActivity.this.loadingDialog;
						dialog.popupInfo = popupInfo;
						dialog.show();
					} catch (Exception ignored) {
					}

				}
			}
		});
	}

	public final void hideLoading() {
		this.runOnUiThread(new Runnable() {
			public final void run() {
				try {
					BasePopupView dialog = BaseActivity.this.loadingDialog;
					// Null when showLoading has never created a dialog.
					if (dialog != null) {
						dialog.dismiss();
					}
				} catch (Exception ignored) {
				}

			}
		});
	}

	//dialog that leads the user to the app's settings page
	public final void showPermissionDialog() {
		// The dialog has one button and cannot be cancelled, so the only way out is the button
		// that opens the app's system settings page, where the permission can be granted by hand.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("是否允许使用权限");
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			@Override
			public final void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent();
				intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
				intent.setData(Uri.fromParts("package", BaseActivity.this.getPackageName(), null));
				// NEW_TASK starts the settings page as a task of its own.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				BaseActivity.this.startActivity(intent);
			}
		};

		builder.setPositiveButton("去设置", listener);
		builder.setCancelable(false);

		builder.show();
	}

	public void init() {
		// Mask 15 sets all four default bits: the toolbar is looked up by R.id.toolbar, the
		// status-bar font is dark, the back button is shown and keyboard handling is off.
		initImmersionBar(this, null, false, false, false, 15, null);

	}
	public void observeData() {
	}
	public void setupClickListeners() {
	}

	public final PermissionHelper getPermissionHelper(){
		PermissionHelper helper = this.permissionHelper;
		if (helper == null) {
			Intrinsics.throwUninitializedPropertyAccessException("permissionHelper");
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

		// Only a real Toolbar becomes the action bar; its title is hidden and its up arrow follows
		// enableBackButton. A null or non-Toolbar view still reaches ImmersionBar below.
		if (toolbar != null && toolbar instanceof Toolbar) {
			activity.setSupportActionBar((Toolbar)toolbar);

			androidx.appcompat.app.ActionBar actionBar = activity.getSupportActionBar();
			if (actionBar != null) {
				actionBar.setDisplayHomeAsUpEnabled(enableBackButton);
			}

			actionBar = activity.getSupportActionBar();
			if (actionBar != null) {
				actionBar.setDisplayShowTitleEnabled(false);
			}


		}
		// Status-bar styling is applied in every case, using toolbar as the title bar view.
		ImmersionBar.with(activity)
						.titleBar(toolbar)
						.statusBarDarkFont(darkFont)
						.keyboardEnable(enableKeyboard)
						.init();

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intrinsics.checkNotNullParameter(item, "item");
		// The toolbar's up arrow arrives as android.R.id.home and is handled like Back.
		if (item.getItemId() == android.R.id.home) {
			this.onBackPressed();
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Dismisses the loading dialog, shows a short error toast and closes the screen.
	 */
	public final void exitOnDataError() {
		this.hideLoading();
		Toaster.INSTANCE.postShortToast("数据异常");
		this.finish();
	}
}
