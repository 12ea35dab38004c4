/*
 * Stand-in for EasyPhotos' com.huantansheng.easyphotos.models.album.entity.Photo (EasyPhotos is not
 * served here). A picked file: its content/file Uri, its path, its MIME type and size in bytes.
 */
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only uri, path, type and size are kept. EasyPhotos' Photo also carries the name, width and
 * height.
 */
public class Photo implements Parcelable {
    public Uri uri;
    public String path;
    public String type;
    public long size;

    public Photo(Uri uri, String path, String type, long size) {
        this.uri = uri;
        this.path = path;
        this.type = type;
        this.size = size;
    }

    protected Photo(Parcel in) {
        uri = in.readParcelable(Uri.class.getClassLoader());
        path = in.readString();
        type = in.readString();
        size = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
        dest.writeString(path);
        dest.writeString(type);
        dest.writeLong(size);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };

    @Override
    public String toString() {
        return "Photo{uri=" + uri + ", path='" + path + "', type='" + type + "', size=" + size + "}";
    }
}
