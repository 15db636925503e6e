/*
 * Zero-argument factory whose invoke builds a new ColorAdapter on each call. The shared INSTANCE
 * is passed to LazyKt.lazy, so the adapter is created only on first access.
 */
package com.cymezo.institutemaker.activity;

import app.adapter2.ColorAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SpecBackgroundAdapterFactory extends Lambda<ColorAdapter> implements Function0<ColorAdapter> {
  public static final SpecBackgroundAdapterFactory INSTANCE = new SpecBackgroundAdapterFactory();

  public SpecBackgroundAdapterFactory() {
    super(0);
  }

  public final ColorAdapter invoke() {
    return new ColorAdapter();
  }
}
