/*
 * Turns a source bitmap into a square image with rounded corners and a drop shadow, as a Glide
 * transformation. transform takes the target side from the smaller requested dimension and squares
 * the input through a helper when needed. It then hands the square to createShadow, which paints a
 * shadowed rounded rect and fills it with the image. Border size and corner radius are read from
 * resources once, at construction, and also feed getId.
 */
package com.qualarel.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.selvito.R;
import com.selvito.dagger.annotation.ForApplication;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import static com.google.common.base.Preconditions.checkNotNull;

public class RoundedSquareWithShadowTransform extends OverlayTransform {
	public static final int PAINT_FLAGS = Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG;
	private final int borderSize;
	private final Paint shadowPaint;
	private final RectF roundedRect = new RectF();
	private final CircleTransform.SquareBitmapTransform squareBitmapTransform = new CircleTransform.SquareBitmapTransform();
	private final int radius;

	@Inject
	public RoundedSquareWithShadowTransform(@ForApplication @Nonnull Context context) {
		super(context);

		borderSize = context.getResources().getDimensionPixelSize(R.dimen.image_border_size);
		radius = context.getResources().getDimensionPixelSize(R.dimen.image_border_radius);
		shadowPaint = new Paint(PAINT_FLAGS);
		// Example: a border of 8 px blurs the shadow over 4 px and drops it 2 px down; the last
		// argument is the shadow color.
		shadowPaint.setShadowLayer(borderSize / 2.0f, 0.0f, borderSize / 4.0f, 0x4D000000); // shadow
	}

	@Nonnull
	@Override
	protected Bitmap transform(@Nonnull BitmapPool pool, @Nonnull Bitmap toTransform, int outWidth, int outHeight) {
		checkNotNull(pool);
		checkNotNull(toTransform);

		final Bitmap squaredBitmap;
		final int width = toTransform.getWidth();
		final int height = toTransform.getHeight();
		final int newSize = Math.min(outWidth, outHeight);
		final Bitmap newBitmap;
		// Fast path: an input that is already square at the target size is drawn directly, with no
		// intermediate bitmap.
		if (width == height && newSize == width ) {
			newBitmap = createShadow(pool, toTransform, newSize);
		} else {
			squaredBitmap = squareBitmapTransform.transform(pool, toTransform, width, height, newSize);
			try {
				newBitmap = createShadow(pool, squaredBitmap, newSize);
			} finally {
				recycleBitmap(pool, squaredBitmap);
			}
		}
		return newBitmap;
	}

	@Nonnull
	private Bitmap createShadow(@Nonnull BitmapPool pool, @Nonnull Bitmap toTransform, int newSize) {
		// Example: newSize 100 and border 8 give a 92 px rect offset by 4 and spanning 4 to 96 on
		// both axes, which leaves room for the shadow on every side.
		final int roundSize = newSize - borderSize;
		roundedRect.set(0, 0, roundSize, roundSize);
		roundedRect.offset(borderSize / 2, borderSize / 2);

		final Bitmap newBitmap = getBitmap(pool, Bitmap.Config.ARGB_8888, newSize, newSize);

		final Canvas canvas = new Canvas(newBitmap);
		canvas.drawARGB(0, 0, 0, 0);
		// The shadow pass goes first, so the image drawn into the same rect covers it and only the
		// blurred layer shows around the edges.
		canvas.drawRoundRect(roundedRect, radius, radius, shadowPaint);

		final BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

		final Paint paint = new Paint(PAINT_FLAGS);
		paint.setShader(shader);
		canvas.drawRoundRect(roundedRect, radius, radius, paint);

		return newBitmap;
	}


	@Override
	public String getId() {
		// The id includes both dimensions, so results made with different resource values are
		// cached apart.
		return "com.qualarel.helper.RoundedSquareWithShadowTransform" + "?border_size="+borderSize + "&radius=" + radius;
	}
}
