package com.cymezo.institutemaker.dialog;

import app.adapter2.BeautyAdapter;

import h.t.b.a;
import h.t.c.k_2;

public final class BeautyAdapterFactory extends k_2 implements a<BeautyAdapter> {
    public static final BeautyAdapterFactory INSTANCE = new BeautyAdapterFactory();

    public BeautyAdapterFactory() {
        super(0);
    }

    @Override
    public BeautyAdapter b() {
        return new BeautyAdapter();
    }
}
