/*
 * Maps the two evac list status strings, "ok" and "in_progress", to constants and back.
 */
package com.lorsavex.connect.app.graphql.type;

public enum EvacListStatus {
  OK("ok"),
  IN_PROGRESS("in_progress"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  EvacListStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static EvacListStatus safeValueOf(String rawValue) {
    for (EvacListStatus enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    // Covers null and any other string, so callers cannot assume only OK or IN_PROGRESS.
    return $UNKNOWN;
  }
}
