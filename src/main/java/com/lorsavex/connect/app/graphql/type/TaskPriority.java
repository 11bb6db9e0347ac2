/*
 * Converts TP_ strings to constants and back. safeValueOf never throws, returning $UNKNOWN for
 * unmatched input, and rawValue returns the stored string.
 */
package com.lorsavex.connect.app.graphql.type;

public enum TaskPriority {
  TP_0("TP_0"),

  TP_1("TP_1"),

  TP_2("TP_2"),

  TP_3("TP_3"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  TaskPriority(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * Case matters here, so "tp_1" gives $UNKNOWN.
   */
  public static TaskPriority safeValueOf(String rawValue) {
    for (TaskPriority enumValue : values()) {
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
