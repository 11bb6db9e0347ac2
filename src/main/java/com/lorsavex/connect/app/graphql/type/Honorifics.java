/*
 * Converts the four honorific strings, "mr", "ms", "mrs" and "miss", to constants and back.
 */
package com.lorsavex.connect.app.graphql.type;

public enum Honorifics {
  MR("mr"),
  MS("ms"),
  MRS("mrs"),
  MISS("miss"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  Honorifics(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static Honorifics safeValueOf(String rawValue) {
    // The comparison is case-sensitive, so "Mr" or "MR" resolve to $UNKNOWN.
    for (Honorifics enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
