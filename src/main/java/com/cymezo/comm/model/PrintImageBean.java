/*
 * Serializable holder of name, phone, printNumber and serialNumber with getters and setters; being
 * Serializable, it can be stored whole in an Intent extra or a Bundle.
 */
package com.cymezo.comm.model;

import java.io.Serializable;

public final class PrintImageBean implements Serializable {
    public String name;
    public String phone;
    /**
     * Stays 0 until setPrintNumber is called.
     */
    public int printNumber;
    public String serialNumber;

    public final String getName() {
        return this.name;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final int getPrintNumber() {
        return this.printNumber;
    }

    public final String getSerialNumber() {
        return this.serialNumber;
    }

    public final void setName(String value) {
        this.name = value;
    }

    public final void setPhone(String value) {
        this.phone = value;
    }

    public final void setPrintNumber(int value) {
        this.printNumber = value;
    }

    public final void setSerialNumber(String value) {
        this.serialNumber = value;
    }
}
