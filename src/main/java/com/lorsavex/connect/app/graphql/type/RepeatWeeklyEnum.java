/*
 * Maps the seven weekdays, Monday first, to lowercase raw strings; unrecognised input becomes
 * $UNKNOWN.
 */
package com.lorsavex.connect.app.graphql.type;

public enum RepeatWeeklyEnum {
  MONDAY("monday"),

  TUESDAY("tuesday"),

  WEDNESDAY("wednesday"),

  THURSDAY("thursday"),

  FRIDAY("friday"),

  SATURDAY("saturday"),

  SUNDAY("sunday"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  RepeatWeeklyEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Only lowercase full names match: "monday" gives MONDAY, while "Mon" or "MONDAY" gives
   * $UNKNOWN.
   */
  public static RepeatWeeklyEnum safeValueOf(String rawValue) {
    for (RepeatWeeklyEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
