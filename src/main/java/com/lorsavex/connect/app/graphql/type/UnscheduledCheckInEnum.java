/*
 * Maps the strings "never", "expired" and "all" to constants and back, with $UNKNOWN for any other
 * string.
 */
package com.lorsavex.connect.app.graphql.type;

public enum UnscheduledCheckInEnum {
  NEVER("never"),

  EXPIRED("expired"),

  ALL("all"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  UnscheduledCheckInEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * A linear scan over values(). With no match, including a null argument, it returns $UNKNOWN.
   */
  public static UnscheduledCheckInEnum safeValueOf(String rawValue) {
    for (UnscheduledCheckInEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
