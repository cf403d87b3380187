/*
 * Parcelable record for one image: id, modified time, MIME type, byte size, title, folder id and
 * name, selection state and Uri, with helpers for the size in megabytes and for gif detection.
 * writeToParcel and the Parcel constructor share one field order, which CREATOR depends on.
 */
package com.app.selectPicture.model;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 图片的实体
 */
@SuppressLint("ParcelCreator")
public class ImageModel implements Parcelable {
    
    /** 图片id */
    public long id;
    
    /** 最后修改时间 */
    public long dateModified;
    
    /** 图片类型  image/gif*/
    public String imageType;
    
    /** 图片大小 */
    public long size;
    
    /** 图片名称 */
    public String title;
    
    /** 文件夹 id */
    public long bucketId;
    
    /** 文件夹名称 */
    public String bucketName;
    
    /** 是否选中 */
    public boolean selected = false;
    
    public int selectPosition = -1;
    
    /** 文件的Uri地址 */
    public Uri uri = null;
    
    public ImageModel() {
    }
    
    public final double getSizeInMB() {
        // Converts bytes to megabytes rounded up at two decimals: 2,100,000 bytes is about 2.0027
        // MB and becomes 2.01. BigDecimal takes the exact double value, and UP rounds away from
        // zero, so any excess raises the result by a hundredth.
        return new BigDecimal(this.size / 1024.0 / 1024.0).setScale(2, RoundingMode.UP).doubleValue();
    }
    
    public final boolean isSizeGreater2MB() {
        // Compares the rounded value, so 2,097,153 bytes rounds to 2.01 and gives true, while
        // exactly 2,097,152 bytes gives 2.0 and false.
        return getSizeInMB() > 2.0;
    }
    
    public final boolean isGif() {
        // Only the exact string "image/gif" matches, and a null type gives false because equals is
        // called on the constant.
        if ("image/gif".equals(imageType)) {
            return true;
        }
        return false;
    }
    
    public static final Creator<ImageModel> CREATOR = new Creator<ImageModel>() {
        @Override
        public final ImageModel createFromParcel(Parcel in) {
            return new ImageModel(in);
        }
        
        @Override
        public final ImageModel[] newArray(int size) {
            return new ImageModel[size];
        }
    };
    
    @Override
    public final int describeContents() {
        return 0;
    }
    
    @Override
    public final String toString() {
        String info = "ImageModel{" + "id=" + id + ", " + "dateModified=" + dateModified + ", " + "imageType='" + imageType + "', " + "size=" + size + ", " + "title='" + title + "', " + "bucketId=" + bucketId + ", " + "bucketName='" + bucketName + "', " + "select=" + selected + ", " + "selectPosition=" + selectPosition + ", " + "uri=" + uri + ", " + "getSizeBM='" + getSizeInMB() + "', " + "isSizeGreater2MB='" + isSizeGreater2MB() + "'}";
        return info;
    }
    
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.dateModified);
        dest.writeString(this.imageType);
        dest.writeLong(this.size);
        dest.writeString(this.title);
        dest.writeLong(this.bucketId);
        dest.writeString(this.bucketName);
        // The boolean is written as one byte, 1 or 0, and the constructor reads any non-zero byte
        // as true.
        dest.writeByte(this.selected ? (byte)1 : 0);
        dest.writeInt(this.selectPosition);
        dest.writeParcelable(this.uri, flags);
    }
    
    public ImageModel(Parcel in) {
        this.id = in.readLong();
        this.dateModified = in.readLong();
        this.imageType = in.readString();
        this.size = in.readLong();
        this.title = in.readString();
        this.bucketId = in.readLong();
        this.bucketName = in.readString();
        this.selected = in.readByte() != 0;
        this.selectPosition = in.readInt();
        this.uri = in.readParcelable(Uri.class.getClassLoader());
    }
    
}
