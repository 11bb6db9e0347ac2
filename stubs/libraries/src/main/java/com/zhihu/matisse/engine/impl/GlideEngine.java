/*
 * Small stand-in for com.zhihu.android:matisse (no registry serves it): the Glide thumbnail engine
 * the app hands to the picker. The stand-in picker is the platform's, which draws its own
 * thumbnails, so nothing is called on it.
 */
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
}
