/*
 * Request payload for a crop order: key, spec_name and crop_size describe the job, while
 * change_bg_and_cut, need_serial_number and server_control_file_size adjust it. Every field but
 * promotion_code starts non-null: key and spec_name are empty strings, crop_size is an empty
 * immutable list, server_control_file_size is true and the other two flags are false.
 */
package com.cymezo.comm.model;

import java.util.Collections;

import java.util.List;

public final class RequestCropOrder implements RequestBody {
    public boolean change_bg_and_cut;
    public boolean need_serial_number;
    public String promotion_code;
    public String key = "";
    /**
     * The default list is immutable, so give a new list through setCrop_size instead of adding to
     * this one.
     */
    public List<String> crop_size = Collections.emptyList();
    public boolean server_control_file_size = true;
    public String spec_name = "";

    public final boolean getChange_bg_and_cut() {
        return this.change_bg_and_cut;
    }

    public final List<String> getCrop_size() {
        return this.crop_size;
    }

    public final String getKey() {
        return this.key;
    }

    public final boolean getNeed_serial_number() {
        return this.need_serial_number;
    }

    public final String getPromotion_code() {
        return this.promotion_code;
    }

    public final boolean getServer_control_file_size() {
        return this.server_control_file_size;
    }

    public final String getSpec_name() {
        return this.spec_name;
    }

    public final void setChange_bg_and_cut(boolean value) {
        this.change_bg_and_cut = value;
    }

    public final void setCrop_size(List<String> value) {
        this.crop_size = value;
    }

    public final void setKey(String value) {
        this.key = value;
    }

    public final void setNeed_serial_number(boolean value) {
        this.need_serial_number = value;
    }

    public final void setPromotion_code(String value) {
        this.promotion_code = value;
    }

    public final void setServer_control_file_size(boolean value) {
        this.server_control_file_size = value;
    }

    public final void setSpec_name(String value) {
        this.spec_name = value;
    }
}
