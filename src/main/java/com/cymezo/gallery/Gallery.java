/*
 * Holds process-wide picker settings and the shared LiveData through which a picked Photo reaches
 * the caller. Every getter and setter reads or writes a static field, so INSTANCE and any other
 * instance see the same values. A caller gets an ActivityLauncher from with(). Its pickPhoto
 * installs a fresh LiveData, observes it on the host activity and opens GalleryActivity, which
 * later writes the chosen Photo into that LiveData.
 */
package com.cymezo.gallery;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import app.gallery.AnimRes;

import com.cymezo.gallery.activity.GalleryActivity;
import com.cymezo.gallery.engine.ImageEngine;
import com.cymezo.gallery.model.Photo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Gallery {

    public static final String TAG = "Gallery";
    /**
     * These flags are read by GalleryActivity.onCreate when it configures ImmersionBar, so changes
     * take effect on the next picker launch.
     */
    public static boolean statusBarDarkFont = false;
    public static boolean navigationBarEnable = true;
    public static boolean navigationBarDarkIcon = true;
    public static boolean hasOverridePendingTransition = true;
    /**
     * Null until setImageEngine is called.
     */
    public static ImageEngine imageEngine;

    public static final Gallery INSTANCE = new Gallery();

    /**
     * Replaced on every pickPhoto call, so GalleryActivity must read it through getPhoto() rather
     * than keep a reference.
     */
    public static MutableLiveData<Photo> photo = new MutableLiveData<>();

    public final boolean getStatusBarDarkFont() {
        return statusBarDarkFont;
    }

    public final boolean getNavigationBarEnable() {
        return navigationBarEnable;
    }

    public final boolean getNavigationBarDarkIcon() {
        return navigationBarDarkIcon;
    }

    public final boolean getHasOverridePendingTransition() {
        return hasOverridePendingTransition;
    }

    public final ImageEngine getImageEngine() {
        return imageEngine;
    }

    public final void setStatusBarDarkFont(boolean statusBarDarkFont) {
        Gallery.statusBarDarkFont = statusBarDarkFont;
    }

    public final void setNavigationBarEnable(boolean navigationBarEnable) {
        Gallery.navigationBarEnable = navigationBarEnable;
    }

    public final void setNavigationBarDarkIcon(boolean navigationBarDarkIcon) {
        Gallery.navigationBarDarkIcon = navigationBarDarkIcon;
    }

    public final void setHasOverridePendingTransition(boolean hasOverridePendingTransition) {
        Gallery.hasOverridePendingTransition = hasOverridePendingTransition;
    }

    public final void setImageEngine(ImageEngine imageEngine) {
        Gallery.imageEngine = imageEngine;
    }

    public final MutableLiveData<Photo> getPhoto() {
        return photo;
    }

    public final void setPhoto(MutableLiveData<Photo> photo) {
        Gallery.photo = photo;
    }

    /**
     * requireActivity throws IllegalStateException if the fragment is not attached to an activity.
     */
    public final ActivityLauncher with(Fragment fragment) {
        FragmentActivity requireActivity = fragment.requireActivity();
        return new ActivityLauncher(requireActivity);
    }

    public final ActivityLauncher with(FragmentActivity activity) {
        return new ActivityLauncher(activity);
    }

    public static final class ActivityLauncher {
        public final FragmentActivity activity;

        public ActivityLauncher(FragmentActivity activity) {
            this.activity = activity;
        }

        public final void pickPhoto(final Function1<? super Photo, Unit> callback) {
            // A new LiveData per pick keeps a Photo set during an earlier pick from being
            // delivered to the new observer, since LiveData replays its current value to observers
            // that become active.
            Gallery.INSTANCE.setPhoto(new MutableLiveData<>());
            // The observer is bound to the host activity's lifecycle, so the callback runs once
            // that activity is started again after the picker finishes, and it is removed when the
            // host is destroyed.
            Gallery.INSTANCE.getPhoto().observe(activity, photo -> {
                callback.invoke(photo);
            });
            Intent intent = new Intent(activity, GalleryActivity.class);
            activity.startActivity(intent);

            // The override must follow startActivity to apply to this transition.
            if (Gallery.INSTANCE.getHasOverridePendingTransition()) {
                activity.overridePendingTransition(AnimRes.anim_activity_fade_in_translate, AnimRes.anim_activity_fade_out_alpha);
            }
        }
    }
}
