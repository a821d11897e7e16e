/*
 * Draws a foreground-coloured layer with a transparent circular hole in onDraw, with a placeholder
 * image visible through the hole while the content is marked empty. onLayout rebuilds the layer
 * bitmap and records the hole bounds in holeRect, which getHoleRect exposes. onDraw uses whichever
 * bitmap the latest layout produced. As an Action1<Boolean> it can be subscribed to a stream of
 * empty flags, and each flag triggers a redraw.
 */
package com.selvito.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.selvito.R;

import rx.functions.Action1;

public class OverlapFrameLayout extends FrameLayout implements Action1<Boolean> {

    private Paint paint;
    private Bitmap bitmap;
    private final Bitmap placeholderBitmap;
    private Boolean isEmpty = true;
    private Rect holeRect = new Rect();


    public OverlapFrameLayout(Context context) {
        this(context, null, 0);
    }

    public OverlapFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverlapFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        placeholderBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_take_photo_placeholder);
        // A FrameLayout skips onDraw unless this flag is cleared.
        setWillNotDraw(false);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        // A new bitmap sized to the view is allocated on every layout pass, whatever the changed
        // flag says.
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.fan_take_photo_foreground));

        Canvas temp = new Canvas(bitmap);
        temp.drawRect(0, 0, width, height, paint);

        Paint transparentPaint = new Paint();
        transparentPaint.setColor(getResources().getColor(android.R.color.transparent));
        // CLEAR mode writes fully transparent pixels whatever the colour, so drawing the circle
        // cuts a hole in the filled bitmap.
        transparentPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        // width/2 is integer division before the float conversion. For example, width=1080 gives
        // halfWidth 540 and radius 540-180=360.
        float halfWidth = width/2;
        float radius = halfWidth - halfWidth/3.0f;

        // The centre's y also uses halfWidth, so the hole sits in the top width-by-width square,
        // not in the vertical middle of the view.
        temp.drawCircle(halfWidth, halfWidth, radius, transparentPaint);

        // Bounding box of the hole; with width=1080 this is (180,180,900,900).
        holeRect.set((int)(halfWidth - radius), (int)(halfWidth - radius), (int)(halfWidth + radius), (int)(halfWidth + radius));

    }

    public Rect getHoleRect() {
        return holeRect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(isEmpty){
            // Both axes use getWidth()/2, so the placeholder is centred on the hole's centre.
            int xPosition = getWidth()/2 - placeholderBitmap.getWidth()/2;
            int yPosition = getWidth()/2 - placeholderBitmap.getHeight()/2;

            canvas.drawBitmap(placeholderBitmap, xPosition, yPosition,null);
        }

        // Drawn after the placeholder so the layer hides it everywhere except through the hole.
        canvas.drawBitmap(bitmap, 0, 0, paint);
    }

    @Override
    public void call(Boolean isEmpty) {
        this.isEmpty = isEmpty;
        invalidate();
    }
}
