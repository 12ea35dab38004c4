/*
 * Stand-in for EasyPhotos' com.huantansheng.easyphotos.builder.AlbumBuilder (EasyPhotos is not served
 * here). There is no album screen: start(requestCode) "picks" the files named by the setting
 *   easyphotos.pick   (Java system property; file paths separated by File.pathSeparator or ',')
 * keeps those that exist and are allowed (videos only with setVideo(true), GIFs only with setGif(true)),
 * and returns them to the activity's onActivityResult(requestCode, RESULT_OK, data) with
 * data[EasyPhotos.RESULT_PHOTOS] = ArrayList<Photo>, after start() has returned (posted to the main
 * thread). The Uri is a FileProvider content Uri when the authority set here can serve the file, else
 * a file Uri. When nothing is picked the result is RESULT_CANCELED with no data, as when the user backs out.
 */
package com.huantansheng.easyphotos.builder;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Locale;

public final class AlbumBuilder {
    public static final String SETTING = "easyphotos.pick";

    private final FragmentActivity activity;
    private final boolean showCamera;
    private final boolean useWidth;
    private final ImageEngine imageEngine;
    private String fileProviderAuthority;
    private int cameraLocation;
    private boolean video;
    private boolean gif;

    /**
     * showCamera, useWidth and imageEngine are stored but never read. EasyPhotos shows a camera
     * tile and loads its grid through the engine; here no camera is offered and nothing is loaded.
     */
    public AlbumBuilder(FragmentActivity activity, boolean showCamera, boolean useWidth, ImageEngine imageEngine) {
        this.activity = activity;
        this.showCamera = showCamera;
        this.useWidth = useWidth;
        this.imageEngine = imageEngine;
    }

    public AlbumBuilder setFileProviderAuthority(String authority) {
        this.fileProviderAuthority = authority;
        return this;
    }

    /** Where the camera tile sits in the album grid (0 = first); there is no grid here. */
    public AlbumBuilder setCameraLocation(int cameraLocation) {
        this.cameraLocation = cameraLocation;
        return this;
    }

    public AlbumBuilder setVideo(boolean video) {
        this.video = video;
        return this;
    }

    public AlbumBuilder setGif(boolean gif) {
        this.gif = gif;
        return this;
    }

    public void start(final int requestCode) {
        final ArrayList<Photo> photos = pick();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity.isFinishing() || activity.isDestroyed()) return;
            if (photos.isEmpty()) {
                deliver(requestCode, Activity.RESULT_CANCELED, null);
            } else {
                Intent data = new Intent();
                data.putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos);
                deliver(requestCode, Activity.RESULT_OK, data);
            }
        });
    }

    private ArrayList<Photo> pick() {
        ArrayList<Photo> photos = new ArrayList<>();
        String setting = System.getProperty(SETTING, "");
        for (String entry : setting.replace(File.pathSeparator, ",").split(",")) {
            String path = entry.trim();
            if (path.isEmpty()) continue;
            File file = new File(path);
            if (!file.isFile()) continue;
            String type = mimeType(file);
            if (type.startsWith("video/") && !video) continue;
            if (type.equals("image/gif") && !gif) continue;
            if (!type.startsWith("video/") && !type.startsWith("image/")) continue;
            photos.add(new Photo(uriFor(file), file.getAbsolutePath(), type, file.length()));
        }
        return photos;
    }

    private Uri uriFor(File file) {
        if (fileProviderAuthority != null) {
            try {
                return FileProvider.getUriForFile(activity, fileProviderAuthority, file);
            } catch (RuntimeException notServable) {
                // no such provider, or the file is outside its paths
            }
        }
        return Uri.fromFile(file);
    }

    private static String mimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if (type != null) return type;
        switch (ext) {
            case "jpg": case "jpeg": return "image/jpeg";
            case "png": return "image/png";
            case "gif": return "image/gif";
            case "webp": return "image/webp";
            case "mp4": return "video/mp4";
            case "3gp": return "video/3gpp";
            default: return "application/octet-stream";
        }
    }

    /** Activity.onActivityResult is protected; the result goes to it as the system would deliver it. */
    private void deliver(int requestCode, int resultCode, Intent data) {
        try {
            Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            m.setAccessible(true);
            m.invoke(activity, requestCode, resultCode, data);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot deliver the picker result", e);
        }
    }
}
