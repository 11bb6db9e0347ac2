/*
 * Converts API string values to attribute status constants, and any string not listed becomes
 * $UNKNOWN.
 */
package com.lorsavex.connect.app.graphql.type;

public enum AttributeStatus {
  PENDING("pending"),

  RESUBMIT("resubmit"),

  APPLIED("applied"),

  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  AttributeStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * The lookup is case-sensitive and returns $UNKNOWN for a null or unlisted string.
   */
  public static AttributeStatus safeValueOf(String rawValue) {
    for (AttributeStatus enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
