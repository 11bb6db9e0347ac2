/*
 * Converts seven app strings to constants and back; they are the same set as DynamicAppEnum plus
 * "surveys_old".
 */
package com.lorsavex.connect.app.graphql.type;

public enum DynamicSystemAppsEnum {
  ALL_APPS("all_apps"),
  LOGBOOKS("logbooks"),
  CRM("crm"),
  EVENTS("events"),
  TEAM("team"),
  REVENUE("revenue"),
  SURVEYS_OLD("surveys_old"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  DynamicSystemAppsEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static DynamicSystemAppsEnum safeValueOf(String rawValue) {
    // values() returns a fresh array copy on each call, so every lookup makes a small allocation
    // before scanning.
    for (DynamicSystemAppsEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
