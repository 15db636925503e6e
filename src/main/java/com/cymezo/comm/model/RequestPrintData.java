/*
 * Request payload for printing: consignee_name, consignee_phone, serial_number, print_number,
 * back_number and the is_fair flag. is_fair starts true, serial_number empty and back_number 0.
 */
package com.cymezo.comm.model;

public final class RequestPrintData implements RequestBody {
    public int back_number;
    public String consignee_name;
    public String consignee_phone;
    public boolean is_fair = true;
    /**
     * Boxed, so it stays null until set, which is distinct from a count of 0; unboxing
     * getPrint_number's result without a null check throws.
     */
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

    public final void setBack_number(int value) {
        this.back_number = value;
    }

    public final void setConsignee_name(String value) {
        this.consignee_name = value;
    }

    public final void setConsignee_phone(String value) {
        this.consignee_phone = value;
    }

    public final void setPrint_number(Integer value) {
        this.print_number = value;
    }

    public final void setSerial_number(String value) {
        this.serial_number = value;
    }

    public final void set_fair(boolean value) {
        this.is_fair = value;
    }
}
