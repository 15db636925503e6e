package com.braviro;

import android.graphics.Bitmap;

public class Beauty {
    private native int FaceBeauty(FairLevel[] fairLevelArr, byte[] bArr, Bitmap bitmap, Bitmap bitmap2);

    static {
        System.loadLibrary("Beauty");
    }

    public Bitmap beauty(FairLevel fairLevel, byte[] bArr, Bitmap bitmap) {
        Bitmap bitBeauty = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        FaceBeauty(new FairLevel[]{fairLevel}, bArr, bitmap, bitBeauty);
        return bitBeauty;
    }

    public static native int BeautyVersion();
}
