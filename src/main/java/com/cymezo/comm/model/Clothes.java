/*
 * Response with a list of ClothesGroupBean in data, which starts as an empty immutable list rather
 * than null.
 */
package com.cymezo.comm.model;

import java.util.Collections;

import java.util.List;

public final class Clothes extends BaseResponse {
    public final List<ClothesGroupBean> data = Collections.emptyList();

    public final List<ClothesGroupBean> getData() {
        return this.data;
    }
}
