package com.lorsavex.connect.app.graphql.type;

/**
 * Declares an empty final class with no declared fields or methods.
 */
public final class ReservedTypeSeven {
}
