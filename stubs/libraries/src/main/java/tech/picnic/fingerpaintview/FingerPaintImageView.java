/*
 * Small stand-in for tech.picnic.fingerpaintview (no registry serves it): an AppCompatImageView
 * that records finger strokes over its image and draws them. The strokes are kept in the image's
 * own coordinates and drawn by the drawable that getDrawable() returns, so a bitmap made from that
 * drawable holds the drawing. Only what the app calls: the view constructors and clear().
 */
package tech.picnic.fingerpaintview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Records finger strokes over the shown image and draws them in red on top of it. setImageDrawable
 * wraps each non-null image not already wrapped in a StrokesDrawable, which getDrawable() then
 * returns. On an enabled view with an image, onTouchEvent maps each touch through the inverted
 * image matrix into image coordinates. It starts a Stroke on down, extends it on move and up, and
 * drops the open stroke on cancel. On each draw the wrapper reads the shared stroke list and
 * scales it from the image's intrinsic size to its bounds; clear() empties that list and redraws.
 */
public class FingerPaintImageView extends AppCompatImageView {

    private static final float STROKE_WIDTH_DP = 4f;

    private final List<Stroke> strokes = new ArrayList<>();
    private final Matrix toImage = new Matrix();
    private final float[] point = new float[2];
    private Stroke current;

    public FingerPaintImageView(Context context) {
        this(context, null);
    }

    public FingerPaintImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FingerPaintImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Removes every stroke drawn so far. */
    public void clear() {
        strokes.clear();
        current = null;
        invalidate();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        if (drawable == null || drawable instanceof StrokesDrawable) {
            super.setImageDrawable(drawable);
        } else {
            super.setImageDrawable(new StrokesDrawable(drawable));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable drawable = getDrawable();
        if (drawable == null || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        imagePoint(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                current = new Stroke(strokeWidthInImage());
                current.path.moveTo(point[0], point[1]);
                strokes.add(current);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.path.lineTo(point[0], point[1]);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (current != null) {
                    current.path.lineTo(point[0], point[1]);
                    current = null;
                    performClick();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                current = null;
                break;
            default:
                return true;
        }
        invalidate();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Maps a point of the view to the image's own coordinates, into {@link #point}. */
    private void imagePoint(float x, float y) {
        getImageMatrix().invert(toImage);
        point[0] = x - getPaddingLeft();
        point[1] = y - getPaddingTop();
        toImage.mapPoints(point);
    }

    private float strokeWidthInImage() {
        float width = STROKE_WIDTH_DP * getResources().getDisplayMetrics().density;
        return toImage.mapRadius(width);
    }

    private static final class Stroke {
        final Path path = new Path();
        final float width;

        Stroke(float width) {
            this.width = width;
        }
    }

    /**
     * Draws an image, then the view's strokes over it, scaled from the image's size to the bounds.
     * It reads the strokes when it draws: the view's constructor may set an image before the
     * view's own fields are set.
     */
    private final class StrokesDrawable extends Drawable implements Drawable.Callback {
        private final Drawable image;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        StrokesDrawable(Drawable image) {
            this.image = image;
            image.setCallback(this);
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            image.draw(canvas);
            if (strokes == null) {
                return;
            }
            Rect bounds = getBounds();
            int width = image.getIntrinsicWidth();
            int height = image.getIntrinsicHeight();
            int save = canvas.save();
            canvas.translate(bounds.left, bounds.top);
            if (width > 0 && height > 0) {
                canvas.scale(bounds.width() / (float) width, bounds.height() / (float) height);
            }
            for (Stroke stroke : strokes) {
                paint.setStrokeWidth(stroke.width);
                canvas.drawPath(stroke.path, paint);
            }
            canvas.restoreToCount(save);
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            image.setBounds(bounds);
        }

        @Override
        public int getIntrinsicWidth() {
            return image.getIntrinsicWidth();
        }

        @Override
        public int getIntrinsicHeight() {
            return image.getIntrinsicHeight();
        }

        @Override
        public void setAlpha(int alpha) {
            image.setAlpha(alpha);
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            image.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }

        @Override
        public void invalidateDrawable(Drawable who) {
            invalidateSelf();
        }

        @Override
        public void scheduleDrawable(Drawable who, Runnable what, long when) {
            scheduleSelf(what, when);
        }

        @Override
        public void unscheduleDrawable(Drawable who, Runnable what) {
            unscheduleSelf(what);
        }
    }
}
