/*
 * Turns a Drawable's current state into a Bitmap resource. A BitmapDrawable's own bitmap is used
 * directly, and other drawables that are not Animatable are drawn onto a bitmap taken from the
 * given pool while holding a shared lock. An Animatable drawable yields no bitmap. The resource
 * gets the real pool only for bitmaps drawn here, and noOpPool otherwise.
 */
package app.image.bitmap;

import app.image.engine.Resource;
import app.image.engine.pool.BitmapPool;
import app.image.engine.pool.BitmapPoolAdapter;
import app.text.StringDecoder;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.annotation.Nullable;

import java.util.concurrent.locks.Lock;

/**
 * 用于转换{@link Drawable}的工具类
 */
public final class DrawableToBitmapConverter {
    public static final String TAG = StringDecoder.decode("");

    /**
     * Pool whose put discards the bitmap; it is given to resources that wrap a bitmap this class
     * did not take from the pool.
     */
    public static final BitmapPool noOpPool = new BitmapPoolAdapter() {
        @Override
        public void put(Bitmap bitmap) {
            // Do nothing.
        }
    };


    @Nullable
    public static Resource<Bitmap> convert(BitmapPool bitmapPool, Drawable drawable, int width, int height) {
        //图片
        Drawable current = drawable.getCurrent();

        Bitmap result = null;
        boolean mustCopy = false;

        if (current instanceof BitmapDrawable) {
            result = ((BitmapDrawable) current).getBitmap();
        } else if (!(current instanceof Animatable)) {
            mustCopy = true;
            // 需要知道 Drawable 的固有尺寸来计算目标图像的大小
            if (width == Integer.MIN_VALUE && current.getIntrinsicWidth() <= 0) {
                if (Log.isLoggable(TAG, Log.WARN)) {
                    Log.w(TAG, StringDecoder.decode("") + current
                            + StringDecoder.decode(""));
                }
            } else if (height == Integer.MIN_VALUE && current.getIntrinsicHeight() <= 0) {
                if (Log.isLoggable(TAG, Log.WARN)) {
                    Log.w(TAG, StringDecoder.decode("") + current
                            + StringDecoder.decode(""));
                }
            } else {
                // Intrinsic sizes override the requested ones: a 200x200 request for a drawable
                // with intrinsic size 64x0 draws at 64x200.
                if (current.getIntrinsicWidth() > 0) {
                    width = current.getIntrinsicWidth();
                }
                if (current.getIntrinsicHeight() > 0) {
                    height = current.getIntrinsicHeight();
                }

                Lock lock = BitmapLocks.drawLock;
                lock.lock();
                result = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
                try {
                    Canvas canvas = new Canvas(result);
                    current.setBounds(0, 0, width, height);
                    current.draw(canvas);
                    // Detaches the bitmap from the canvas before the lock is released.
                    canvas.setBitmap(null);
                } finally {
                    lock.unlock();
                }
            }
        }

        return BitmapResource.obtain(result, mustCopy ? bitmapPool : noOpPool);
    }
}
