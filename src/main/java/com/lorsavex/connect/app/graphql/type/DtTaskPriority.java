/*
 * Maps the four priority strings, from "urgent" to "low", to constants and back.
 */
package com.lorsavex.connect.app.graphql.type;

/**
 * Declaration order runs from URGENT down to LOW, so ordinal() grows as priority falls, and
 * $UNKNOWN comes last.
 */
public enum DtTaskPriority {
  URGENT("urgent"),
  HIGH("high"),
  MEDIUM("medium"),
  LOW("low"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  DtTaskPriority(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static DtTaskPriority safeValueOf(String rawValue) {
    for (DtTaskPriority enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
