/*
 * Pairs three leave request states with their raw strings, plus $UNKNOWN for anything else.
 */
package com.lorsavex.connect.app.graphql.type;

public enum LeaveRequestStatusEnum {
  PENDING("pending"),

  APPROVE("approve"),

  DECLINE("decline"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  LeaveRequestStatusEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * A linear scan over values(). "approved" finds nothing here, because this enum's raw value is
   * "approve", so it gives $UNKNOWN.
   */
  public static LeaveRequestStatusEnum safeValueOf(String rawValue) {
    for (LeaveRequestStatusEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
