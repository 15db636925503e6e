/*
 * Base of the server response models: a status code and error text, where success means the code
 * is exactly 200.
 */
package com.cymezo.comm.model;

public class BaseResponse {
    public int code;
    public String error;

    public final int getCode() {
        return this.code;
    }

    public final String getError() {
        return this.error;
    }

    public final boolean getSuccess() {
        return this.code == 200;
    }
}
