/*
 * Stand-in for uCrop's com.yalantis.ucrop.UCrop (only uCrop 2.2.0, from before AndroidX, is served here,
 * and its start() takes support-library Fragments).
 * There is no interactive crop screen: start() crops at once, as a user accepting the default frame
 * would: the source image (from the source Uri) is decoded with BitmapFactory, cut to the largest
 * centred rectangle of the aspect ratio (withAspectRatio; the whole image when none is set) and compressed (JPEG, or PNG for a .png output) to the
 * output Uri. The result goes to the caller's onActivityResult(REQUEST_CROP, RESULT_OK, data with
 * getOutput) or (REQUEST_CROP, RESULT_ERROR, data with getError), after start() has returned (posted to
 * the main thread). The Options only shape the crop screen, which does not exist here; they are kept.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";

    private final Uri source;
    private final Uri destination;
    private float aspectX;
    private float aspectY;
    private Options options = new Options();

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        this.aspectX = x;
        this.aspectY = y;
        return this;
    }

    public UCrop withOptions(Options options) {
        this.options = options != null ? options : new Options();
        return this;
    }

    public void start(Context context, final Fragment fragment) {
        final Intent result = crop(context);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!fragment.isAdded()) return;
            fragment.onActivityResult(REQUEST_CROP, resultCode(result), result);
        });
    }

    public void start(final Activity activity) {
        final Intent result = crop(activity);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity.isFinishing() || activity.isDestroyed()) return;
            deliverToActivity(activity, resultCode(result), result);
        });
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }

    private static int resultCode(Intent result) {
        return result.hasExtra(EXTRA_ERROR) ? RESULT_ERROR : Activity.RESULT_OK;
    }

    private Intent crop(Context context) {
        Intent result = new Intent();
        try {
            ContentResolver resolver = context.getContentResolver();
            Bitmap bitmap;
            try (InputStream in = resolver.openInputStream(source)) {
                if (in == null) throw new IOException("cannot open " + source);
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) throw new IOException("not an image: " + source);
            Bitmap cropped = cut(bitmap);
            if (destination == null) throw new IOException("no output Uri");
            boolean png = String.valueOf(destination.getLastPathSegment()).toLowerCase(java.util.Locale.ROOT).endsWith(".png");
            try (OutputStream out = resolver.openOutputStream(destination)) {
                if (out == null) throw new IOException("cannot write " + destination);
                if (!cropped.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG,
                        options.compressionQuality, out)) {
                    throw new IOException("cannot compress the cropped image");
                }
            }
            result.putExtra(EXTRA_OUTPUT_URI, destination);
        } catch (Exception | OutOfMemoryError e) {
            result.putExtra(EXTRA_ERROR, e);
        }
        return result;
    }

    private Bitmap cut(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int cw = w;
        int ch = h;
        if (aspectX > 0 && aspectY > 0) {
            float ratio = aspectX / aspectY;
            if (w / (float) h > ratio) {
                cw = Math.max(1, Math.round(h * ratio));
            } else {
                ch = Math.max(1, Math.round(w / ratio));
            }
        }
        Bitmap out = (cw == w && ch == h) ? bitmap : Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, cw, ch);
        return out;
    }

    /** Activity.onActivityResult is protected; the result goes to it as the system would deliver it. */
    private static void deliverToActivity(Activity activity, int resultCode, Intent data) {
        try {
            Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            m.setAccessible(true);
            m.invoke(activity, REQUEST_CROP, resultCode, data);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot deliver the crop result", e);
        }
    }

    /** The crop screen's settings, kept as given (getters for checking them). */
    public static final class Options {
        private final Bundle values = new Bundle();
        int compressionQuality = 90;

        public Bundle getOptionBundle() {
            return values;
        }

        public void setAllowedGestures(int tabScale, int tabRotate, int tabAspectRatio) {
            values.putIntArray("AllowedGestures", new int[]{tabScale, tabRotate, tabAspectRatio});
        }

        public void setToolbarTitle(String text) {
            values.putString("ToolbarTitle", text);
        }

        public void setCropGridStrokeWidth(int width) {
            values.putInt("CropGridStrokeWidth", width);
        }

        public void setCropFrameStrokeWidth(int width) {
            values.putInt("CropFrameStrokeWidth", width);
        }

        public void setMaxScaleMultiplier(float multiplier) {
            values.putFloat("MaxScaleMultiplier", multiplier);
        }

        public void setHideBottomControls(boolean hide) {
            values.putBoolean("HideBottomControls", hide);
        }

        public void setShowCropGrid(boolean show) {
            values.putBoolean("ShowCropGrid", show);
        }

        public void setShowCropFrame(boolean show) {
            values.putBoolean("ShowCropFrame", show);
        }

        public void setToolbarWidgetColor(int color) {
            values.putInt("ToolbarWidgetColor", color);
        }

        public void setDimmedLayerColor(int color) {
            values.putInt("DimmedLayerColor", color);
        }

        public void setToolbarColor(int color) {
            values.putInt("ToolbarColor", color);
        }

        public void setStatusBarColor(int color) {
            values.putInt("StatusBarColor", color);
        }

        public void setCropGridColor(int color) {
            values.putInt("CropGridColor", color);
        }

        public void setCropFrameColor(int color) {
            values.putInt("CropFrameColor", color);
        }
    }
}
