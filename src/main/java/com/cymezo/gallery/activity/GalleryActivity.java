/*
 * Lets the user pick one photo from the device's albums and hands it back through Gallery's shared
 * LiveData. onCreate sets up the system bars and binds adapters to the photos and albums lists. If
 * storage read permission is already held, it queries the view model at once; otherwise it queries
 * after PermissionHelper reports a grant. Loaded albums arrive through LiveData in onAlbumsLoaded,
 * which fills both lists in place. A selection shows the done and preview buttons. Done, or a
 * RESULT_OK return from PreviewActivity, publishes the Photo and finishes. toggleAlbumList slides
 * the album overlay in and out.
 */
package com.cymezo.gallery.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.ids.ViewIds;
import app.gallery.AnimRes;
import com.cymezo.IDphotomaker.R;
import app.gallery.LayoutIds;
import app.gallery.album.AlbumAdapter;
import app.gallery.album.PhotoSelectAdapter;
import app.gallery.model.AlbumBucket;
import app.gallery.model.AlbumItem;
import app.gallery.album2.AlbumHideListener;
import app.gallery.viewmodel.GalleryViewModel;
import app.util.PermissionHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.cymezo.gallery.Gallery;
import com.cymezo.gallery.model.Photo;
import com.cymezo.gallery.view.PressedTextView;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;

public final class GalleryActivity extends AppCompatActivity {

    /**
     * Resolves GalleryViewModel on first getValue from this activity's ViewModelStore and default
     * factory, so the same instance survives configuration changes.
     */
    public final Lazy viewModelDelegate;

    /**
     * Adapters hold these same list objects, so they are only cleared and refilled, then notified,
     * and never reassigned.
     */
    public final ArrayList<Photo> photos;

    public final ArrayList<AlbumItem> albums;

    /**
     * Each set is built on first use and then reused, so the slide distance stays fixed at the
     * bottom bar's position when the set was built.
     */
    public AnimatorSet animHide;
    public AnimatorSet animShow;

    public PermissionHelper permissionHelper;
    /**
     * Matched in onActivityResult to recognise results coming back from PreviewActivity.
     */
    public final int previewRequestCode;

    public final PhotoSelectAdapter.SelectionListener photoListener;
    public final AlbumAdapter.OnAlbumSelectListener albumListener;

    public GalleryActivity() {
        // Passing the layout id makes the base activity inflate it during super.onCreate, which is
        // why onCreate can call findViewById right after that call.
        super(LayoutIds.activity_gallery_main);

        previewRequestCode = 2021;

        viewModelDelegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(GalleryViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));

        photos = new ArrayList();

        albums = new ArrayList();

        photoListener = new PhotoSelectAdapter.SelectionListener() {
            @Override
            public void onPreview(Photo photo) {
                GalleryActivity.this.startActivityForResult(new Intent(GalleryActivity.this, PreviewActivity.class).putExtra("photo", photo), GalleryActivity.this.previewRequestCode);
            }

            @Override
            public void onSelectionChanged(boolean selected) {
                // The scale-in runs only when the button was not already visible, so repeated
                // selections don't restart the animation.
                if (selected) {
                    PressedTextView doneView = GalleryActivity.this.findViewById(ViewIds.tv_done);
                    boolean hidden = doneView.getVisibility() != View.VISIBLE;
                    if (hidden) {
                        ScaleAnimation showAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f);
                        showAnimation.setDuration(200);
                        doneView.startAnimation(showAnimation);
                    }

                    doneView.setVisibility(View.VISIBLE);
                    PressedTextView previewView = GalleryActivity.this.findViewById(ViewIds.tv_preview);
                    previewView.setVisibility(View.VISIBLE);

                } else {
                    PressedTextView doneView = GalleryActivity.this.findViewById(ViewIds.tv_done);
                    boolean shown = doneView.getVisibility() == View.VISIBLE;

                    // The scale-out runs only if the button was showing. Visibility is then set to
                    // GONE straight away, so the animation plays on a view that is already hidden.
                    if (shown) {
                        ScaleAnimation hideAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f);
                        hideAnimation.setDuration(200);
                        doneView.startAnimation(hideAnimation);
                    }
                    doneView.setVisibility(View.GONE);
                    PressedTextView previewView = GalleryActivity.this.findViewById(ViewIds.tv_preview);
                    previewView.setVisibility(View.GONE);
                }
            }
        };

        albumListener = new AlbumAdapter.OnAlbumSelectListener() {
            @Override
            public void onAlbumSelected(int position) {

                // The value is null until the first query result arrives. A position beyond the
                // loaded items leaves the photos unchanged, but the overlay still closes below.
                AlbumBucket bucket = GalleryActivity.this.getViewModel().getAlbums().getValue();

                if (bucket != null) {
                    GalleryActivity galleryActivity = GalleryActivity.this;
                    if (position < bucket.items.size()) {
                        galleryActivity.photos.clear();
                        galleryActivity.photos.addAll(bucket.items.get(position).photos);
                        RecyclerView.Adapter adapter = ((RecyclerView) galleryActivity.findViewById(ViewIds.rv_photos)).getAdapter();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                // true means the list is currently shown, so this call hides it.
                RelativeLayout relativeLayout = (RelativeLayout) GalleryActivity.this.findViewById(ViewIds.root_view_album_items);
                if (relativeLayout.getVisibility() == View.VISIBLE) {
                    GalleryActivity.this.toggleAlbumList(true);
                }
            }
        };
    }

    /**
     * Does nothing when no photo is selected. Otherwise setValue must run on the main thread and
     * triggers the caller's pickPhoto callback once its activity is started.
     */
    public static final void doneClick(GalleryActivity galleryActivity, View view) {
        PhotoSelectAdapter photoAdapter = (PhotoSelectAdapter) ((RecyclerView) galleryActivity.findViewById(ViewIds.rv_photos)).getAdapter();
        Photo selectedPhoto = photoAdapter != null ? photoAdapter.getSelectedPhoto() : null;
        if (selectedPhoto != null) {
            Gallery.INSTANCE.getPhoto().setValue(selectedPhoto);
            galleryActivity.finish();
        }
    }

    /**
     * Opens the system app-details screen for this package so the user can grant the permission
     * there.
     */
    public static final void openAppSettings(GalleryActivity galleryActivity, DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", galleryActivity.getPackageName(), null));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        galleryActivity.startActivity(intent);
    }

    /**
     * Passes the current visibility, so a visible list is hidden and a hidden one is shown.
     */
    public static final void albumItemsClick(GalleryActivity galleryActivity, View view) {
        RelativeLayout relativeLayout = (RelativeLayout) galleryActivity.findViewById(ViewIds.root_view_album_items);
        galleryActivity.toggleAlbumList(relativeLayout.getVisibility() == View.VISIBLE);
    }

    public static final void backClick(GalleryActivity galleryActivity, View view) {
        galleryActivity.finish();
    }

    public static final void previewClick(GalleryActivity galleryActivity, View view) {
        PhotoSelectAdapter photoAdapter = (PhotoSelectAdapter) ((RecyclerView) galleryActivity.findViewById(ViewIds.rv_photos)).getAdapter();
        Photo selectedPhoto = photoAdapter != null ? photoAdapter.getSelectedPhoto() : null;
        if (selectedPhoto != null) {
            galleryActivity.startActivityForResult(new Intent(galleryActivity, PreviewActivity.class).putExtra("photo", selectedPhoto), galleryActivity.previewRequestCode);
        }
    }

    // Shows the first bucket's photos and fills the album list once albums are loaded.
    public static final void onAlbumsLoaded(GalleryActivity galleryActivity, AlbumBucket bucket) {
        // A null or empty bucket leaves both lists as they were, so the grid stays empty rather
        // than failing on get(0).
        if (bucket != null && !bucket.items.isEmpty()) {
            galleryActivity.photos.clear();
            galleryActivity.photos.addAll(bucket.items.get(0).photos);
            RecyclerView.Adapter adapter = ((RecyclerView) galleryActivity.findViewById(ViewIds.rv_photos)).getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            galleryActivity.albums.clear();
            galleryActivity.albums.addAll(bucket.items);
            RecyclerView.Adapter albumAdapter = ((RecyclerView) galleryActivity.findViewById(ViewIds.rv_album_items)).getAdapter();
            if (albumAdapter != null) {
                albumAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open album overlay and consumes the event. Only a second press reaches
        // the default handling, which finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            RelativeLayout relativeLayout = findViewById(ViewIds.root_view_album_items);
            if (relativeLayout.getVisibility() == View.VISIBLE) {
                toggleAlbumList(true);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Photo photo;
        // Cancelled previews or results without a photo extra leave the picker open so the user
        // can choose again.
        if (requestCode == this.previewRequestCode && resultCode == RESULT_OK) {
            if (data == null) {
                photo = null;
            } else {
                photo = data.getParcelableExtra("photo");
            }
            if (photo != null) {
                Gallery.INSTANCE.getPhoto().setValue(photo);
                finish();

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper receives the results in the order (requestCode, grantResults, permissions)
        // and runs the matching action passed to requestPermissionImpl.
        this.permissionHelper.onRequestPermissionsResult(requestCode, grantResults, permissions);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bar options come from Gallery's static flags, so they must be set before the picker
        // launches.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(Gallery.INSTANCE.getStatusBarDarkFont());
        immersionBar.navigationBarColor(R.color.navigationBarColor);
        immersionBar.navigationBarEnable(Gallery.INSTANCE.getNavigationBarEnable());
        immersionBar.navigationBarDarkIcon(Gallery.INSTANCE.getNavigationBarDarkIcon());
        immersionBar.titleBar((ConstraintLayout) findViewById(ViewIds.m_tool_bar));
        immersionBar.init();

        this.permissionHelper = new PermissionHelper(this);
        // The observer is attached before any query, so results from either query path reach
        // onAlbumsLoaded.
        getViewModel().getAlbums().observe(this, bucket -> onAlbumsLoaded(this, bucket));

        RecyclerView photoList = findViewById(ViewIds.rv_photos);
        // The photo grid has three columns.
        photoList.setLayoutManager(new GridLayoutManager(this, 3));
        photoList.setAdapter(new PhotoSelectAdapter(this, this.photos, this.photoListener));

        RecyclerView albumList = findViewById(ViewIds.rv_album_items);
        albumList.setLayoutManager(new LinearLayoutManager(this));
        albumList.setAdapter(new AlbumAdapter(this, this.albums, this.albumListener));

        findViewById(ViewIds.tv_album_items).setOnClickListener(view -> albumItemsClick(this, view));

        // Disabling change animations stops items from cross-fading when the adapter rebinds them,
        // for example when the selection changes.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) ((RecyclerView) findViewById(ViewIds.rv_photos)).getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }

        findViewById(ViewIds.iv_back).setOnClickListener(view -> backClick(this, view));
        findViewById(ViewIds.tv_done).setOnClickListener(view -> doneClick(this, view));
        findViewById(ViewIds.tv_preview).setOnClickListener(view -> previewClick(this, view));

        // When the permission is already granted, the query runs immediately and the request below
        // is skipped.
        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            getViewModel().query(this);
            return;
        }

        // Loads the albums once the permission is granted.
        final class GrantedAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                GalleryActivity.this.getViewModel().query(GalleryActivity.this);
                return Unit.INSTANCE;
            }

            public GrantedAction() {
                super(0);
            }
        }

        // Offers to open the app settings when the permission is refused.
        final class SettingsPromptAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                GalleryActivity activity = GalleryActivity.this;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("\u662f\u5426\u5141\u8bb8\u4f7f\u7528\u6743\u9650");
                // Because the dialog is not cancelable, its single button is the only way to
                // dismiss it, and that button opens the settings screen.
                DialogInterface.OnClickListener listener = (dialog, which) -> GalleryActivity.openAppSettings(activity, dialog, which);
                builder.setPositiveButton("\u53bb\u8bbe\u7f6e", listener);
                builder.setCancelable(false);
                builder.show();
                return Unit.INSTANCE;
            }

            public SettingsPromptAction() {
                super(0);
            }
        }

        // GrantedAction, DoNothingAction and SettingsPromptAction are the callbacks the helper
        // chooses from. It learns the outcome through onRequestPermissionsResult above.
        PermissionHelper.requestPermissionImpl(this.permissionHelper, 1003, "android.permission.READ_EXTERNAL_STORAGE", new GrantedAction(), DoNothingAction.instance, new SettingsPromptAction(), "用户使用此权限，进行相册选择", null, 64);


    }

    // isShow is whether the album list is currently shown: a shown list is hidden, a hidden one is shown.
    public final void toggleAlbumList(boolean isShow) {
        AnimatorSet animatorSet;
        if (isShow) {
            // The slide-out moves the list from 0 down to the bottom bar's top edge. For example,
            // a top of 1600 px gives a translationY of 0 to 1600.
            if (this.animHide == null) {
                ObjectAnimator slideOut = ObjectAnimator.ofFloat((RecyclerView) findViewById(ViewIds.rv_album_items), "translationY", new float[]{0.0f, (float) findViewById(ViewIds.m_bottom_bar).getTop()});
                ObjectAnimator fadeOut = ObjectAnimator.ofFloat((RelativeLayout) findViewById(ViewIds.root_view_album_items), "alpha", new float[]{1.0f, 0.0f});
                // Only the slide is set to 200 ms. The fade keeps ObjectAnimator's default of 300
                // ms because the set has no duration of its own, so the fade outlasts the slide.
                slideOut.setDuration(200);
                this.animHide = new AnimatorSet();
                this.animHide.addListener(new AlbumHideListener(this));
                this.animHide.setInterpolator(new AccelerateInterpolator());
                this.animHide.play(slideOut).with(fadeOut);
            }
            animatorSet = this.animHide;

        } else {
            RelativeLayout relativeLayout = findViewById(ViewIds.root_view_album_items);
            // The overlay is made visible before the animation starts, otherwise the fade-in and
            // slide-in would not be seen.
            relativeLayout.setVisibility(View.VISIBLE);
            if (this.animShow == null) {
                ObjectAnimator slideIn = ObjectAnimator.ofFloat((RecyclerView) findViewById(ViewIds.rv_album_items), "translationY", new float[]{(float) findViewById(ViewIds.m_bottom_bar).getTop(), 0.0f});
                ObjectAnimator fadeIn = ObjectAnimator.ofFloat((RelativeLayout) findViewById(ViewIds.root_view_album_items), "alpha", new float[]{0.0f, 1.0f});
                // The fade also runs at the 300 ms default here, so both parts of the show
                // animation end together.
                slideIn.setDuration(300L);
                this.animShow = new AnimatorSet();
                this.animShow.setInterpolator(new AccelerateDecelerateInterpolator());
                this.animShow.play(slideIn).with(fadeIn);
            }
            animatorSet = this.animShow;
        }
        animatorSet.start();
    }

    /**
     * Every call goes through the same lazy delegate, so the view model is created once and then
     * reused.
     */
    public final GalleryViewModel getViewModel() {
        return (GalleryViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public void finish() {
        // Every exit path, including done, back and a preview result, goes through here, so each
        // one gets the same closing transition.
        super.finish();
        overridePendingTransition(AnimRes.anim_activity_fade_in_alpha, AnimRes.anim_activity_fade_out_translate);
    }


    /**
     * A shared callback that does nothing, used for the permission outcome that needs no action
     * here.
     */
    public static final class DoNothingAction extends Lambda<Unit> implements Function0<Unit> {
        public static final DoNothingAction instance = new DoNothingAction();

        public DoNothingAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            return Unit.INSTANCE;
        }
    }

    /**
     * Supplies the activity's default factory to ViewModelLazy only when the view model is first
     * requested.
     */
    public static final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

        public final ComponentActivity activity;

        public ViewModelFactoryProvider(ComponentActivity componentActivity) {
            super(0);
            this.activity = componentActivity;
        }

        @Override
        public ViewModelProvider.Factory invoke() {
            return activity.getDefaultViewModelProviderFactory();
        }
    }

    /**
     * Supplies the activity's ViewModelStore to ViewModelLazy, which ties the view model's
     * lifetime to this activity.
     */
    public static final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

        public final ComponentActivity activity;

        public ViewModelStoreProvider(ComponentActivity componentActivity) {
            super(0);
            this.activity = componentActivity;
        }

        @Override
        public ViewModelStore invoke() {
            ViewModelStore viewModelStore = activity.getViewModelStore();
            return viewModelStore;
        }
    }
}
