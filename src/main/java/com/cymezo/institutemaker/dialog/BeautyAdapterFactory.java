/*
 * Supplies a new BeautyAdapter each time it is invoked, as a zero-argument Kotlin function, so a
 * lazy delegate can build the adapter on first access.
 */
package com.cymezo.institutemaker.dialog;

import app.adapter2.BeautyAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BeautyAdapterFactory extends Lambda<BeautyAdapter> implements Function0<BeautyAdapter> {
    public static final BeautyAdapterFactory INSTANCE = new BeautyAdapterFactory();

    public BeautyAdapterFactory() {
        super(0);
    }

    @Override
    public BeautyAdapter invoke() {
        return new BeautyAdapter();
    }
}
