/*
 * Converts clock status strings such as "on_break" to constants and back, with $UNKNOWN catching
 * anything unlisted.
 */
package com.lorsavex.connect.app.graphql.type;

public enum ClockStatus {
  CLOCKED_IN("clocked_in"),
  CLOCKED_OUT("clocked_out"),
  ON_BREAK("on_break"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ClockStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static ClockStatus safeValueOf(String rawValue) {
    // The scan is exact and case-sensitive, so "clocked_in" gives CLOCKED_IN while "CLOCKED_IN"
    // falls through to $UNKNOWN.
    for (ClockStatus enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
