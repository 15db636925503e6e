/*
 * Parcelable set of seven integer beauty settings, with one shared all-zero instance used as the
 * empty default. The Parcel constructor and writeToParcel handle the ints in the same fixed order,
 * leyelarge, reyelarge, mouthlarge, skinwhite, skinsoft, coseye, facelift, and that order must
 * stay identical on both sides for a round trip. isEmpty treats a level as unset when its fields
 * sum to zero.
 */
package com.cymezo.comm.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class FairLevel implements Parcelable {
    /**
     * Android finds this through the static CREATOR field when unparceling; the marker constructor
     * only forwards to the no-argument one.
     */
    public static final CREATOR CREATOR = new CREATOR((DefaultConstructorMarker) null);
    /**
     * A single instance returned to every caller of getEmptyFairLevel, with all fields 0.
     */
    public static final FairLevel emptyFairLevel = new FairLevel();
    public int coseye;
    public int facelift;
    public int leyelarge;
    public int mouthlarge;
    public int reyelarge;
    public int skinsoft;
    public int skinwhite;

    public static final class CREATOR implements Parcelable.Creator<FairLevel> {
        public CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public FairLevel createFromParcel(Parcel parcel) {
            return new FairLevel(parcel);
        }

        public FairLevel[] newArray(int size) {
            return new FairLevel[size];
        }

        /**
         * Gives access to the shared all-zero level through FairLevel.CREATOR.
         */
        public final FairLevel getEmptyFairLevel() {
            return FairLevel.emptyFairLevel;
        }
    }

    public FairLevel() {
    }

    /**
     * Reads must follow writeToParcel's order exactly; for example, reading skinsoft before
     * skinwhite here would swap those two values.
     */
    public FairLevel(Parcel parcel) {
        this();
        this.leyelarge = parcel.readInt();
        this.reyelarge = parcel.readInt();
        this.mouthlarge = parcel.readInt();
        this.skinwhite = parcel.readInt();
        this.skinsoft = parcel.readInt();
        this.coseye = parcel.readInt();
        this.facelift = parcel.readInt();
    }

    public final int getCoseye() {
        return this.coseye;
    }

    public final int getFacelift() {
        return this.facelift;
    }

    public final int getLeyelarge() {
        return this.leyelarge;
    }

    public final int getMouthlarge() {
        return this.mouthlarge;
    }

    public final int getReyelarge() {
        return this.reyelarge;
    }

    public final int getSkinsoft() {
        return this.skinsoft;
    }

    public final int getSkinwhite() {
        return this.skinwhite;
    }

    public final boolean isEmpty() {
        // Empty means the seven values add up to 0; when none is negative, that happens only when
        // every field is 0.
        return ((((((this.leyelarge + this.reyelarge) + this.mouthlarge) + this.skinsoft) + this.skinwhite) + this.coseye) + this.facelift) == 0;
    }

    public final void setCoseye(int value) {
        this.coseye = value;
    }

    public final void setFacelift(int value) {
        this.facelift = value;
    }

    public final void setLeyelarge(int value) {
        this.leyelarge = value;
    }

    public final void setMouthlarge(int value) {
        this.mouthlarge = value;
    }

    public final void setReyelarge(int value) {
        this.reyelarge = value;
    }

    public final void setSkinsoft(int value) {
        this.skinsoft = value;
    }

    public final void setSkinwhite(int value) {
        this.skinwhite = value;
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used; the seven ints are written in the order the Parcel constructor reads
     * them.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.leyelarge);
        parcel.writeInt(this.reyelarge);
        parcel.writeInt(this.mouthlarge);
        parcel.writeInt(this.skinwhite);
        parcel.writeInt(this.skinsoft);
        parcel.writeInt(this.coseye);
        parcel.writeInt(this.facelift);
    }
}
