/*
 * Describes the schema's custom scalars to Apollo by implementing ScalarType. Each constant gives
 * the scalar's schema name through typeName and the Java class its values take through className.
 */
package com.lorsavex.connect.app.graphql.type;

import com.apollographql.apollo.api.ScalarType;

/**
 * Unlike the other enums here, it carries no raw string, no $UNKNOWN constant and no safeValueOf.
 */
public enum CustomType implements ScalarType {
  DATE {
    @Override
    public String typeName() {
      return "Date";
    }

    @Override
    public String className() {
      // All four date scalars are typed as plain java.lang.Object, so their values carry no
      // date-specific Java type here.
      return "java.lang.Object";
    }
  },
  DATETIME {
    @Override
    public String typeName() {
      return "DateTime";
    }

    @Override
    public String className() {
      return "java.lang.Object";
    }
  },
  ID {
    @Override
    public String typeName() {
      return "ID";
    }

    @Override
    public String className() {
      return "java.lang.String";
    }
  },
  ISO8601DATE {
    @Override
    public String typeName() {
      return "ISO8601Date";
    }

    @Override
    public String className() {
      return "java.lang.Object";
    }
  },
  ISO8601DATETIME {
    @Override
    public String typeName() {
      return "ISO8601DateTime";
    }

    @Override
    public String className() {
      return "java.lang.Object";
    }
  },
  UPLOAD {
    @Override
    public String typeName() {
      return "Upload";
    }

    @Override
    public String className() {
      // Upload maps to Apollo's FileUpload class rather than to a string.
      return "com.apollographql.apollo.api.FileUpload";
    }
  };
}
