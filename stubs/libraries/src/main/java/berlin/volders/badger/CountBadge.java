/*
 * Small stand-in for berlin.volders:badger (no registry serves it): a Drawable that draws a count
 * in a coloured shape over the badged drawable. Only what the app calls: CountBadge.Factory and
 * setCount(int).
 */
package berlin.volders.badger;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class CountBadge extends Drawable {

    /** Makes badges of one shape and colours. */
    public static class Factory {
        final BadgeShape shape;
        final int badgeColor;
        final int textColor;

        public Factory(BadgeShape shape, int badgeColor, int textColor) {
            this.shape = shape;
            this.badgeColor = badgeColor;
            this.textColor = textColor;
        }

        CountBadge createBadge() {
            return new CountBadge(this);
        }
    }

    private final BadgeShape shape;
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;

    CountBadge(Factory factory) {
        shape = factory.shape;
        badgePaint.setColor(factory.badgeColor);
        textPaint.setColor(factory.textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
    }

    public int getCount() {
        return count;
    }

    /** Sets the number shown; zero or less hides the badge. */
    public void setCount(int count) {
        if (this.count != count) {
            this.count = count;
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (count <= 0) {
            return;
        }
        Rect region = shape.region(getBounds(), getLayoutDirection());
        if (region.isEmpty()) {
            return;
        }
        shape.draw(canvas, region, badgePaint);
        String text = count > 99 ? "99+" : String.valueOf(count);
        textPaint.setTextSize(region.height() * (text.length() > 2 ? 0.45f : 0.6f));
        float baseline = region.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, region.exactCenterX(), baseline, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        badgePaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        badgePaint.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
