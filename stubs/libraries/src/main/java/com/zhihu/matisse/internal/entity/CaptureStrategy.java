/*
 * Small stand-in for com.zhihu.android:matisse (no registry serves it): where a camera capture
 * would be stored. The stand-in picker is the platform's, which offers its own sources, so this
 * only carries the settings the app passes.
 */
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
