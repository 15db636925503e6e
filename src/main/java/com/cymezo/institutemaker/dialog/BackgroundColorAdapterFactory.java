/*
 * Zero-argument factory whose invoke builds a new BackgroundColorAdapter on each call. Its single
 * INSTANCE is given to LazyKt.lazy, so the dialog's adapter is created on first use.
 */
package com.cymezo.institutemaker.dialog;

import app.adapter2.BackgroundColorAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BackgroundColorAdapterFactory extends Lambda<BackgroundColorAdapter> implements Function0<BackgroundColorAdapter> {
  public static final BackgroundColorAdapterFactory INSTANCE = new BackgroundColorAdapterFactory();

  public BackgroundColorAdapterFactory() {
    super(0);
  }

  public final BackgroundColorAdapter invoke() {
    return new BackgroundColorAdapter();
  }
}
