/*
 * Maps lowercase probation-interval strings such as "week_1" to constants and back. safeValueOf
 * returns $UNKNOWN for any string it does not recognise, rather than throwing, and rawValue
 * returns the string each constant was built with.
 */
package com.lorsavex.connect.app.graphql.type;

public enum ProbationIntervalEnum {
  GENERAL("general"),

  WEEK_1("week_1"),

  MONTH_1("month_1"),

  MONTH_3("month_3"),

  MONTH_5("month_5"),

  YEAR_1("year_1"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ProbationIntervalEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public static ProbationIntervalEnum safeValueOf(String rawValue) {
    for (ProbationIntervalEnum enumValue : values()) {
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
