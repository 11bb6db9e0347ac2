/*
 * Converts six task owner strings to constants and back, resolving unmatched input to $UNKNOWN.
 */
package com.lorsavex.connect.app.graphql.type;

public enum DtTaskOwnerEnum {
  APPOINTMENT("appointment"),
  COMPANY("company"),
  PROSPECT("prospect"),
  /**
   * Unlike most raw strings in this package, this one and "checklistTask" are camelCase, so
   * "shift_note" or "shiftnote" resolve to $UNKNOWN.
   */
  SHIFTNOTE("shiftNote"),
  EVENT("event"),
  CHECKLISTTASK("checklistTask"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  DtTaskOwnerEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static DtTaskOwnerEnum safeValueOf(String rawValue) {
    for (DtTaskOwnerEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
