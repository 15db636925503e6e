/*
 * Holds the prices, version numbers, pay flag and work-time message returned by the server, and
 * lets the object travel through Android Parcels. writeToParcel writes the fields in declaration
 * order, and CREATOR.createFromParcel reads them back in that same order, so the two lists must
 * always change together. The boolean is stored as an int, and the nested FairLevel is written as
 * its own Parcelable.
 */
package com.cymezo.comm.model

import android.os.Parcel
import android.os.Parcelable

data class AppSwitch(
    val cut_price: Int,
    val ele_price: Int,
    val change_background_price: Int,
    val multiple_background_price: Int,
    val print_platform_id: Int,
    val multi_background_original_price: Int,
    val change_clothe_price: Int,
    val change_clothe_multi_background_price: Int,
    val server_beauty_version: Int,
    val change_multi_background_price: Int,
    val privacy_agreements_version: Int,//当前的隐私版本
    val default_beauty_level: FairLevel = FairLevel(),
    val have_pay:Boolean,
    val work_time_message :String="周一至周日8:30~20:30（节假日除外）"
) : BaseResponse(), Parcelable {
    /**
     * Zero means no file descriptors are packed in this object.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<com.cymezo.comm.model.AppSwitch> =
            object : Parcelable.Creator<com.cymezo.comm.model.AppSwitch> {
                // Each read must match the type and position of the write in writeToParcel. If two
                // int fields were swapped, their values would silently change places instead of
                // failing.
                override fun createFromParcel(parcel: Parcel) =
                    com.cymezo.comm.model.AppSwitch(
                        cut_price = parcel.readInt(),
                        ele_price = parcel.readInt(),
                        change_background_price = parcel.readInt(),
                        multiple_background_price = parcel.readInt(),
                        print_platform_id = parcel.readInt(),
                        multi_background_original_price = parcel.readInt(),
                        change_clothe_price = parcel.readInt(),
                        change_clothe_multi_background_price = parcel.readInt(),
                        server_beauty_version = parcel.readInt(),
                        change_multi_background_price = parcel.readInt(),
                        privacy_agreements_version = parcel.readInt(),
                        default_beauty_level = parcel.readParcelable<FairLevel>(AppSwitch::class.java.classLoader)!!,
                        have_pay = parcel.readInt()!=0,
                        work_time_message = parcel.readString()!!
                    )

                override fun newArray(size: Int): Array<com.cymezo.comm.model.AppSwitch?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(cut_price)
        out.writeInt(ele_price)
        out.writeInt(change_background_price)
        out.writeInt(multiple_background_price)
        out.writeInt(print_platform_id)
        out.writeInt(multi_background_original_price)
        out.writeInt(change_clothe_price)
        out.writeInt(change_clothe_multi_background_price)
        out.writeInt(server_beauty_version)
        out.writeInt(change_multi_background_price)
        out.writeInt(privacy_agreements_version)
        out.writeParcelable(default_beauty_level, flags)
        out.writeInt(if (have_pay) 1 else 0)
        out.writeString(work_time_message)
    }

}
