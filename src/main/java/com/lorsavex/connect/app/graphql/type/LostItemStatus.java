/*
 * Maps the states of a lost item to raw strings; unrecognised strings read back as $UNKNOWN.
 */
package com.lorsavex.connect.app.graphql.type;

public enum LostItemStatus {
  LOST("lost"),

  FOUND("found"),

  RETURNED("returned"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  LostItemStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Passing "$UNKNOWN" itself also yields $UNKNOWN, since that constant is in values() with that
   * raw value.
   */
  public static LostItemStatus safeValueOf(String rawValue) {
    for (LostItemStatus enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
