/*
 * Maps marital statuses to their raw strings. safeValueOf never throws on unlisted input and
 * returns $UNKNOWN instead.
 */
package com.lorsavex.connect.app.graphql.type;

public enum MaritalStatus {
  SINGLE("single"),

  MARRIED("married"),

  CIVIL_PARTNERSHIP("civil_partnership"),

  DIVORCED("divorced"),

  SEPARATED("separated"),

  WIDOWED("widowed"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  MaritalStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Null input does not throw: rawValue.equals(null) is false for every constant, so $UNKNOWN is
   * returned.
   */
  public static MaritalStatus safeValueOf(String rawValue) {
    for (MaritalStatus enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
