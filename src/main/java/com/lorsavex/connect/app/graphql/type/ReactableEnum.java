/*
 * Maps strings naming a reactable kind to constants, with $UNKNOWN as the fallback for any other
 * input.
 */
package com.lorsavex.connect.app.graphql.type;

public enum ReactableEnum {
  CHAT_MESSAGE("chat_message"),

  COMMENT("comment"),

  TEAM_NEWS("team_news"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ReactableEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * Scans values() in declaration order and returns the first constant whose raw value equals the
   * argument. The raw values are distinct, so at most one can match.
   */
  public static ReactableEnum safeValueOf(String rawValue) {
    for (ReactableEnum enumValue : values()) {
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
