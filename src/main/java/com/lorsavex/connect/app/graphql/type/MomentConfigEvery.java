/*
 * Lists repeat intervals, from never to one year, with their raw strings; unrecognised strings
 * become $UNKNOWN.
 */
package com.lorsavex.connect.app.graphql.type;

public enum MomentConfigEvery {
  NEVER("never"),

  ONE_MONTH("one_month"),

  TWO_MONTHS("two_months"),

  THREE_MONTHS("three_months"),

  SIX_MONTHS("six_months"),

  ONE_YEAR("one_year"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  MomentConfigEvery(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Exact, case-sensitive match: "one_year" gives ONE_YEAR, while "1 year" or "ONE_YEAR" gives
   * $UNKNOWN.
   */
  public static MomentConfigEvery safeValueOf(String rawValue) {
    for (MomentConfigEvery enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
