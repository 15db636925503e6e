/*
 * Response wrapping a single SpecInfo in result, plus code and error from BaseResponse.
 */
package com.cymezo.comm.model;

public final class SearchIdSpec extends BaseResponse {
    public SpecInfo result;

    public final SpecInfo getResult() {
        return this.result;
    }
}
