/*
 * Converts API string values to checklist role constants, and any string not listed becomes
 * $UNKNOWN.
 */
package com.lorsavex.connect.app.graphql.type;

public enum ChecklistRole {
  /**
   * Each raw value equals its constant name, including the upper case, so rawValue() and name()
   * return the same text here.
   */
  TEAM_MEMBER("TEAM_MEMBER"),

  ASSISTANT_SUPERVISOR("ASSISTANT_SUPERVISOR"),

  SUPERVISOR("SUPERVISOR"),

  NIGHT_AUDITOR("NIGHT_AUDITOR"),

  ASSISTANT_DUTY_MANAGER("ASSISTANT_DUTY_MANAGER"),

  DUTY_MANAGER("DUTY_MANAGER"),

  DEPUTY_GM("DEPUTY_GM"),

  GM("GM"),

  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ChecklistRole(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Matches exactly and case-sensitively, so "gm" or null returns $UNKNOWN.
   */
  public static ChecklistRole safeValueOf(String rawValue) {
    for (ChecklistRole enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
