/*
 * Lists the leave types with their raw strings; safeValueOf turns any unlisted string into
 * $UNKNOWN.
 */
package com.lorsavex.connect.app.graphql.type;

public enum LeaveRequestType {
  VACATION("vacation"),

  TOIL("toil"),

  BANK_HOLIDAY("bank_holiday"),

  DAYOFF("dayoff"),

  TPIL("tpil"),

  LONG_TERM_ABSENCE("long_term_absence"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  LeaveRequestType(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * The string to send back, e.g. BANK_HOLIDAY gives "bank_holiday". name() would give the
   * upper-case constant name instead.
   */
  public String rawValue() {
    return rawValue;
  }

  public static LeaveRequestType safeValueOf(String rawValue) {
    for (LeaveRequestType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
