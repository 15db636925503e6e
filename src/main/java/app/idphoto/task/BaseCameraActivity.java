/*
 * Base for screens that take photos with the CameraView returned by cameraView(). It ties the
 * camera to the lifecycle: it opens in onResume only when camera permission is already granted,
 * closes in onPause and is destroyed in onDestroy. The view's own permission requests are turned
 * off, so permission is asked only through requestCameraPermission. That method either takes a
 * picture at once or asks for permission and takes it from the granted action.
 */
package app.idphoto.task;

import com.cymezo.cameraview.CameraView;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import app.util.PermissionHelper;
import com.cymezo.cameraview.CameraListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public abstract class BaseCameraActivity extends BaseActivity {
  /**
   * A listener with no overridden callbacks, registered on the camera view in init.
   */
  public final CameraListener cameraListener;

  public BaseCameraActivity(int contentLayout) {
    super(contentLayout);
    this.cameraListener = new CameraListener() {};
  }

  /**
   * Called from init through onDestroy, so it must return a usable view for the whole lifecycle.
   */
  public abstract CameraView cameraView();

  @Override
  public void init() {
    super.init();
    // This class asks for permission itself instead of letting the camera view do it.
    this.cameraView().setRequestPermissions(false);
    this.cameraView().addCameraListener(this.cameraListener); //register the camera listener defined above
  }

  @Override
  public void onResume() {
    super.onResume();
    if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
      this.cameraView().open();
      this.cameraView().setRequestPermissions(false);
    }

  }

  @Override
  public void onPause() {
    super.onPause();
    this.cameraView().close();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The camera is released after the base class has removed the activity from ActivityStack and
    // dismissed the loading dialog.
    this.cameraView().destroy();
  }

  public final void requestCameraPermission() {
    if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
      // If permission is granted but the camera is not open yet, no picture is taken.
      if (this.cameraView().isOpened()) {
        this.hideLoading();
        this.cameraView().takePicture();
      }
    } else {
      final class CameraGrantedAction extends Lambda<Unit> implements Function0<Unit> {
        public CameraGrantedAction() {
          super(0);
        }

        @Override
        public Unit invoke() {
          BaseCameraActivity.this.hideLoading();
          BaseCameraActivity.this.cameraView().takePicture();
          return Unit.INSTANCE;
        }
      }
      final class CameraDeniedAction extends Lambda<Unit> implements Function0<Unit> {
        public CameraDeniedAction() {
          super(0);
        }

        @Override
        public Unit invoke() {
          BaseCameraActivity.this.showPermissionDialog();
          return Unit.INSTANCE;
        }
      }

      // A denial shows the settings dialog, and the message explains that photos cannot be taken
      // without camera permission.
      PermissionHelper.requestPermissionImpl(getPermissionHelper(),1001, "android.permission.CAMERA", new CameraGrantedAction(),
              CameraNoOpAction.INSTANCE,new CameraDeniedAction(),
              "需要使用相机权限用来拍摄证件照，若您不同意授权则无法拍摄图片",
              null,
              64);
    }

  }
}
