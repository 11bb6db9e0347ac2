/*
 * Converts API string values to check-in goal appraiser answer constants, and any string not
 * listed becomes $UNKNOWN.
 */
package com.lorsavex.connect.app.graphql.type;

public enum CheckInGoalAppraiserAnswerType {
  APPRAISER_PENDING("appraiser_pending"),

  APPRAISER_TRUE("appraiser_true"),

  APPRAISER_FALSE("appraiser_false"),

  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  CheckInGoalAppraiserAnswerType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Compares rawValue case-sensitively, so "APPRAISER_TRUE" does not match and returns $UNKNOWN,
   * just as null does.
   */
  public static CheckInGoalAppraiserAnswerType safeValueOf(String rawValue) {
    for (CheckInGoalAppraiserAnswerType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
