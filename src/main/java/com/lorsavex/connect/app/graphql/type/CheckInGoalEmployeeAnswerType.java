/*
 * Converts API string values to check-in goal employee answer constants, and any string not listed
 * becomes $UNKNOWN.
 */
package com.lorsavex.connect.app.graphql.type;

public enum CheckInGoalEmployeeAnswerType {
  EMPLOYEE_PENDING("employee_pending"),

  EMPLOYEE_TRUE("employee_true"),

  EMPLOYEE_FALSE("employee_false"),

  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  CheckInGoalEmployeeAnswerType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Compares rawValue case-sensitively, so "EMPLOYEE_TRUE" does not match and returns $UNKNOWN,
   * just as null does.
   */
  public static CheckInGoalEmployeeAnswerType safeValueOf(String rawValue) {
    for (CheckInGoalEmployeeAnswerType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
