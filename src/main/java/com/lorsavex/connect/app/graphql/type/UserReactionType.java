/*
 * Converts reaction strings such as "love" or "clap" to constants and back. safeValueOf falls back
 * to $UNKNOWN.
 */
package com.lorsavex.connect.app.graphql.type;

public enum UserReactionType {
  LOVE("love"),

  LIKE("like"),

  CLAP("clap"),

  IDEA("idea"),

  LAUGH("laugh"),

  PRAY("pray"),

  HEART("heart"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  UserReactionType(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * LOVE and HEART are separate constants with distinct raw values "love" and "heart", so each
   * string resolves only to its own constant.
   */
  public static UserReactionType safeValueOf(String rawValue) {
    for (UserReactionType enumValue : values()) {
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
