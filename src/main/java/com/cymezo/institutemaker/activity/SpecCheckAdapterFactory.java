/*
 * Zero-argument factory whose invoke builds a new CheckItemAdapter on each call. The shared
 * INSTANCE is passed to LazyKt.lazy, so the adapter is created on first access.
 */
package com.cymezo.institutemaker.activity;

import app.adapter2.CheckItemAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SpecCheckAdapterFactory extends Lambda<CheckItemAdapter> implements Function0<CheckItemAdapter> {
  public static final SpecCheckAdapterFactory INSTANCE = new SpecCheckAdapterFactory();

  public SpecCheckAdapterFactory() {
    super(0);
  }

  public final CheckItemAdapter invoke() {
    return new CheckItemAdapter();
  }
}
