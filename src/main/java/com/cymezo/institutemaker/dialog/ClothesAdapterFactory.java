package com.cymezo.institutemaker.dialog;

import app.adapter2.ClothesAdapter;

import h.t.b.a;
import h.t.c.k_2;

public final class ClothesAdapterFactory extends k_2 implements a<ClothesAdapter> {
    public static final ClothesAdapterFactory INSTANCE = new ClothesAdapterFactory();

    public ClothesAdapterFactory() {
        super(0);
    }

    @Override
    public ClothesAdapter b() {
        return new ClothesAdapter();
    }
}
