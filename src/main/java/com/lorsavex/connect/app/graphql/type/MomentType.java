/*
 * Maps the kinds of moment to raw strings; safeValueOf maps them back, with $UNKNOWN for anything
 * unlisted.
 */
package com.lorsavex.connect.app.graphql.type;

public enum MomentType {
  BIRTHDAY("birthday"),

  WORK_ANNIVERSARY("work_anniversary"),

  NEW_STARTER("new_starter"),

  PERSONAL("personal"),

  WORK("work"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  MomentType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * The first constant whose raw value equals the input wins, so "birthday" gives BIRTHDAY and ""
   * gives $UNKNOWN.
   */
  public static MomentType safeValueOf(String rawValue) {
    for (MomentType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
