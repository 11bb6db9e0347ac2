/*
 * Fixed integer ids for bindable property names, with _all as zero.
 */
package com.lorsavex.connect.app;

public class BR {
  public static final int _all = 0;

  public static final int comment = 1;

  public static final int currentUser = 2;

  public static final int task = 3;

  public static final int user = 4;

  public static final int viewmodel = 5;
}
