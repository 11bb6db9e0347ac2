/*
 * Small stand-in for berlin.volders:badger (no registry serves it): puts a count badge over the
 * drawable of an ImageView or the icon of a MenuItem. Only what the app calls: Badger.sett(...).
 */
package berlin.volders.badger;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.MenuItem;
import android.widget.ImageView;

public final class Badger {

    private static final int BADGE_LAYER_ID = 0x0badbe;

    private Badger() {
    }

    /** Returns the view's badge, adding one made by {@code factory} if it has none yet. */
    public static CountBadge sett(ImageView view, CountBadge.Factory factory) {
        Drawable current = view.getDrawable();
        CountBadge badge = badgeOf(current);
        if (badge == null) {
            badge = factory.createBadge();
            view.setImageDrawable(badged(current, badge));
        }
        return badge;
    }

    /** Returns the item's badge, adding one made by {@code factory} if it has none yet. */
    public static CountBadge sett(MenuItem item, CountBadge.Factory factory) {
        Drawable current = item.getIcon();
        CountBadge badge = badgeOf(current);
        if (badge == null) {
            badge = factory.createBadge();
            item.setIcon(badged(current, badge));
        }
        return badge;
    }

    private static CountBadge badgeOf(Drawable drawable) {
        if (drawable instanceof LayerDrawable) {
            Drawable layer = ((LayerDrawable) drawable).findDrawableByLayerId(BADGE_LAYER_ID);
            if (layer instanceof CountBadge) {
                return (CountBadge) layer;
            }
        }
        return null;
    }

    private static Drawable badged(Drawable drawable, CountBadge badge) {
        Drawable base = drawable != null ? drawable : new ColorDrawable(Color.TRANSPARENT);
        LayerDrawable layers = new LayerDrawable(new Drawable[]{base, badge});
        layers.setId(1, BADGE_LAYER_ID);
        return layers;
    }
}
