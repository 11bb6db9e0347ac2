/*
 * Converts the three due-date filter strings, "overdue", "due_in_next_3_days" and "no_due_date",
 * to constants and back.
 */
package com.lorsavex.connect.app.graphql.type;

public enum DtDueDateFilterEnum {
  OVERDUE("overdue"),
  DUE_IN_NEXT_3_DAYS("due_in_next_3_days"),
  NO_DUE_DATE("no_due_date"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  DtDueDateFilterEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static DtDueDateFilterEnum safeValueOf(String rawValue) {
    for (DtDueDateFilterEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    // Any other input lands here, including null and the empty string.
    return $UNKNOWN;
  }
}
