/*
 * Response carrying phone_number, print_phone_number and wechat_id strings, plus BaseResponse's
 * code and error.
 */
package com.cymezo.comm.model;

public final class CustomerServiceNumber extends BaseResponse {
    public String phone_number;
    public String print_phone_number;
    public String wechat_id;

    public final String getPhone_number() {
        return this.phone_number;
    }

    public final String getPrint_phone_number() {
        return this.print_phone_number;
    }

    public final String getWechat_id() {
        return this.wechat_id;
    }
}
