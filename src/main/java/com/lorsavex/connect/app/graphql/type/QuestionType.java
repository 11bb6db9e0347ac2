/*
 * Converts question-type strings to constants and back. rawValue returns the string each constant
 * was built with.
 */
package com.lorsavex.connect.app.graphql.type;

public enum QuestionType {
  QT_0("QT_0"),

  QT_1("QT_1"),

  QT_2("QT_2"),

  QT_3("QT_3"),

  QT_4("QT_4"),

  QT_5("QT_5"),

  QT_6("QT_6"),

  QT_7("QT_7"),

  QT_8("QT_8"),

  QT_9("QT_9"),

  QT_10("QT_10"),

  QT_11("QT_11"),

  QT_12("QT_12"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  QuestionType(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * The comparison is case-sensitive and does not trim, so "qt_0" or " QT_0" returns $UNKNOWN,
   * while "QT_0" returns QT_0.
   */
  public static QuestionType safeValueOf(String rawValue) {
    for (QuestionType enumValue : values()) {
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
