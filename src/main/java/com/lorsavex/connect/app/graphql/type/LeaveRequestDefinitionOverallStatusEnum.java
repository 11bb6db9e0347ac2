/*
 * Maps each overall state of a leave request definition to its lowercase raw string. safeValueOf
 * maps strings back to constants, and unlisted strings become $UNKNOWN.
 */
package com.lorsavex.connect.app.graphql.type;

public enum LeaveRequestDefinitionOverallStatusEnum {
  PENDING("pending"),

  PARTIALLY_REVIEWED("partially_reviewed"),

  REVIEWED("reviewed"),

  APPROVED("approved"),

  DECLINED("declined"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  LeaveRequestDefinitionOverallStatusEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Matching is exact and case-sensitive, so "Approved" gives $UNKNOWN. Null does too, since
   * equals(null) is false.
   */
  public static LeaveRequestDefinitionOverallStatusEnum safeValueOf(String rawValue) {
    for (LeaveRequestDefinitionOverallStatusEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
