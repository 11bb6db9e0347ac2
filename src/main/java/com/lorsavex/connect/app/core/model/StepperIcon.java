/*
 * Immutable holder that ties a type string to two ImageViews, an icon and its background. All
 * three are set once in the constructor and only read afterwards.
 */
package com.lorsavex.connect.app.core.model;

import android.widget.ImageView;

public class StepperIcon {
    private final String type;
    private final ImageView icon;
    private final ImageView background;

    public StepperIcon(String type, ImageView icon, ImageView background) {
        this.type = type;
        this.icon = icon;
        this.background = background;
    }

    public ImageView getBackground() {
        return background;
    }

    public ImageView getIcon() {
        return icon;
    }

    public String getType() {
        return type;
    }

}
