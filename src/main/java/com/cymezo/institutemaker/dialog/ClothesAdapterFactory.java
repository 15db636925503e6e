/*
 * Supplies a new ClothesAdapter each time it is invoked, as a zero-argument Kotlin function, so a
 * lazy delegate can build the adapter on first access.
 */
package com.cymezo.institutemaker.dialog;

import app.adapter2.ClothesAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClothesAdapterFactory extends Lambda<ClothesAdapter> implements Function0<ClothesAdapter> {
    public static final ClothesAdapterFactory INSTANCE = new ClothesAdapterFactory();

    public ClothesAdapterFactory() {
        super(0);
    }

    @Override
    public ClothesAdapter invoke() {
        return new ClothesAdapter();
    }
}
