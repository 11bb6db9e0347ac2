/*
 * Maps the three clock message kind strings to constants and back: rawValue gives a constant's
 * string, and safeValueOf turns a string into a constant.
 */
package com.lorsavex.connect.app.graphql.type;

public enum ClockMessageKind {
  MESSAGE("message"),
  BINARY_OPTIONS("binary_options"),
  MULTI_OPTIONS("multi_options"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ClockMessageKind(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static ClockMessageKind safeValueOf(String rawValue) {
    for (ClockMessageKind enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    // Reached for null or any string without an exact match, such as "Message" with a capital
    // letter.
    return $UNKNOWN;
  }
}
