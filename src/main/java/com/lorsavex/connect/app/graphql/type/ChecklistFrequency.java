/*
 * Converts API string values to checklist frequency constants, and any string not listed becomes
 * $UNKNOWN.
 */
package com.lorsavex.connect.app.graphql.type;

public enum ChecklistFrequency {
  /**
   * Each raw value here is identical to its constant name, and the declaration order does not
   * follow the numeric suffixes.
   */
  CF_5("CF_5"),

  CF_6("CF_6"),

  CF_0("CF_0"),

  CF_1("CF_1"),

  CF_2("CF_2"),

  CF_3("CF_3"),

  CF_7("CF_7"),

  CF_4("CF_4"),

  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ChecklistFrequency(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Matches exactly on rawValue, so "cf_5" or null returns $UNKNOWN.
   */
  public static ChecklistFrequency safeValueOf(String rawValue) {
    for (ChecklistFrequency enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
