// Stand-in for the camera library behind com.cymezo.cameraview (a repackaged CameraView, not to be had here):
// a plain View with the members the app calls. There is no camera device: the preview and every picture taken are
// the image file named by the system property "idphoto.camera.picture".
package com.cymezo.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class CameraView extends View {
    public static final String PICTURE_PROPERTY = "idphoto.camera.picture";

    private final List<CameraListener> listeners = new ArrayList<>();
    private boolean requestPermissions = true;
    private boolean opened;
    private Facing facing = Facing.BACK;
    private Bitmap preview;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setRequestPermissions(boolean requestPermissions) {
        // Only stored here; in the library, when this is true, the view asks for camera permission
        // on open.
        this.requestPermissions = requestPermissions;
    }

    public boolean getRequestPermissions() {
        return requestPermissions;
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    public void open() {
        opened = true;
        byte[] picture = readPicture();
        preview = picture == null ? null : BitmapFactory.decodeByteArray(picture, 0, picture.length);
        invalidate();
    }

    public void close() {
        opened = false;
        invalidate();
    }

    public void destroy() {
        close();
        listeners.clear();
        preview = null;
    }

    public boolean isOpened() {
        return opened;
    }

    public Facing getFacing() {
        return facing;
    }

    public void setFacing(Facing facing) {
        // Only stored here; in the library, changing facing switches the open camera to the other
        // sensor.
        this.facing = facing;
    }

    // like the library: nothing happens while the camera is closed; the listeners get the picture on the main thread
    public void takePicture() {
        if (!opened) {
            return;
        }
        final byte[] picture = readPicture();
        if (picture == null) {
            return;
        }
        post(() -> {
            for (CameraListener listener : new ArrayList<>(listeners)) {
                listener.onPictureTaken(picture);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (opened && preview != null) {
            float scale = Math.max(getWidth() / (float) preview.getWidth(), getHeight() / (float) preview.getHeight());
            int w = Math.round(preview.getWidth() * scale);
            int h = Math.round(preview.getHeight() * scale);
            int left = (getWidth() - w) / 2;
            int top = (getHeight() - h) / 2;
            canvas.drawBitmap(preview, null, new Rect(left, top, left + w, top + h), null);
        }
    }

    private static byte[] readPicture() {
        String path = System.getProperty(PICTURE_PROPERTY);
        if (path == null || path.isEmpty()) {
            return null;
        }
        try {
            return Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            return null;
        }
    }
}
