/*
 * Parcelable photo record. writeToParcel writes the uri and then the path, and CREATOR reads them
 * back in that same order.
 */
package com.cymezo.gallery.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class Photo(val uri: Uri, val path: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeParcelable(uri, flags)
        writeString(path)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Photo> {
            // Both reads use !!, so a parcel holding a null uri or path throws here.
            override fun createFromParcel(parcel: Parcel) = parcel.run { Photo(readParcelable<Uri>(Photo::class.java.classLoader)!!, readString()!!) }
            override fun newArray(size: Int) = arrayOfNulls<Photo?>(size)
        }
    }
}
