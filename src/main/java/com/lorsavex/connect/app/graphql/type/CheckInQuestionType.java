/*
 * Converts API string values to check-in question type constants, and any string not listed
 * becomes $UNKNOWN.
 */
package com.lorsavex.connect.app.graphql.type;

public enum CheckInQuestionType {
  STRING("string"),

  /**
   * The constant name ends in an underscore, but the value sent and matched is "int", so use
   * rawValue() rather than name().
   */
  INT_("int"),

  RANGE("range"),

  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  CheckInQuestionType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  public static CheckInQuestionType safeValueOf(String rawValue) {
    for (CheckInQuestionType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
