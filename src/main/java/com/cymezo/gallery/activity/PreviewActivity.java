/*
 * Shows the photo passed in the "photo" extra through the image engine registered on Gallery, and
 * closes at once when no photo is given. Back closes without setting a result, so the caller
 * receives RESULT_CANCELED; done returns the same Photo with RESULT_OK.
 */
package com.cymezo.gallery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.gallery.LayoutIds;
import app.ids.ViewIds;

import com.cymezo.gallery.Gallery;
import com.cymezo.gallery.engine.ImageEngine;
import com.cymezo.gallery.model.Photo;

/** 相册照片预览：点“完成”把照片（extra "photo"）带回相册页 */
public final class PreviewActivity extends AppCompatActivity {

    public PreviewActivity() {
        super(LayoutIds.activity_gallery_preview);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Photo photo = getIntent().getParcelableExtra("photo");
        if (photo == null) {
            finish();
            return;
        }
        ImageEngine imageEngine = Gallery.INSTANCE.getImageEngine();
        // With no engine registered the image stays empty, but back and done still work.
        if (imageEngine != null) {
            imageEngine.loadPhoto(this, photo.getUri(), (ImageView) findViewById(ViewIds.iv_photo));
        }
        findViewById(ViewIds.iv_back).setOnClickListener(view -> finish());
        findViewById(ViewIds.tv_done).setOnClickListener(view -> {
            setResult(RESULT_OK, new Intent().putExtra("photo", photo));
            finish();
        });
    }
}
