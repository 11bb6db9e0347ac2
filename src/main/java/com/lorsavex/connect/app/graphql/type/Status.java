/*
 * Maps uppercase H-prefixed strings to constants and back. Each constant's raw value equals its
 * name, so rawValue() and name() agree except nowhere.
 */
package com.lorsavex.connect.app.graphql.type;

public enum Status {
  H200("H200"),

  H400("H400"),

  H403("H403"),

  H404("H404"),

  H422("H422"),

  H500("H500"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  Status(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * Returns the constant whose raw value equals the argument, for example "H404" gives H404. Any
   * other string gives $UNKNOWN.
   */
  public static Status safeValueOf(String rawValue) {
    for (Status enumValue : values()) {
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
