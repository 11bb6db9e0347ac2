package com.lorsavex.connect.app.graphql.type;

public enum SectionType {
  REGULAR("regular"),

  LORSAVEX_INPUTS("lorsavex_inputs"),

  DOCUMENT_SECTION("document_section"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  SectionType(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * Compares rawValue, not name(), so "LORSAVEX_INPUTS" returns $UNKNOWN and only "lorsavex_inputs"
   * matches.
   */
  public static SectionType safeValueOf(String rawValue) {
    for (SectionType enumValue : values()) {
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
