package com.cymezo.comm.model;

import h.o.EmptyList;

import java.util.List;

public final class HotSearchSpecName extends BaseResponse {
    public final List<String> result = EmptyList.INSTANCE;

    public final List<String> getResult() {
        return this.result;
    }
}
