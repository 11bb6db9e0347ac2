/*
 * Callback that receives a captured picture as a raw byte array.
 */
package com.lorsavex.connect.app.v1.features.feature_clock_in.Interfaces;

public interface Camera2Callback {
    public void getPicture(byte[] picture);
}
