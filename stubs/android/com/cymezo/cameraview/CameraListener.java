// Stand-in for the camera library behind com.cymezo.cameraview (a repackaged CameraView, not to be had here):
// the listener a CameraView reports to; the picture-taken callback receives the picture's bytes.
package com.cymezo.cameraview;

public abstract class CameraListener {
    public void onPictureTaken(byte[] picture) {
    }
}
