package com.cymezo.comm.model;

import java.io.Serializable;

public final class PrintImageBean implements Serializable {
    public String name;
    public String phone;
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

    public final void setName(String str) {
        this.name = str;
    }

    public final void setPhone(String str) {
        this.phone = str;
    }

    public final void setPrintNumber(int i) {
        this.printNumber = i;
    }

    public final void setSerialNumber(String str) {
        this.serialNumber = str;
    }
}
