/*
 * Supplies a new ClothesGroupAdapter each time it is invoked, as a zero-argument Kotlin function,
 * so a lazy delegate in the clothes dialog can build it on first access.
 */
package com.cymezo.institutemaker.dialog;

import app.adapter2.ClothesGroupAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClothesGroupAdapterFactory extends Lambda<ClothesGroupAdapter> implements Function0<ClothesGroupAdapter> {
    public static final ClothesGroupAdapterFactory INSTANCE = new ClothesGroupAdapterFactory();

    public ClothesGroupAdapterFactory() {
        super(0);
    }

    @Override
    public ClothesGroupAdapter invoke() {
        return new ClothesGroupAdapter();
    }
}
