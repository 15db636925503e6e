/*
 * Mutable holder of seven double beauty settings for the native call; fields start at 2.0, or 5.0
 * for skinwhite and facelift, unless the full constructor replaces them.
 */
package com.braviro;

public class FairLevel {
    /**
     * Fields are public, so they can be changed directly as well as through the setters.
     */
    public double coseye = 2.0d;
    public double facelift = 5.0d;
    public double leyelarge = 2.0d;
    public double mouthlarge = 2.0d;
    public double reyelarge = 2.0d;
    public double skinsoft = 2.0d;
    public double skinwhite = 5.0d;

    /**
     * Arguments go in the order leyelarge, reyelarge, mouthlarge, skinwhite, skinsoft, coseye,
     * facelift, unlike the field order above; as all are doubles, swapping two still compiles, so
     * callers must match this order.
     */
    public FairLevel(double leyelarge, double reyelarge, double mouthlarge, double skinwhite, double skinsoft, double coseye, double facelift) {
        this.leyelarge = leyelarge;
        this.reyelarge = reyelarge;
        this.mouthlarge = mouthlarge;
        this.skinwhite = skinwhite;
        this.skinsoft = skinsoft;
        this.coseye = coseye;
        this.facelift = facelift;
    }

    public double getCoseye() {
        return this.coseye;
    }

    public double getFacelift() {
        return this.facelift;
    }

    public double getLeyelarge() {
        return this.leyelarge;
    }

    public double getMouthlarge() {
        return this.mouthlarge;
    }

    public double getReyelarge() {
        return this.reyelarge;
    }

    public double getSkinsoft() {
        return this.skinsoft;
    }

    public double getSkinwhite() {
        return this.skinwhite;
    }

    public void setCoseye(double coseye) {
        this.coseye = coseye;
    }

    public void setFacelift(double facelift) {
        this.facelift = facelift;
    }

    public void setLeyelarge(double leyelarge) {
        this.leyelarge = leyelarge;
    }

    public void setMouthlarge(double mouthlarge) {
        this.mouthlarge = mouthlarge;
    }

    public void setReyelarge(double reyelarge) {
        this.reyelarge = reyelarge;
    }

    public void setSkinsoft(double skinsoft) {
        this.skinsoft = skinsoft;
    }

    public void setSkinwhite(double skinwhite) {
        this.skinwhite = skinwhite;
    }

    /**
     * Keeps every field default, for example skinwhite 5.0 and skinsoft 2.0.
     */
    public FairLevel() {
    }
}
