/*
 * Response with a list of strings in result, which starts as an empty immutable list instead of
 * null.
 */
package com.cymezo.comm.model;

import java.util.Collections;

import java.util.List;

public final class HotSearchSpecName extends BaseResponse {
    public final List<String> result = Collections.emptyList();

    public final List<String> getResult() {
        return this.result;
    }
}
