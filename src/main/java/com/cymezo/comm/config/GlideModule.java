package com.cymezo.comm.config;

import f.d.a.q.AppGlideModule;

public final class GlideModule extends AppGlideModule {
}
