/*
 * Converts room-status strings to constants and back. safeValueOf scans values() for an exact
 * match on the raw string, and rawValue returns that string.
 */
package com.lorsavex.connect.app.graphql.type;

public enum PropertyRoomStatusEnum {
  UNKNOWN("unknown"),

  CLEAN("clean"),

  OUT_OF_ORDER("out_of_order"),

  OUT_OF_SERVICE("out_of_service"),

  INSPECTED("inspected"),

  DIRTY("dirty"),

  PICKUP("pickup"),

  WAIT("wait"),

  IN_PROGRESS("in_progress"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  PropertyRoomStatusEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * UNKNOWN and $UNKNOWN are separate constants: "unknown" returns UNKNOWN, while "Unknown" or
   * "UNKNOWN" matches nothing and falls through to $UNKNOWN.
   */
  public static PropertyRoomStatusEnum safeValueOf(String rawValue) {
    for (PropertyRoomStatusEnum enumValue : values()) {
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
