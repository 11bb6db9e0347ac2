/*
 * Declares an empty final class with no fields or methods.
 */
package com.lorsavex.connect.app;

public final class EmptyMarkerEcho { }
