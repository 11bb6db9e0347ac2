/*
 * Converts API string values to check-in feedback constants, and any string not listed becomes
 * $UNKNOWN.
 */
package com.lorsavex.connect.app.graphql.type;

public enum CheckInFeedbackEnum {
  SUBMITTED("submitted"),

  NOT_SUBMITTED("not_submitted"),

  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  CheckInFeedbackEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Compares against rawValue, not the constant name, so "NOT_SUBMITTED" returns $UNKNOWN.
   */
  public static CheckInFeedbackEnum safeValueOf(String rawValue) {
    for (CheckInFeedbackEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
