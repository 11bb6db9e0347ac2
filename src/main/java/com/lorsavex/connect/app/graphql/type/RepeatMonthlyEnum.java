/*
 * Maps the monthly-repeat strings "month_day" and "week_day" to constants, with $UNKNOWN for any
 * other string.
 */
package com.lorsavex.connect.app.graphql.type;

public enum RepeatMonthlyEnum {
  MONTH_DAY("month_day"),

  WEEK_DAY("week_day"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  RepeatMonthlyEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * Compares raw values, not constant names, so "MONTH_DAY" returns $UNKNOWN.
   */
  public static RepeatMonthlyEnum safeValueOf(String rawValue) {
    for (RepeatMonthlyEnum enumValue : values()) {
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
