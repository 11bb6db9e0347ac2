/*
 * Maps nine gender strings to constants and back, with $UNKNOWN for anything unmatched.
 */
package com.lorsavex.connect.app.graphql.type;

public enum Gender {
  /**
   * UNKNOWN is a listed value: safeValueOf("unknown") returns it, while safeValueOf("unspecified")
   * returns $UNKNOWN instead.
   */
  UNKNOWN("unknown"),
  MALE("male"),
  FEMALE("female"),
  TRANSGENDER("transgender"),
  NON_BINARY("non_binary"),
  GENDER_FLUID("gender_fluid"),
  GENDER_NEUTRAL("gender_neutral"),
  OTHER("other"),
  PREFER_NOT_TO_SAY("prefer_not_to_say"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  Gender(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static Gender safeValueOf(String rawValue) {
    for (Gender enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
