/*
 * Converts confirmation status strings such as "pending" or "expired" to constants and back,
 * resolving null or unlisted strings to $UNKNOWN.
 */
package com.lorsavex.connect.app.graphql.type;

public enum ConfirmationStatusEnum {
  PENDING("pending"),
  APPROVED("approved"),
  DECLINED("declined"),
  EXPIRED("expired"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ConfirmationStatusEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static ConfirmationStatusEnum safeValueOf(String rawValue) {
    // The stored rawValue is the receiver of equals, so a null argument fails to match instead of
    // throwing.
    for (ConfirmationStatusEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
