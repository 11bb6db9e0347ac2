/*
 * Maps the single string "shift_notes" to SHIFT_NOTES and every other string, null included, to
 * $UNKNOWN.
 */
package com.lorsavex.connect.app.graphql.type;

public enum TemplateOwnerType {
  SHIFT_NOTES("shift_notes"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  TemplateOwnerType(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * Compares raw values, so the constant name "SHIFT_NOTES" is not accepted.
   */
  public static TemplateOwnerType safeValueOf(String rawValue) {
    for (TemplateOwnerType enumValue : values()) {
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
