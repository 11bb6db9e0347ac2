/*
 * Maps nine document type strings, such as "job_description" or "medical", to constants and back.
 * safeValueOf never returns null, so an unmatched or null string shows up as $UNKNOWN.
 */
package com.lorsavex.connect.app.graphql.type;

public enum DocumentTypeEnum {
  DECLARATION("declaration"),
  OPTIONAL("optional"),
  CONTRACT("contract"),
  LETTER("letter"),
  JOB_DESCRIPTION("job_description"),
  UPLOAD("upload"),
  PERSONAL("personal"),
  BANK("bank"),
  MEDICAL("medical"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  DocumentTypeEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static DocumentTypeEnum safeValueOf(String rawValue) {
    // The match is exact, so "Job_Description", or "contract" with a leading space, both yield
    // $UNKNOWN.
    for (DocumentTypeEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
