/*
 * Copies the resultStatus, result and memo entries of an Alipay result map into fields and ignores
 * every other key.
 */
package com.cymezo.comm.model;

import android.text.TextUtils;

import java.util.Map;

public final class AliPayResult {
    public String memo;
    public String result;
    public String resultStatus;

    /**
     * A null map, or a key that is absent, leaves the matching field null; the map itself is not
     * kept.
     */
    public AliPayResult(Map<String, String> map) {
        if (map != null) {
            for (String next : map.keySet()) {
                // TextUtils.equals also copes with a null key in the map.
                if (TextUtils.equals(next, "resultStatus")) {
                    this.resultStatus = map.get(next);
                } else if (TextUtils.equals(next, "result")) {
                    this.result = map.get(next);
                } else if (TextUtils.equals(next, "memo")) {
                    this.memo = map.get(next);
                }
            }
        }
    }

    public final String getMemo() {
        return this.memo;
    }

    public final String getResult() {
        return this.result;
    }

    public final String getResultStatus() {
        return this.resultStatus;
    }
}
