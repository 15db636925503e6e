/*
 * Stand-in for the native beauty library libBeauty (com.braviro.Beauty; the real library is not to be had):
 * BeautyVersion() answers this stand-in's version number, and FaceBeauty() makes the output bitmap a copy of
 * the input bitmap (no face retouching), answering 0 on success.
 */
#include <jni.h>

#define BEAUTY_VERSION 1

JNIEXPORT jint JNICALL Java_com_braviro_Beauty_BeautyVersion(JNIEnv *env, jclass cls) {
    return BEAUTY_VERSION;
}

JNIEXPORT jint JNICALL Java_com_braviro_Beauty_FaceBeauty(JNIEnv *env, jobject self, jobjectArray levels,
                                                           jbyteArray data, jobject in, jobject out) {
    jclass bitmap = (*env)->GetObjectClass(env, in);
    jmethodID getWidth = (*env)->GetMethodID(env, bitmap, "getWidth", "()I");
    jmethodID getHeight = (*env)->GetMethodID(env, bitmap, "getHeight", "()I");
    jmethodID getPixels = (*env)->GetMethodID(env, bitmap, "getPixels", "([IIIIIII)V");
    jmethodID setPixels = (*env)->GetMethodID(env, bitmap, "setPixels", "([IIIIIII)V");
    jint w = (*env)->CallIntMethod(env, in, getWidth);
    jint h = (*env)->CallIntMethod(env, in, getHeight);
    jintArray pixels = (*env)->NewIntArray(env, w * h);
    if (pixels == NULL) {
        return -1;
    }
    (*env)->CallVoidMethod(env, in, getPixels, pixels, 0, w, 0, 0, w, h);
    (*env)->CallVoidMethod(env, out, setPixels, pixels, 0, w, 0, 0, w, h);
    (*env)->DeleteLocalRef(env, pixels);
    return (*env)->ExceptionCheck(env) ? -1 : 0;
}
