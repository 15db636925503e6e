// Stand-in for the camera library behind com.cymezo.cameraview (a repackaged CameraView, not to be had here):
// which camera the view uses.
package com.cymezo.cameraview;

public enum Facing {
    BACK, FRONT
}
