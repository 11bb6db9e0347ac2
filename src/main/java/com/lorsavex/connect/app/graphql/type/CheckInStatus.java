/*
 * Converts API string values to check-in status constants, and any string not listed becomes
 * $UNKNOWN.
 */
package com.lorsavex.connect.app.graphql.type;

public enum CheckInStatus {
  PENDING("pending"),

  COMPLETED("completed"),

  OVERDUE("overdue"),

  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  CheckInStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * The lookup is case-sensitive, and null or an unlisted string returns $UNKNOWN.
   */
  public static CheckInStatus safeValueOf(String rawValue) {
    for (CheckInStatus enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
