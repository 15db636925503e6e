package com.cymezo.institutemaker.dialog;

import app.adapter2.ClothesGroupAdapter;

import h.t.b.a;
import h.t.c.k_2;

public final class ClothesGroupAdapterFactory extends k_2 implements a<ClothesGroupAdapter> {
    public static final ClothesGroupAdapterFactory INSTANCE = new ClothesGroupAdapterFactory();

    public ClothesGroupAdapterFactory() {
        super(0);
    }

    @Override
    public ClothesGroupAdapter b() {
        return new ClothesGroupAdapter();
    }
}
