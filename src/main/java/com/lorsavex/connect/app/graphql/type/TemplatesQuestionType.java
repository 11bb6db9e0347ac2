/*
 * Converts template question-type strings to constants and back by exact match on the raw value.
 */
package com.lorsavex.connect.app.graphql.type;

public enum TemplatesQuestionType {
  TEXT("text"),

  /**
   * The trailing underscore sits only in the constant name; the raw value is "boolean", so
   * safeValueOf("boolean") returns BOOLEAN_ and safeValueOf("BOOLEAN_") returns $UNKNOWN.
   */
  BOOLEAN_("boolean"),

  INTEGER("integer"),

  DATETIME("datetime"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  TemplatesQuestionType(String rawValue) {
    this.rawValue = rawValue;
  }

  public static TemplatesQuestionType safeValueOf(String rawValue) {
    for (TemplatesQuestionType enumValue : values()) {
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
