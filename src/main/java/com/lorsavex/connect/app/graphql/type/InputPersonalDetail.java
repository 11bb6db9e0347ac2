/*
 * Holds a personal-detail GraphQL input object as twenty-five optional fields and writes the
 * fields that are set to an Apollo InputFieldWriter. Callers fill a Builder, whose fields all
 * start absent, and build() hands the Builder's Input wrappers to the outer object's final fields.
 * When a request is serialized, marshaller() returns a marshaller that walks the fields in
 * declaration order and writes only those whose Input is marked defined, so an unset field is left
 * out while one set to null is passed to the writer as null. Enum values go out as their raw
 * strings, nested input objects through their own marshallers, and the education list item by
 * item; equals and hashCode work on the same wrappers, with the hash cached after its first
 * computation.
 */
package com.lorsavex.connect.app.graphql.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Each field is an Input wrapper rather than a bare value, so the class can tell "not provided"
 * (absent) apart from "provided as null"; both cases give a null value, and only the defined flag
 * separates them.
 */
public final class InputPersonalDetail implements InputType
{
  /**
   * Every field here is assumed non-null. The Builder starts each one as Input.absent() and only
   * replaces it with Input.fromNullable(...) or a null-checked Input, so marshal, equals and
   * hashCode can dereference the wrappers without checks.
   */
  private final Input<String> firstName;

  private final Input<String> lastName;

  private final Input<Honorifics> honorific;

  private final Input<String> knownBy;

  /**
   * Typed as Object because the marshaller sends it through writeCustom with CustomType.DATE
   * rather than as a plain string, leaving the conversion to whatever handles that custom type.
   */
  private final Input<Object> birthday;

  private final Input<MaritalStatus> maritalStatus;

  private final Input<Gender> gender;

  private final Input<String> birthPlace;

  private final Input<String> maidenName;

  private final Input<Religion> religion;

  private final Input<String> nationality;

  private final Input<String> citizenship;

  private final Input<String> disability;

  private final Input<String> ethnicity;

  private final Input<String> ppsNumber;

  private final Input<InputAddress> address;

  private final Input<String> mobile;

  private final Input<String> homeTelephone;

  private final Input<String> personalEmail;

  private final Input<InputNumberExpiry> passport;

  private final Input<InputNumberExpiry> drivingLicense;

  private final Input<InputGnib> gnib;

  private final Input<List<InputEducation>> educations;

  private final Input<String> educationalAttainment;

  private final Input<Boolean> shareBirthdayMoment;

  /**
   * Cached result of hashCode(); transient so it is not serialized, and volatile so a value
   * published by one thread is seen by others.
   */
  private transient volatile int $hashCode;

  /**
   * Set only after $hashCode has been written, so any thread that reads true here also sees the
   * finished hash.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Package-private, so outside the package instances come from Builder.build(); no null checks
   * are done here and the non-null invariant on the fields rests on the Builder.
   */
  InputPersonalDetail(Input<String> firstName, Input<String> lastName,
      Input<Honorifics> honorific, Input<String> knownBy, Input<Object> birthday,
      Input<MaritalStatus> maritalStatus, Input<Gender> gender, Input<String> birthPlace,
      Input<String> maidenName, Input<Religion> religion, Input<String> nationality,
      Input<String> citizenship, Input<String> disability, Input<String> ethnicity,
      Input<String> ppsNumber, Input<InputAddress> address, Input<String> mobile,
      Input<String> homeTelephone, Input<String> personalEmail, Input<InputNumberExpiry> passport,
      Input<InputNumberExpiry> drivingLicense, Input<InputGnib> gnib,
      Input<List<InputEducation>> educations, Input<String> educationalAttainment,
      Input<Boolean> shareBirthdayMoment) {
    this.firstName = firstName;
    this.lastName = lastName;
    this.honorific = honorific;
    this.knownBy = knownBy;
    this.birthday = birthday;
    this.maritalStatus = maritalStatus;
    this.gender = gender;
    this.birthPlace = birthPlace;
    this.maidenName = maidenName;
    this.religion = religion;
    this.nationality = nationality;
    this.citizenship = citizenship;
    this.disability = disability;
    this.ethnicity = ethnicity;
    this.ppsNumber = ppsNumber;
    this.address = address;
    this.mobile = mobile;
    this.homeTelephone = homeTelephone;
    this.personalEmail = personalEmail;
    this.passport = passport;
    this.drivingLicense = drivingLicense;
    this.gnib = gnib;
    this.educations = educations;
    this.educationalAttainment = educationalAttainment;
    this.shareBirthdayMoment = shareBirthdayMoment;
  }

  /**
   * Getters return the wrapped value only, so an absent field and an explicit null both read as
   * null; callers that need the difference must look at the Input itself, which this class does
   * not expose.
   */
  public @Nullable String firstName() {
    return this.firstName.value;
  }

  public @Nullable String lastName() {
    return this.lastName.value;
  }

  public @Nullable Honorifics honorific() {
    return this.honorific.value;
  }

  public @Nullable String knownBy() {
    return this.knownBy.value;
  }

  /**
   * Returns whatever object was given to the Builder, with no date conversion; it is only tagged
   * as a date when marshalled.
   */
  public @Nullable Object birthday() {
    return this.birthday.value;
  }

  public @Nullable MaritalStatus maritalStatus() {
    return this.maritalStatus.value;
  }

  public @Nullable Gender gender() {
    return this.gender.value;
  }

  public @Nullable String birthPlace() {
    return this.birthPlace.value;
  }

  public @Nullable String maidenName() {
    return this.maidenName.value;
  }

  public @Nullable Religion religion() {
    return this.religion.value;
  }

  public @Nullable String nationality() {
    return this.nationality.value;
  }

  public @Nullable String citizenship() {
    return this.citizenship.value;
  }

  public @Nullable String disability() {
    return this.disability.value;
  }

  public @Nullable String ethnicity() {
    return this.ethnicity.value;
  }

  public @Nullable String ppsNumber() {
    return this.ppsNumber.value;
  }

  public @Nullable InputAddress address() {
    return this.address.value;
  }

  public @Nullable String mobile() {
    return this.mobile.value;
  }

  public @Nullable String homeTelephone() {
    return this.homeTelephone.value;
  }

  public @Nullable String personalEmail() {
    return this.personalEmail.value;
  }

  public @Nullable InputNumberExpiry passport() {
    return this.passport.value;
  }

  public @Nullable InputNumberExpiry drivingLicense() {
    return this.drivingLicense.value;
  }

  public @Nullable InputGnib gnib() {
    return this.gnib.value;
  }

  /**
   * Returns the list object held by the Input as it is; the marshaller reads this same list each
   * time it runs.
   */
  public @Nullable List<InputEducation> educations() {
    return this.educations.value;
  }

  public @Nullable String educationalAttainment() {
    return this.educationalAttainment.value;
  }

  public @Nullable Boolean shareBirthdayMoment() {
    return this.shareBirthdayMoment.value;
  }

  /**
   * Returns a new anonymous marshaller on each call. It reads the outer object's fields when
   * marshal runs rather than capturing values up front; since those fields are final, repeated
   * calls write the same field set.
   */
  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // The defined check is what omits unset fields. A field built with firstName(null) is
        // defined with a null value and reaches writeString as null, while a field never touched
        // in the Builder is skipped entirely.
        if (firstName.defined) {
          writer.writeString("firstName", firstName.value);
        }
        if (lastName.defined) {
          writer.writeString("lastName", lastName.value);
        }
        // Enums are sent as their rawValue() strings through writeString; a defined but null enum
        // becomes a null string, and that guard keeps rawValue() from being called on null.
        if (honorific.defined) {
          writer.writeString("honorific", honorific.value != null ? honorific.value.rawValue() : null);
        }
        if (knownBy.defined) {
          writer.writeString("knownBy", knownBy.value);
        }
        if (birthday.defined) {
          // Written through writeCustom with the DATE custom type, so the writer converts the
          // Object using the handling registered for that type rather than calling toString
          // itself.
          writer.writeCustom("birthday", CustomType.DATE, birthday.value != null ? birthday.value : null);
        }
        if (maritalStatus.defined) {
          writer.writeString("maritalStatus", maritalStatus.value != null ? maritalStatus.value.rawValue() : null);
        }
        if (gender.defined) {
          writer.writeString("gender", gender.value != null ? gender.value.rawValue() : null);
        }
        if (birthPlace.defined) {
          writer.writeString("birthPlace", birthPlace.value);
        }
        if (maidenName.defined) {
          writer.writeString("maidenName", maidenName.value);
        }
        if (religion.defined) {
          writer.writeString("religion", religion.value != null ? religion.value.rawValue() : null);
        }
        if (nationality.defined) {
          // Like the other ID-typed fields below, this is declared as a String but written with
          // writeCustom and CustomType.ID, so on the wire it is treated as an ID and not as a
          // plain string.
          writer.writeCustom("nationality", CustomType.ID, nationality.value != null ? nationality.value : null);
        }
        if (citizenship.defined) {
          writer.writeCustom("citizenship", CustomType.ID, citizenship.value != null ? citizenship.value : null);
        }
        if (disability.defined) {
          writer.writeCustom("disability", CustomType.ID, disability.value != null ? disability.value : null);
        }
        if (ethnicity.defined) {
          writer.writeCustom("ethnicity", CustomType.ID, ethnicity.value != null ? ethnicity.value : null);
        }
        if (ppsNumber.defined) {
          writer.writeString("ppsNumber", ppsNumber.value);
        }
        if (address.defined) {
          // Nested input objects are written by handing the writer their own marshaller, which
          // recurses into the nested type's fields; a defined null address is written as a null
          // object.
          writer.writeObject("address", address.value != null ? address.value.marshaller() : null);
        }
        if (mobile.defined) {
          writer.writeString("mobile", mobile.value);
        }
        if (homeTelephone.defined) {
          writer.writeString("homeTelephone", homeTelephone.value);
        }
        if (personalEmail.defined) {
          writer.writeString("personalEmail", personalEmail.value);
        }
        if (passport.defined) {
          writer.writeObject("passport", passport.value != null ? passport.value.marshaller() : null);
        }
        if (drivingLicense.defined) {
          writer.writeObject("drivingLicense", drivingLicense.value != null ? drivingLicense.value.marshaller() : null);
        }
        if (gnib.defined) {
          writer.writeObject("gnib", gnib.value != null ? gnib.value.marshaller() : null);
        }
        if (educations.defined) {
          // A ListWriter is created only when the list is non-null; a defined null list is passed
          // to writeList as null, and an empty list yields a ListWriter that writes no items.
          writer.writeList("educations", educations.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // Iterates educations.value lazily, when the writer calls write, so the list
              // contents at marshalling time are what get sent. Null entries are written as null
              // objects, and each non-null entry is written through its own marshaller.
              for (InputEducation _item : educations.value) {
                listItemWriter.writeObject(_item != null ? _item.marshaller() : null);
              }
            }
          } : null);
        }
        if (educationalAttainment.defined) {
          writer.writeCustom("educationalAttainment", CustomType.ID, educationalAttainment.value != null ? educationalAttainment.value : null);
        }
        if (shareBirthdayMoment.defined) {
          // The Boolean is passed through boxed, so a defined null reaches writeBoolean as null
          // and is not turned into false.
          writer.writeBoolean("shareBirthdayMoment", shareBirthdayMoment.value);
        }
      }
    };
  }

  /**
   * Two instances are equal only when all twenty-five Input wrappers are equal, which is the same
   * field set hashCode mixes, keeping the equals/hashCode contract.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // An instanceof test also rejects null, since null is never an instance, so equals(null)
    // returns false without a separate check.
    if (o instanceof InputPersonalDetail) {
      InputPersonalDetail that = (InputPersonalDetail) o;
      // Compares the Input wrappers, not just their values, and delegates each comparison to
      // Input.equals; the && chain stops at the first field that differs.
      return this.firstName.equals(that.firstName)
          && this.lastName.equals(that.lastName)
          && this.honorific.equals(that.honorific)
          && this.knownBy.equals(that.knownBy)
          && this.birthday.equals(that.birthday)
          && this.maritalStatus.equals(that.maritalStatus)
          && this.gender.equals(that.gender)
          && this.birthPlace.equals(that.birthPlace)
          && this.maidenName.equals(that.maidenName)
          && this.religion.equals(that.religion)
          && this.nationality.equals(that.nationality)
          && this.citizenship.equals(that.citizenship)
          && this.disability.equals(that.disability)
          && this.ethnicity.equals(that.ethnicity)
          && this.ppsNumber.equals(that.ppsNumber)
          && this.address.equals(that.address)
          && this.mobile.equals(that.mobile)
          && this.homeTelephone.equals(that.homeTelephone)
          && this.personalEmail.equals(that.personalEmail)
          && this.passport.equals(that.passport)
          && this.drivingLicense.equals(that.drivingLicense)
          && this.gnib.equals(that.gnib)
          && this.educations.equals(that.educations)
          && this.educationalAttainment.equals(that.educationalAttainment)
          && this.shareBirthdayMoment.equals(that.shareBirthdayMoment);
    }
    // Reached for null or any object of another type.
    return false;
  }

  /**
   * Computes the hash once and caches it, which is sound only because every field is final and so
   * cannot change after construction.
   */
  @Override
  public int hashCode() {
    // Two threads may both see false and compute the hash at the same time; this is harmless
    // because both reach the same value from the same final fields.
    if (!$hashCodeMemoized) {
      // The hash is built by multiplying the running value by 1000003 and XOR-ing in the next
      // field's hash, in declaration order, so swapping two differing fields usually changes the
      // result. Int overflow just wraps around.
      int h = 1;
      // Worked example: h starts at 1 and becomes 1000003 here; if firstName's hash were 5, the
      // next line gives 1000003 ^ 5 = 1000006, because the low three bits 011 XOR 101 become 110.
      h *= 1000003;
      h ^= firstName.hashCode();
      h *= 1000003;
      h ^= lastName.hashCode();
      h *= 1000003;
      h ^= honorific.hashCode();
      h *= 1000003;
      h ^= knownBy.hashCode();
      h *= 1000003;
      h ^= birthday.hashCode();
      h *= 1000003;
      h ^= maritalStatus.hashCode();
      h *= 1000003;
      h ^= gender.hashCode();
      h *= 1000003;
      h ^= birthPlace.hashCode();
      h *= 1000003;
      h ^= maidenName.hashCode();
      h *= 1000003;
      h ^= religion.hashCode();
      h *= 1000003;
      h ^= nationality.hashCode();
      h *= 1000003;
      h ^= citizenship.hashCode();
      h *= 1000003;
      h ^= disability.hashCode();
      h *= 1000003;
      h ^= ethnicity.hashCode();
      h *= 1000003;
      h ^= ppsNumber.hashCode();
      h *= 1000003;
      h ^= address.hashCode();
      h *= 1000003;
      h ^= mobile.hashCode();
      h *= 1000003;
      h ^= homeTelephone.hashCode();
      h *= 1000003;
      h ^= personalEmail.hashCode();
      h *= 1000003;
      h ^= passport.hashCode();
      h *= 1000003;
      h ^= drivingLicense.hashCode();
      h *= 1000003;
      h ^= gnib.hashCode();
      h *= 1000003;
      h ^= educations.hashCode();
      h *= 1000003;
      h ^= educationalAttainment.hashCode();
      h *= 1000003;
      h ^= shareBirthdayMoment.hashCode();
      // The hash must be stored before the flag is set; with the order reversed, another thread
      // could see the flag as true and return a $hashCode that was still 0.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * The only way to get a Builder from outside the package, since its constructor is
   * package-private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * A mutable, non-thread-safe collector of Input wrappers. Setters return this for chaining, a
   * later call for the same field replaces an earlier one, and build() may be called repeatedly,
   * each time creating a new instance.
   */
  public static final class Builder {
    /**
     * Absent by default, so a field the caller never sets is left out of the marshalled output
     * rather than sent as null.
     */
    private Input<String> firstName = Input.absent();

    private Input<String> lastName = Input.absent();

    private Input<Honorifics> honorific = Input.absent();

    private Input<String> knownBy = Input.absent();

    private Input<Object> birthday = Input.absent();

    private Input<MaritalStatus> maritalStatus = Input.absent();

    private Input<Gender> gender = Input.absent();

    private Input<String> birthPlace = Input.absent();

    private Input<String> maidenName = Input.absent();

    private Input<Religion> religion = Input.absent();

    private Input<String> nationality = Input.absent();

    private Input<String> citizenship = Input.absent();

    private Input<String> disability = Input.absent();

    private Input<String> ethnicity = Input.absent();

    private Input<String> ppsNumber = Input.absent();

    private Input<InputAddress> address = Input.absent();

    private Input<String> mobile = Input.absent();

    private Input<String> homeTelephone = Input.absent();

    private Input<String> personalEmail = Input.absent();

    private Input<InputNumberExpiry> passport = Input.absent();

    private Input<InputNumberExpiry> drivingLicense = Input.absent();

    private Input<InputGnib> gnib = Input.absent();

    private Input<List<InputEducation>> educations = Input.absent();

    private Input<String> educationalAttainment = Input.absent();

    private Input<Boolean> shareBirthdayMoment = Input.absent();

    /**
     * Package-private so instances are made through InputPersonalDetail.builder().
     */
    Builder() {
    }

    /**
     * Input.fromNullable always marks the field as defined, even for null, so firstName(null)
     * makes the marshaller send an explicit null instead of omitting the field.
     */
    public Builder firstName(@Nullable String firstName) {
      this.firstName = Input.fromNullable(firstName);
      return this;
    }

    /**
     * Takes a ready-made Input so callers can choose the state themselves, including passing
     * Input.absent() to undo an earlier setter. The Input itself must not be null, and
     * Utils.checkNotNull enforces this with the given message.
     */
    public Builder firstNameInput(@NotNull Input<String> firstName) {
      this.firstName = Utils.checkNotNull(firstName, "firstName == null");
      return this;
    }

    public Builder lastName(@Nullable String lastName) {
      this.lastName = Input.fromNullable(lastName);
      return this;
    }

    public Builder lastNameInput(@NotNull Input<String> lastName) {
      this.lastName = Utils.checkNotNull(lastName, "lastName == null");
      return this;
    }

    public Builder honorific(@Nullable Honorifics honorific) {
      this.honorific = Input.fromNullable(honorific);
      return this;
    }

    public Builder honorificInput(@NotNull Input<Honorifics> honorific) {
      this.honorific = Utils.checkNotNull(honorific, "honorific == null");
      return this;
    }

    public Builder knownBy(@Nullable String knownBy) {
      this.knownBy = Input.fromNullable(knownBy);
      return this;
    }

    public Builder knownByInput(@NotNull Input<String> knownBy) {
      this.knownBy = Utils.checkNotNull(knownBy, "knownBy == null");
      return this;
    }

    /**
     * Accepts any Object, so nothing at this point checks that the value fits the DATE custom
     * type; that is left to whatever handles the type during marshalling.
     */
    public Builder birthday(@Nullable Object birthday) {
      this.birthday = Input.fromNullable(birthday);
      return this;
    }

    public Builder birthdayInput(@NotNull Input<Object> birthday) {
      this.birthday = Utils.checkNotNull(birthday, "birthday == null");
      return this;
    }

    public Builder maritalStatus(@Nullable MaritalStatus maritalStatus) {
      this.maritalStatus = Input.fromNullable(maritalStatus);
      return this;
    }

    public Builder maritalStatusInput(@NotNull Input<MaritalStatus> maritalStatus) {
      this.maritalStatus = Utils.checkNotNull(maritalStatus, "maritalStatus == null");
      return this;
    }

    public Builder gender(@Nullable Gender gender) {
      this.gender = Input.fromNullable(gender);
      return this;
    }

    public Builder genderInput(@NotNull Input<Gender> gender) {
      this.gender = Utils.checkNotNull(gender, "gender == null");
      return this;
    }

    public Builder birthPlace(@Nullable String birthPlace) {
      this.birthPlace = Input.fromNullable(birthPlace);
      return this;
    }

    public Builder birthPlaceInput(@NotNull Input<String> birthPlace) {
      this.birthPlace = Utils.checkNotNull(birthPlace, "birthPlace == null");
      return this;
    }

    public Builder maidenName(@Nullable String maidenName) {
      this.maidenName = Input.fromNullable(maidenName);
      return this;
    }

    public Builder maidenNameInput(@NotNull Input<String> maidenName) {
      this.maidenName = Utils.checkNotNull(maidenName, "maidenName == null");
      return this;
    }

    public Builder religion(@Nullable Religion religion) {
      this.religion = Input.fromNullable(religion);
      return this;
    }

    public Builder religionInput(@NotNull Input<Religion> religion) {
      this.religion = Utils.checkNotNull(religion, "religion == null");
      return this;
    }

    public Builder nationality(@Nullable String nationality) {
      this.nationality = Input.fromNullable(nationality);
      return this;
    }

    public Builder nationalityInput(@NotNull Input<String> nationality) {
      this.nationality = Utils.checkNotNull(nationality, "nationality == null");
      return this;
    }

    public Builder citizenship(@Nullable String citizenship) {
      this.citizenship = Input.fromNullable(citizenship);
      return this;
    }

    public Builder citizenshipInput(@NotNull Input<String> citizenship) {
      this.citizenship = Utils.checkNotNull(citizenship, "citizenship == null");
      return this;
    }

    public Builder disability(@Nullable String disability) {
      this.disability = Input.fromNullable(disability);
      return this;
    }

    public Builder disabilityInput(@NotNull Input<String> disability) {
      this.disability = Utils.checkNotNull(disability, "disability == null");
      return this;
    }

    public Builder ethnicity(@Nullable String ethnicity) {
      this.ethnicity = Input.fromNullable(ethnicity);
      return this;
    }

    public Builder ethnicityInput(@NotNull Input<String> ethnicity) {
      this.ethnicity = Utils.checkNotNull(ethnicity, "ethnicity == null");
      return this;
    }

    public Builder ppsNumber(@Nullable String ppsNumber) {
      this.ppsNumber = Input.fromNullable(ppsNumber);
      return this;
    }

    public Builder ppsNumberInput(@NotNull Input<String> ppsNumber) {
      this.ppsNumber = Utils.checkNotNull(ppsNumber, "ppsNumber == null");
      return this;
    }

    public Builder address(@Nullable InputAddress address) {
      this.address = Input.fromNullable(address);
      return this;
    }

    public Builder addressInput(@NotNull Input<InputAddress> address) {
      this.address = Utils.checkNotNull(address, "address == null");
      return this;
    }

    public Builder mobile(@Nullable String mobile) {
      this.mobile = Input.fromNullable(mobile);
      return this;
    }

    public Builder mobileInput(@NotNull Input<String> mobile) {
      this.mobile = Utils.checkNotNull(mobile, "mobile == null");
      return this;
    }

    public Builder homeTelephone(@Nullable String homeTelephone) {
      this.homeTelephone = Input.fromNullable(homeTelephone);
      return this;
    }

    public Builder homeTelephoneInput(@NotNull Input<String> homeTelephone) {
      this.homeTelephone = Utils.checkNotNull(homeTelephone, "homeTelephone == null");
      return this;
    }

    public Builder personalEmail(@Nullable String personalEmail) {
      this.personalEmail = Input.fromNullable(personalEmail);
      return this;
    }

    public Builder personalEmailInput(@NotNull Input<String> personalEmail) {
      this.personalEmail = Utils.checkNotNull(personalEmail, "personalEmail == null");
      return this;
    }

    public Builder passport(@Nullable InputNumberExpiry passport) {
      this.passport = Input.fromNullable(passport);
      return this;
    }

    public Builder passportInput(@NotNull Input<InputNumberExpiry> passport) {
      this.passport = Utils.checkNotNull(passport, "passport == null");
      return this;
    }

    public Builder drivingLicense(@Nullable InputNumberExpiry drivingLicense) {
      this.drivingLicense = Input.fromNullable(drivingLicense);
      return this;
    }

    public Builder drivingLicenseInput(@NotNull Input<InputNumberExpiry> drivingLicense) {
      this.drivingLicense = Utils.checkNotNull(drivingLicense, "drivingLicense == null");
      return this;
    }

    public Builder gnib(@Nullable InputGnib gnib) {
      this.gnib = Input.fromNullable(gnib);
      return this;
    }

    public Builder gnibInput(@NotNull Input<InputGnib> gnib) {
      this.gnib = Utils.checkNotNull(gnib, "gnib == null");
      return this;
    }

    /**
     * Stores the caller's list reference inside the Input; the list is only read when the
     * marshaller runs, so it must still hold the wanted entries at that point.
     */
    public Builder educations(@Nullable List<InputEducation> educations) {
      this.educations = Input.fromNullable(educations);
      return this;
    }

    /**
     * Same null guard as the other Input setters; a non-null Input that wraps a null list is still
     * accepted and is written as a null list.
     */
    public Builder educationsInput(@NotNull Input<List<InputEducation>> educations) {
      this.educations = Utils.checkNotNull(educations, "educations == null");
      return this;
    }

    public Builder educationalAttainment(@Nullable String educationalAttainment) {
      this.educationalAttainment = Input.fromNullable(educationalAttainment);
      return this;
    }

    public Builder educationalAttainmentInput(@NotNull Input<String> educationalAttainment) {
      this.educationalAttainment = Utils.checkNotNull(educationalAttainment, "educationalAttainment == null");
      return this;
    }

    public Builder shareBirthdayMoment(@Nullable Boolean shareBirthdayMoment) {
      this.shareBirthdayMoment = Input.fromNullable(shareBirthdayMoment);
      return this;
    }

    public Builder shareBirthdayMomentInput(@NotNull Input<Boolean> shareBirthdayMoment) {
      this.shareBirthdayMoment = Utils.checkNotNull(shareBirthdayMoment, "shareBirthdayMoment == null");
      return this;
    }

    /**
     * Passes the current wrappers in the constructor's parameter order, which matches the field
     * declaration order. Because the Input objects are shared rather than rebuilt, instances built
     * one after another from the same Builder hold the same wrappers for any field not changed in
     * between.
     */
    public InputPersonalDetail build() {
      return new InputPersonalDetail(firstName, lastName, honorific, knownBy, birthday, maritalStatus, gender, birthPlace, maidenName, religion, nationality, citizenship, disability, ethnicity, ppsNumber, address, mobile, homeTelephone, personalEmail, passport, drivingLicense, gnib, educations, educationalAttainment, shareBirthdayMoment);
    }
  }
}
