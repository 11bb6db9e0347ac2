/*
 * Maps twenty-four module strings to constants and back. rawValue gives a constant's string, and
 * safeValueOf scans every constant in declaration order, returning $UNKNOWN when none matches
 * exactly.
 */
package com.lorsavex.connect.app.graphql.type;

public enum DynamicAppModuleEnum {
  CHECKLISTS("checklists"),
  MAINTENANCE("maintenance"),
  FORMS("forms"),
  AUTOMATION("automation"),
  TASKS("tasks"),
  APPOINTMENTS("appointments"),
  STAFF("staff"),
  /**
   * The raw string is lowercase with no separator, so "shiftnotes" matches while "shiftNotes" or
   * "shift_notes" give $UNKNOWN.
   */
  SHIFTNOTES("shiftnotes"),
  DASHBOARD("dashboard"),
  APPRAISALS("appraisals"),
  VISITORS("visitors"),
  SETTINGS("settings"),
  LEAVE("leave"),
  SURVEYS("surveys"),
  ASSETS("assets"),
  CONCIERGE("concierge"),
  INCIDENTS("incidents"),
  LOST_AND_FOUND("lost_and_found"),
  SUPPLIERS("suppliers"),
  AWARDS("awards"),
  COMPULSORY_ONBOARD("compulsory_onboard"),
  HOD_DASHBOARD("hod_dashboard"),
  PAYRATES("payrates"),
  EVAC_LIST("evac_list"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  DynamicAppModuleEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static DynamicAppModuleEnum safeValueOf(String rawValue) {
    for (DynamicAppModuleEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    // Reached after all 25 comparisons fail, since $UNKNOWN's own string is tested too.
    return $UNKNOWN;
  }
}
