/*
 * Carries a picker result through an Intent. writeToParcel writes the single uri and then the
 * list, and the Parcel constructor reads them back in that same order, so the two must change
 * together. The three list getters all hand out the same list object.
 */
package com.app.selectPicture.model;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 选择图片的结果: one picked image (uri) or the picked list (uriList; also read as
 * getUris/getImageUris/getImages by its callers). Passed between activities as the "selectData" extra.
 */
@SuppressLint("ParcelCreator")
public class SelectImageData implements Parcelable {

    /** 单选的图片 */
    private Uri uri = null;

    /** 多选的图片 */
    public ArrayList<Uri> uriList = new ArrayList<>();

    public SelectImageData() {
    }

    protected SelectImageData(Parcel in) {
        // The read order must mirror writeToParcel: the uri first, then the list.
        uri = in.readParcelable(Uri.class.getClassLoader());
        // A list written as null comes back as null, not as an empty list.
        uriList = in.createTypedArrayList(Uri.CREATOR);
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public ArrayList<Uri> getUris() {
        // Returns the live list, so edits through it also show through getImageUris and getImages.
        return uriList;
    }

    public void setUris(ArrayList<Uri> uris) {
        this.uriList = uris;
    }

    public ArrayList<Uri> getImageUris() {
        return uriList;
    }

    public ArrayList<Uri> getImages() {
        return uriList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
        dest.writeTypedList(uriList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SelectImageData> CREATOR = new Creator<SelectImageData>() {
        @Override
        public SelectImageData createFromParcel(Parcel in) {
            return new SelectImageData(in);
        }

        @Override
        public SelectImageData[] newArray(int size) {
            return new SelectImageData[size];
        }
    };
}
