/*
 * Pairs six raw strings, such as "team_news", with constants. rawValue returns a constant's
 * string, and safeValueOf looks a string up and never returns null.
 */
package com.lorsavex.connect.app.graphql.type;

public enum CommentableEnum {
  DYNAMIC_CHECKLISTS_TASK("dynamic_checklists_task"),
  DYNAMIC_TASKS_TASK("dynamic_tasks_task"),
  LOGBOOKS_INCIDENTS("logbooks_incidents"),
  LOGBOOKS_SHIFT_NOTE("logbooks_shift_note"),
  TEAM_NEWS("team_news"),
  TEAM_NOTE_ROSTER("team_note_roster"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  CommentableEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static CommentableEnum safeValueOf(String rawValue) {
    // values() yields the constants in declaration order, so an unmatched lookup makes seven
    // comparisons before returning $UNKNOWN.
    for (CommentableEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
