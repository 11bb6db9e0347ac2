/*
 * Converts six app strings, from "all_apps" to "revenue", to constants and back, with $UNKNOWN for
 * unmatched input.
 */
package com.lorsavex.connect.app.graphql.type;

public enum DynamicAppEnum {
  ALL_APPS("all_apps"),
  LOGBOOKS("logbooks"),
  CRM("crm"),
  EVENTS("events"),
  TEAM("team"),
  /**
   * These raw strings also appear in DynamicSystemAppsEnum, but this enum has no "surveys_old", so
   * that string resolves to $UNKNOWN here.
   */
  REVENUE("revenue"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  DynamicAppEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static DynamicAppEnum safeValueOf(String rawValue) {
    for (DynamicAppEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
