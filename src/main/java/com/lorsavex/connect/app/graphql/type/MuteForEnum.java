/*
 * Pairs two mute options with raw strings, plus $UNKNOWN for unlisted input.
 */
package com.lorsavex.connect.app.graphql.type;

public enum MuteForEnum {
  NEVER("never"),

  EIGHT("eight"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  MuteForEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * "eight" gives EIGHT, but "8" or "Eight" gives $UNKNOWN.
   */
  public static MuteForEnum safeValueOf(String rawValue) {
    for (MuteForEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
