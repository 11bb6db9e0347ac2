/*
 * Maps read-filter strings "all", "read" and "unread" to constants and back. Any other string,
 * including null, becomes $UNKNOWN.
 */
package com.lorsavex.connect.app.graphql.type;

public enum ReadStatusEnum {
  ALL("all"),

  READ("read"),

  UNREAD("unread"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ReadStatusEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public static ReadStatusEnum safeValueOf(String rawValue) {
    for (ReadStatusEnum enumValue : values()) {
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
