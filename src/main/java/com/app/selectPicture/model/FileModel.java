/*
 * Parcelable record for an image file that holds its id, the id and name of its folder, its size
 * and its Uri. writeToParcel and the Parcel constructor use the same field order, and CREATOR
 * depends on that order to rebuild instances. copyFrom takes the identifying fields from an
 * ImageModel.
 */
package com.app.selectPicture.model;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 图片文件实体
 */
@SuppressLint("ParcelCreator")
public class FileModel implements Parcelable {
    
    /** 图片文件 id */
    public long id;
    
    /** 文件所在文件夹 id */
    public long bucketId;
    
    /** 文件所在文件夹名称 */
    public String bucketName;
    
    /** 文件大小 */
    public int size = 0;
    
    /** 文件的Uri地址
     * @see #copyFrom(ImageModel) */
    public Uri uri = null;
    
    public final void copyFrom(ImageModel other) {
        // With a null source the result is id 0, bucketId 0 and an empty bucketName, and uri keeps
        // its old value. This method never changes size.
        this.id = 0;
        this.bucketId = 0;
        this.bucketName = "";
        
        if (other != null) {
            this.id = other.id;
            this.bucketId = other.bucketId;
            this.bucketName = other.bucketName;
            this.uri = other.uri;
        }
    }
    
    public static final Creator<FileModel> CREATOR = new Creator<FileModel>() {
        @Override
        public final FileModel createFromParcel(Parcel in) {
            return new FileModel(in);
        }
        
        @Override
        public final FileModel[] newArray(int size) {
            return new FileModel[size];
        }
    };
    
    @Override
    public final int describeContents() {
        return 0;
    }
    
    @Override
    public final String toString() {
        String info = "ImageModel{ " + "size=" + this.size + "', " + "id=" + this.id + "', " + "bucketId=" + this.bucketId + ", " + "bucketName='" + this.bucketName + "'}";
        return info;
    }
    
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The order here must match FileModel(Parcel): long, long, string, int, then the
        // Parcelable. Changing one side alone misreads every later field.
        dest.writeLong(this.id);
        dest.writeLong(this.bucketId);
        dest.writeString(this.bucketName);
        dest.writeInt(this.size);
        dest.writeParcelable(this.uri, flags);
    }
    
    public FileModel() {
    }
    
    public FileModel(Parcel in) {
        this.id = in.readLong();
        this.bucketId = in.readLong();
        this.bucketName = in.readString();
        this.size = in.readInt();
        this.uri = in.readParcelable(Uri.class.getClassLoader());
    }
    
}
