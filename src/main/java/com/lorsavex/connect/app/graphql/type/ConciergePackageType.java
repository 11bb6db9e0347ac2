/*
 * Maps six package type strings, from "letter" to "other", to constants and back; input with no
 * exact match becomes $UNKNOWN.
 */
package com.lorsavex.connect.app.graphql.type;

public enum ConciergePackageType {
  LETTER("letter"),
  PARCEL("parcel"),
  LARGE_PACKAGE("large_package"),
  LUGGAGE("luggage"),
  DRY_CLEANING("dry_cleaning"),
  /**
   * OTHER is a real value with the raw string "other", distinct from $UNKNOWN, which covers
   * strings not listed here.
   */
  OTHER("other"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ConciergePackageType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static ConciergePackageType safeValueOf(String rawValue) {
    for (ConciergePackageType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
