/*
 * Converts reported-content status strings to constants and back.
 */
package com.lorsavex.connect.app.graphql.type;

public enum ReportedContentStatusEnum {
  REVIEW_REQUIRED("review_required"),

  REVIEWED("reviewed"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ReportedContentStatusEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * The match is exact and case-sensitive: "reviewed" gives REVIEWED, "Reviewed" gives $UNKNOWN.
   * Unrecognised input never raises an exception.
   */
  public static ReportedContentStatusEnum safeValueOf(String rawValue) {
    for (ReportedContentStatusEnum enumValue : values()) {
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
