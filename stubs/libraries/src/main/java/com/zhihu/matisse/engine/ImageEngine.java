/*
 * Small stand-in for com.zhihu.android:matisse (no registry serves it): the engine that would draw
 * the picker's thumbnails. The stand-in picker is the platform's, which draws its own, so the app
 * only hands one in and nothing is called on it.
 */
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
