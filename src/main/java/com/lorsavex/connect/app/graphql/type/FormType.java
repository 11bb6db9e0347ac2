/*
 * Converts five form type strings, such as "request_signature", to constants and back; unmatched
 * or null input becomes $UNKNOWN.
 */
package com.lorsavex.connect.app.graphql.type;

public enum FormType {
  PROFILE("profile"),
  REQUEST_SIGNATURE("request_signature"),
  /**
   * "medical" is also the raw string of DocumentTypeEnum.MEDICAL, but the two enums are separate
   * types and never compare equal.
   */
  MEDICAL("medical"),
  REQUEST_UPLOAD("request_upload"),
  GENERAL("general"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  FormType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static FormType safeValueOf(String rawValue) {
    for (FormType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
