/*
 * Creates a new SpecSearchAdapter each time invoke runs; SearchActivity passes the shared INSTANCE
 * to Kotlin's lazy, so the adapter is built only once.
 */
package com.cymezo.institutemaker.activity;

import app.adapter2.SpecSearchAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SpecAdapterInitializer extends Lambda<SpecSearchAdapter> implements Function0<SpecSearchAdapter> {
    public static final SpecAdapterInitializer INSTANCE = new SpecAdapterInitializer();

    public SpecAdapterInitializer() {
        super(0);
    }

    @Override
    public SpecSearchAdapter invoke() {
        return new SpecSearchAdapter();
    }
}
