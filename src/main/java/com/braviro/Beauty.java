/*
 * Wraps the native Beauty library: beauty allocates an ARGB_8888 bitmap the size of the original
 * and has native FaceBeauty fill it, using one FairLevel and a byte buffer.
 */
package com.braviro;

import android.graphics.Bitmap;

public class Beauty {
    private native int FaceBeauty(FairLevel[] levels, byte[] beautyBytes, Bitmap input, Bitmap output);

    static {
        System.loadLibrary("Beauty");
    }

    public Bitmap beauty(FairLevel fairLevel, byte[] beautyBytes, Bitmap original) {
        Bitmap output = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
        FaceBeauty(new FairLevel[]{fairLevel}, beautyBytes, original, output);
        return output;
    }

    public static native int BeautyVersion();
}
