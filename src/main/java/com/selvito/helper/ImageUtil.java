/*
 * Manages an "images" folder inside the app's external cache. It saves bitmaps there as PNG files
 * named by a caller-given hash, resolves File handles for such names, and converts any drawable
 * into a bitmap. Both observables do their work only when subscribed and create the folder lazily
 * through createCacheIfNeeded, so nothing touches disk before subscribe. When the external cache
 * directory is unavailable, the file lookup completes without emitting anything, while the save
 * reports an error.
 */
package com.selvito.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.annotation.Nonnull;

import rx.Observable;
import rx.Subscriber;

public class ImageUtil {
    public final static String AVATARS_CACHE = "images";
    public final static String TEMP_AVATAR_FILE = "avatar";

    /**
     * Returns null when getExternalCacheDir gives null, for example when external storage is not
     * available; otherwise returns the images subfolder, creating it on first use.
     */
    @Nullable
    private static File createCacheIfNeeded(@Nonnull Context context) {
        File file = null;
        if (context.getExternalCacheDir() != null) {
            file = new File(context.getExternalCacheDir(), AVATARS_CACHE);
            if (!file.exists())
                file.mkdirs();
        }
        return file;
    }

    /**
     * Removes the images folder only if it exists and never creates it; the next save or lookup
     * recreates it through createCacheIfNeeded.
     */
    public static void clearCache(@Nonnull Context context) {
        if (context.getExternalCacheDir() != null) {
            File cache = new File(context.getExternalCacheDir(), AVATARS_CACHE);
            if (cache.exists())
                cache.delete();
        }
    }

    /**
     * Subscribers must handle three outcomes: a null item when name is null or empty, a File
     * inside the cache folder, or completion with no item at all when there is no external cache.
     * The emitted File is not checked for existence, so a name that was never saved still yields a
     * File.
     */
    @Nonnull
    public static Observable<File> getFileObservable(@Nonnull final Context context,
                                                     @Nonnull final String name) {
        return Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(Subscriber<? super File> subscriber) {
                if (TextUtils.isEmpty(name)) {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                    return;
                }

                File cache = createCacheIfNeeded(context);
                if (cache != null) {
                    File image = new File(cache, name);
                    subscriber.onNext(image);
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Writes the bitmap to a file named after the hash, overwriting any earlier file of that name.
     * It then emits the hash, so the caller can later resolve the same file with
     * getFileObservable. Failures from opening the stream or compressing go to onError instead of
     * onNext.
     */
    @Nonnull
    public static Observable<String> saveBitmapObservable(@Nonnull final Context context,
                                                          @Nonnull final String hash,
                                                          @Nonnull final Bitmap bitmap) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                File cache = createCacheIfNeeded(context);
                if (cache != null) {
                    File image = new File(cache, hash);
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(image);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 80, fos);
                        subscriber.onNext(hash);
                        subscriber.onCompleted();
                    } catch (Exception e) {
                        subscriber.onError(e);
                    } finally {
                        if (fos != null)
                            try {
                                fos.close();
                            } catch (IOException ignored) {
                            }
                    }
                } else {
                    // Without a cache folder nothing is written, and subscribers get an error
                    // instead of completion.
                    subscriber.onError(new Exception("No cache directory available on device"));
                }
            }
        });
    }

    /**
     * Convert bitmap from drawable
     */
    @Nonnull
    public static Bitmap drawableToBitmap(@Nonnull Drawable drawable) {
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            // The drawable's own bitmap is returned as is, without drawing it into a new bitmap.
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            // Renders at intrinsic size. Drawables without one, such as a colour, report -1, which
            // createBitmap rejects, so they are rendered as a single pixel.
            bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Bounds must be set before draw, because a drawable draws into its bounds and those
            // start empty, so nothing would be rendered into the bitmap.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        return bitmap;
    }
}
