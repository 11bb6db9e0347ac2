/*
 * Maps uppercase punch strings to constants and back through an exact match on the raw value.
 */
package com.lorsavex.connect.app.graphql.type;

public enum PunchType {
  PUNCH_0("PUNCH_0"),

  PUNCH_1("PUNCH_1"),

  PUNCH_2("PUNCH_2"),

  PUNCH_3("PUNCH_3"),

  PUNCH_4("PUNCH_4"),

  PUNCH_5("PUNCH_5"),

  PUNCH_6("PUNCH_6"),

  PUNCH_7("PUNCH_7"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  PunchType(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * String.equals(null) is false for every constant, so a null argument returns $UNKNOWN without
   * throwing.
   */
  public static PunchType safeValueOf(String rawValue) {
    for (PunchType enumValue : values()) {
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
