/*
 * Converts package status strings like "with_concierge" to constants and back. A lookup that finds
 * no match returns $UNKNOWN, unlike the built-in valueOf, which throws.
 */
package com.lorsavex.connect.app.graphql.type;

public enum ConciergePackageStatus {
  AWAITING_ARRIVAL("awaiting_arrival"),
  WITH_CONCIERGE("with_concierge"),
  DELIVERED_TO_GUEST("delivered_to_guest"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  /**
   * Set once in the constructor and compared against the input in safeValueOf.
   */
  private final String rawValue;

  ConciergePackageStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static ConciergePackageStatus safeValueOf(String rawValue) {
    for (ConciergePackageStatus enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
