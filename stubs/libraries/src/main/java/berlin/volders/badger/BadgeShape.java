/*
 * Small stand-in for berlin.volders:badger (no registry serves it): the shape of a count badge.
 * Only what the app calls: BadgeShape.circle(scale, gravity).
 */
package berlin.volders.badger;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;

public final class BadgeShape {

    private final float scale;
    private final int gravity;

    private BadgeShape(float scale, int gravity) {
        this.scale = scale;
        this.gravity = gravity;
    }

    /**
     * A circle whose diameter is {@code scale} times half the shorter side of the badged drawable,
     * placed in that drawable by {@code gravity} (a {@link Gravity} value).
     */
    public static BadgeShape circle(float scale, int gravity) {
        return new BadgeShape(scale, gravity);
    }

    /** The square the badge takes inside {@code bounds}. */
    Rect region(Rect bounds, int layoutDirection) {
        int size = Math.round(Math.min(bounds.width(), bounds.height()) / 2f * scale);
        Rect out = new Rect();
        Gravity.apply(gravity, size, size, bounds, out, layoutDirection);
        return out;
    }

    void draw(Canvas canvas, Rect region, Paint paint) {
        canvas.drawOval(new RectF(region), paint);
    }
}
