/*
 * Converts uppercase REL_ strings to constants and back. safeValueOf matches the raw value exactly
 * and returns $UNKNOWN when nothing matches.
 */
package com.lorsavex.connect.app.graphql.type;

public enum Religion {
  REL_1("REL_1"),

  REL_2("REL_2"),

  REL_3("REL_3"),

  REL_4("REL_4"),

  REL_5("REL_5"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  Religion(String rawValue) {
    this.rawValue = rawValue;
  }

  public static Religion safeValueOf(String rawValue) {
    for (Religion enumValue : values()) {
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
