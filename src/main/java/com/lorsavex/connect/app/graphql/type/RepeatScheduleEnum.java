/*
 * Converts repeat-schedule strings such as "every_workday" to constants and back. rawValue gives
 * back the exact string that safeValueOf accepts.
 */
package com.lorsavex.connect.app.graphql.type;

public enum RepeatScheduleEnum {
  DAILY("daily"),

  WEEKLY("weekly"),

  MONTHLY("monthly"),

  YEARLY("yearly"),

  EVERY_WORKDAY("every_workday"),

  EVERY_WEEKEND("every_weekend"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  RepeatScheduleEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * The $UNKNOWN constant's raw value is "$UNKNOWN", so passing that string matches it directly,
   * and every constant survives safeValueOf(c.rawValue()).
   */
  public static RepeatScheduleEnum safeValueOf(String rawValue) {
    for (RepeatScheduleEnum enumValue : values()) {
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
