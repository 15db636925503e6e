/*
 * Response holding a list of AdBean in result, plus BaseResponse's code and error.
 */
package com.cymezo.comm.model;

import java.util.List;

public final class AD extends BaseResponse {
    public List<AdBean> result;

    public final List<AdBean> getResult() {
        return this.result;
    }
}
