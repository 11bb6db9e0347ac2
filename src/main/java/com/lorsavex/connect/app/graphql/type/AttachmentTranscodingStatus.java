/*
 * Converts API string values to attachment transcoding status constants, and any string not listed
 * becomes $UNKNOWN.
 */
package com.lorsavex.connect.app.graphql.type;

public enum AttachmentTranscodingStatus {
  PROCESSING("processing"),

  FAILED("failed"),

  SUCCESS("success"),

  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  AttachmentTranscodingStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Case-sensitive linear scan over all constants, where null or an unlisted string gives
   * $UNKNOWN.
   */
  public static AttachmentTranscodingStatus safeValueOf(String rawValue) {
    for (AttachmentTranscodingStatus enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
