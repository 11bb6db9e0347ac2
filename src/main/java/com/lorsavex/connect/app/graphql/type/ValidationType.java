/*
 * Maps validation-kind strings "regex", "date_after" and "date_before" to constants and back.
 */
package com.lorsavex.connect.app.graphql.type;

public enum ValidationType {
  REGEX("regex"),

  DATE_AFTER("date_after"),

  DATE_BEFORE("date_before"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ValidationType(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * Matches the raw value exactly, case included, and returns $UNKNOWN when no constant matches,
   * so callers must handle that constant.
   */
  public static ValidationType safeValueOf(String rawValue) {
    for (ValidationType enumValue : values()) {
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
