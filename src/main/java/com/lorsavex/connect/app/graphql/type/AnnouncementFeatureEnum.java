/*
 * Converts API string values to announcement feature constants, and any string not listed falls
 * back to $UNKNOWN.
 */
package com.lorsavex.connect.app.graphql.type;

public enum AnnouncementFeatureEnum {
  ONLY_UPDATE("only_update"),

  NEW_FEATURE("new_feature"),

  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  AnnouncementFeatureEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Scans every constant and compares case-sensitively, so a null or unlisted input returns
   * $UNKNOWN.
   */
  public static AnnouncementFeatureEnum safeValueOf(String rawValue) {
    for (AnnouncementFeatureEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
