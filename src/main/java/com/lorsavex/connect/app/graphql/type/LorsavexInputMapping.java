/*
 * Converts API string values to the AIMT_ constants, and any string not listed becomes $UNKNOWN.
 */
package com.lorsavex.connect.app.graphql.type;

public enum LorsavexInputMapping {
  /**
   * Each raw value is identical to its constant name, from AIMT_0 through AIMT_10.
   */
  AIMT_0("AIMT_0"),

  AIMT_1("AIMT_1"),

  AIMT_2("AIMT_2"),

  AIMT_3("AIMT_3"),

  AIMT_4("AIMT_4"),

  AIMT_5("AIMT_5"),

  AIMT_6("AIMT_6"),

  AIMT_7("AIMT_7"),

  AIMT_8("AIMT_8"),

  AIMT_9("AIMT_9"),

  AIMT_10("AIMT_10"),

  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  LorsavexInputMapping(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Matches exactly on rawValue, so "AIMT_11", "aimt_0" or null all return $UNKNOWN.
   */
  public static LorsavexInputMapping safeValueOf(String rawValue) {
    for (LorsavexInputMapping enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
