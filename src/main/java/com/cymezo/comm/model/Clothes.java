package com.cymezo.comm.model;

import h.o.EmptyList;

import java.util.List;

public final class Clothes extends BaseResponse {
    public final List<ClothesGroupBean> data = EmptyList.INSTANCE;

    public final List<ClothesGroupBean> getData() {
        return this.data;
    }
}
