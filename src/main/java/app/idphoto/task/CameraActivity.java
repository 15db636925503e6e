package app.idphoto.task;

import com.cymezo.cameraview.CameraView;

import e.t.e0;

import app.util.PermissionHelper;
import app.main.camera.CameraEventListener;

import h.m;
import h.t.b.a;
import h.t.c.k_2;

public abstract class CameraActivity extends BaseActivity {
  public final CameraEventListener cameraListener;

  public CameraActivity(int contentLayout) {
    super(contentLayout);
    this.cameraListener = new CameraEventListener() {};
  }

  public abstract CameraView cameraView();

  @Override
  public void init() {
    super.init();
    this.cameraView().setRequestPermissions(false);
    this.cameraView().eventListeners.add(this.cameraListener); //register the camera listener defined above
  }

  @Override
  public void onResume() {
    super.onResume();
    if (e0.Y0(this, "android.permission.CAMERA")) {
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
    this.cameraView().destroy();
  }

  public final void requestCameraPermission() {
    if (e0.Y0(this, "android.permission.CAMERA")) {
      if (this.cameraView().isReady()) {
        this.dismissLoadingDialog();
        this.cameraView().capture();
      }
    } else {
      final class CameraGrantedAction extends k_2 implements a<m> {
        public CameraGrantedAction() {
          super(0);
        }

        @Override
        public Object b() {
          this.invoke();
          return m.a;
        }

        public final void invoke() {
          CameraActivity.this.dismissLoadingDialog();
          CameraActivity.this.cameraView().capture();
        }
      }
      final class CameraDeniedAction extends k_2 implements a<m> {
        public CameraDeniedAction() {
          super(0);
        }

        @Override
        public Object b() {
          this.invoke();
          return m.a;
        }

        public final void invoke() {
          CameraActivity.this.showPermissionDialog();
        }
      }

      PermissionHelper.requestPermissionImpl(getPermissionHelper(),1001, "android.permission.CAMERA", new CameraGrantedAction(),
              CameraNoOpAction.INSTANCE,new CameraDeniedAction(),
              (String)"需要使用相机权限用来拍摄证件照，若您不同意授权则无法拍摄图片",
              (a)null,
              64);
    }

  }
}
