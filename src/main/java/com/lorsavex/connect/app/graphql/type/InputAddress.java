/*
 * Holds an address as an immutable GraphQL input value and turns it into request fields. Each of
 * its ten string fields is an Apollo Input, which records whether the caller set the field at all,
 * as well as its value. The Builder starts every field absent, and its setters replace fields one
 * at a time. build() hands the ten Inputs to the constructor, the getters unwrap each one to its
 * value or null, and marshaller() writes only the fields that were set. equals and a cached
 * hashCode cover all ten Inputs.
 */
package com.lorsavex.connect.app.graphql.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InputAddress implements InputType {
  private final Input<String> country;

  private final Input<String> county;

  private final Input<String> id;

  private final Input<String> line1;

  private final Input<String> line2;

  private final Input<String> line3;

  private final Input<String> line4;

  private final Input<String> line5;

  private final Input<String> postcode;

  private final Input<String> eircode;

  /**
   * Set once the hash below has been computed; transient keeps both cache fields out of Java
   * serialization, so a deserialized copy recomputes its hash.
   */
  private transient volatile boolean $hashCodeMemoized;

  private transient volatile int $hashCode;

  /**
   * Package-private, so callers build instances through builder(). The arguments are stored as
   * given, with no null checks. Builder only passes non-null Inputs, because each of its fields
   * starts absent and its Input setters reject null.
   */
  InputAddress(Input<String> country, Input<String> county, Input<String> id, Input<String> line1,
      Input<String> line2, Input<String> line3, Input<String> line4, Input<String> line5,
      Input<String> postcode, Input<String> eircode) {
    this.country = country;
    this.county = county;
    this.id = id;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.postcode = postcode;
    this.eircode = eircode;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns null both when country was never set and when it was set to null; only the marshaller
   * reads the defined flag that tells these two cases apart.
   */
  public @Nullable String country() {
    return this.country.value;
  }

  public @Nullable String county() {
    return this.county.value;
  }

  public @Nullable String eircode() {
    return this.eircode.value;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (o instanceof InputAddress) {
      InputAddress that = (InputAddress) o;
      // Fields are compared in declaration order using each Input's own equals, and every one of
      // the ten must match.
      return this.country.equals(that.country)
       && this.county.equals(that.county)
       && this.id.equals(that.id)
       && this.line1.equals(that.line1)
       && this.line2.equals(that.line2)
       && this.line3.equals(that.line3)
       && this.line4.equals(that.line4)
       && this.line5.equals(that.line5)
       && this.postcode.equals(that.postcode)
       && this.eircode.equals(that.eircode);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Concurrent first calls may each compute the hash, but they all read the same final fields.
    if (!$hashCodeMemoized) {
      int h = 1;
      // Each step multiplies by 1000003 and then XORs in the next field's hash, so field order
      // changes the result. For example, h is 1000003 after this line and 1000003 ^
      // country.hashCode() after the next.
      h *= 1000003;
      h ^= country.hashCode();
      h *= 1000003;
      h ^= county.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= line1.hashCode();
      h *= 1000003;
      h ^= line2.hashCode();
      h *= 1000003;
      h ^= line3.hashCode();
      h *= 1000003;
      h ^= line4.hashCode();
      h *= 1000003;
      h ^= line5.hashCode();
      h *= 1000003;
      h ^= postcode.hashCode();
      h *= 1000003;
      h ^= eircode.hashCode();
      // The value is stored before the flag is set; both are volatile, so a thread that reads the
      // flag as true also reads this value.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public @Nullable String id() {
    return this.id.value;
  }

  public @Nullable String line1() {
    return this.line1.value;
  }

  public @Nullable String line2() {
    return this.line2.value;
  }

  public @Nullable String line3() {
    return this.line3.value;
  }

  public @Nullable String line4() {
    return this.line4.value;
  }

  public @Nullable String line5() {
    return this.line5.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    // A new anonymous marshaller is returned on each call, and it reads the outer instance's
    // fields when marshal runs.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // A field is written only when its Input is defined. An absent field is left out of the
        // request entirely, while one that was set to null is passed to the writer with a null
        // value.
        if (country.defined) {
          // country, county and id are written through writeCustom with the ID custom type; the
          // other seven fields go through writeString.
          writer.writeCustom("country", CustomType.ID, country.value != null ? country.value : null);
        }
        if (county.defined) {
          writer.writeCustom("county", CustomType.ID, county.value != null ? county.value : null);
        }
        if (id.defined) {
          writer.writeCustom("id", CustomType.ID, id.value != null ? id.value : null);
        }
        if (line1.defined) {
          writer.writeString("line1", line1.value);
        }
        if (line2.defined) {
          writer.writeString("line2", line2.value);
        }
        if (line3.defined) {
          writer.writeString("line3", line3.value);
        }
        if (line4.defined) {
          writer.writeString("line4", line4.value);
        }
        if (line5.defined) {
          writer.writeString("line5", line5.value);
        }
        if (postcode.defined) {
          writer.writeString("postcode", postcode.value);
        }
        if (eircode.defined) {
          writer.writeString("eircode", eircode.value);
        }
      }
    };
  }

  public @Nullable String postcode() {
    return this.postcode.value;
  }

  /**
   * Mutable builder. Each field has two setters. The plain setter wraps a nullable value with
   * Input.fromNullable, which marks the field defined even when the value is null. The Input
   * setter stores the Input as given, so passing Input.absent() unsets a field again.
   */
  public static final class Builder {
    /**
     * Every field starts absent, so build() with no setter calls yields an address whose
     * marshaller writes nothing.
     */
    private Input<String> country = Input.absent();

    private Input<String> county = Input.absent();

    private Input<String> id = Input.absent();

    private Input<String> line1 = Input.absent();

    private Input<String> line2 = Input.absent();

    private Input<String> line3 = Input.absent();

    private Input<String> line4 = Input.absent();

    private Input<String> line5 = Input.absent();

    private Input<String> postcode = Input.absent();

    private Input<String> eircode = Input.absent();

    /**
     * Package-private; obtain instances through InputAddress.builder().
     */
    Builder() {
    }

    public Builder country(@Nullable String country) {
      // Example: country(null) makes the field defined with a null value, so the marshaller writes
      // it as null instead of leaving it out.
      this.country = Input.fromNullable(country);
      return this;
    }

    public Builder countryInput(@NotNull Input<String> country) {
      // A null Input fails with the message "country == null", but an Input whose value is null is
      // accepted.
      this.country = Utils.checkNotNull(country, "country == null");
      return this;
    }

    public Builder county(@Nullable String county) {
      this.county = Input.fromNullable(county);
      return this;
    }

    public Builder countyInput(@NotNull Input<String> county) {
      this.county = Utils.checkNotNull(county, "county == null");
      return this;
    }

    public Builder eircode(@Nullable String eircode) {
      this.eircode = Input.fromNullable(eircode);
      return this;
    }

    public Builder eircodeInput(@NotNull Input<String> eircode) {
      this.eircode = Utils.checkNotNull(eircode, "eircode == null");
      return this;
    }

    public Builder id(@Nullable String id) {
      this.id = Input.fromNullable(id);
      return this;
    }

    public Builder idInput(@NotNull Input<String> id) {
      this.id = Utils.checkNotNull(id, "id == null");
      return this;
    }

    public Builder line1(@Nullable String line1) {
      this.line1 = Input.fromNullable(line1);
      return this;
    }

    public Builder line1Input(@NotNull Input<String> line1) {
      this.line1 = Utils.checkNotNull(line1, "line1 == null");
      return this;
    }

    public Builder line2(@Nullable String line2) {
      this.line2 = Input.fromNullable(line2);
      return this;
    }

    public Builder line2Input(@NotNull Input<String> line2) {
      this.line2 = Utils.checkNotNull(line2, "line2 == null");
      return this;
    }

    public Builder line3(@Nullable String line3) {
      this.line3 = Input.fromNullable(line3);
      return this;
    }

    public Builder line3Input(@NotNull Input<String> line3) {
      this.line3 = Utils.checkNotNull(line3, "line3 == null");
      return this;
    }

    public Builder line4(@Nullable String line4) {
      this.line4 = Input.fromNullable(line4);
      return this;
    }

    public Builder line4Input(@NotNull Input<String> line4) {
      this.line4 = Utils.checkNotNull(line4, "line4 == null");
      return this;
    }

    public Builder line5(@Nullable String line5) {
      this.line5 = Input.fromNullable(line5);
      return this;
    }

    public Builder line5Input(@NotNull Input<String> line5) {
      this.line5 = Utils.checkNotNull(line5, "line5 == null");
      return this;
    }

    public Builder postcode(@Nullable String postcode) {
      this.postcode = Input.fromNullable(postcode);
      return this;
    }

    public Builder postcodeInput(@NotNull Input<String> postcode) {
      this.postcode = Utils.checkNotNull(postcode, "postcode == null");
      return this;
    }

    /**
     * Each call makes a new instance from the current fields, so the builder can be changed and
     * built again. No field is required.
     */
    public InputAddress build() {
      return new InputAddress(country, county, id, line1, line2, line3, line4, line5, postcode, eircode);
    }
  }
}
