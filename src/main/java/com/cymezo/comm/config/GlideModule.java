/*
 * Subclasses AppGlideModule without overriding anything, so Glide's default options apply.
 */
package com.cymezo.comm.config;

import com.bumptech.glide.module.AppGlideModule;

public final class GlideModule extends AppGlideModule {
}
