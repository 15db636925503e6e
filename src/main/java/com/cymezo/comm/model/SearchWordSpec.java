/*
 * Response with a list of SpecInfo in result, which stays null until it is filled in.
 */
package com.cymezo.comm.model;

import java.util.List;

public final class SearchWordSpec extends BaseResponse {
    public List<SpecInfo> result;

    public final List<SpecInfo> getResult() {
        return this.result;
    }
}
