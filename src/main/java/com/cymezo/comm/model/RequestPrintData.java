package com.cymezo.comm.model;

public final class RequestPrintData implements RequestBody {
    public int back_number;
    public String consignee_name;
    public String consignee_phone;
    public boolean is_fair = true;
    public Integer print_number;
    public String serial_number = "";

    public final int getBack_number() {
        return this.back_number;
    }

    public final String getConsignee_name() {
        return this.consignee_name;
    }

    public final String getConsignee_phone() {
        return this.consignee_phone;
    }

    public final Integer getPrint_number() {
        return this.print_number;
    }

    public final String getSerial_number() {
        return this.serial_number;
    }

    public final boolean is_fair() {
        return this.is_fair;
    }

    public final void setBack_number(int i) {
        this.back_number = i;
    }

    public final void setConsignee_name(String str) {
        this.consignee_name = str;
    }

    public final void setConsignee_phone(String str) {
        this.consignee_phone = str;
    }

    public final void setPrint_number(Integer num) {
        this.print_number = num;
    }

    public final void setSerial_number(String str) {
        this.serial_number = str;
    }

    public final void set_fair(boolean z) {
        this.is_fair = z;
    }
}
