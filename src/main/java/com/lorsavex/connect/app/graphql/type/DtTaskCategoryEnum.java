/*
 * Maps the two task category strings to constants and back, with $UNKNOWN for anything else.
 */
package com.lorsavex.connect.app.graphql.type;

public enum DtTaskCategoryEnum {
  TASK("task"),
  /**
   * The raw string is the plural "maintenances", so "maintenance" resolves to $UNKNOWN.
   */
  MAINTENANCES("maintenances"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  DtTaskCategoryEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static DtTaskCategoryEnum safeValueOf(String rawValue) {
    for (DtTaskCategoryEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
