/*
 * Maps reported-content owner strings to constants and back. Input is matched exactly against each
 * raw value.
 */
package com.lorsavex.connect.app.graphql.type;

public enum ReportedContentOwnerEnum {
  MESSAGE("message"),

  COMMENT("comment"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ReportedContentOwnerEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * A linear scan of the constants. Input that is empty, null or differently cased matches none of
   * them and yields $UNKNOWN.
   */
  public static ReportedContentOwnerEnum safeValueOf(String rawValue) {
    for (ReportedContentOwnerEnum enumValue : values()) {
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
