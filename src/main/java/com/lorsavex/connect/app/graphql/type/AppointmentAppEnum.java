/*
 * Converts API string values to appointment app constants, and any string not listed becomes
 * $UNKNOWN.
 */
package com.lorsavex.connect.app.graphql.type;

public enum AppointmentAppEnum {
  ALL_APPS("all_apps"),

  PROPERTY("property"),

  CRM("crm"),

  EVENTS("events"),

  PEOPLE("people"),

  REVENUE("revenue"),

  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  AppointmentAppEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Matching uses case-sensitive equals on rawValue, so "CRM" does not match CRM and returns
   * $UNKNOWN, and null returns $UNKNOWN too.
   */
  public static AppointmentAppEnum safeValueOf(String rawValue) {
    for (AppointmentAppEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
