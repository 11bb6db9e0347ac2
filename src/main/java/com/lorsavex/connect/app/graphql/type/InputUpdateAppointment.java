/*
 * Builds the variables object for a GraphQL appointment update, where only the id is required and
 * every other field can be left out, set to a value or set to an explicit null. Callers fill a
 * Builder, call build(), and hand the result to an Apollo operation, which calls marshaller() to
 * write the fields through an InputFieldWriter. Each optional field is held in an Apollo Input
 * wrapper whose defined flag decides whether the field is written at all. The getters unwrap those
 * values for reading, while equals and hashCode work on the wrappers.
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
 * Instances are immutable once built, because every field is final and the constructor is
 * package-private, so code outside this package creates them only through builder().
 */
public final class InputUpdateAppointment implements InputType {
  /**
   * The only field not wrapped in Input; build() rejects a null id, so marshal() always writes it.
   */
  private final @NotNull String id;

  /**
   * Each Input field is absent unless a setter was called; an absent field is skipped by
   * marshal(), while a defined field holding null is written as null.
   */
  private final Input<String> hotel;

  private final Input<String> staff;

  private final Input<String> contact;

  private final Input<String> company;

  /**
   * Written as a list of ID custom scalars, one per string, in list order.
   */
  private final Input<List<String>> staffAttendees;

  private final Input<String> prospect;

  private final Input<String> meetingReason;

  private final Input<String> appointmentType;

  private final Input<String> appointmentSubtype;

  private final Input<String> title;

  private final Input<String> location;

  /**
   * Nested input object; when defined and non-null it is written through its own marshaller, so
   * start and end each appear as a sub-object.
   */
  private final Input<InputDateTimeWithZone> start;

  private final Input<InputDateTimeWithZone> end;

  private final Input<String> notes;

  private final Input<List<InputPreparedAttachment>> attachments;

  private final Input<String> color;

  private final Input<Boolean> isPrivate;

  private final Input<Boolean> allDay;

  private final Input<List<String>> dynamicTasks;

  /**
   * Sent as the enum's raw string value, not as the Java constant name.
   */
  private final Input<DynamicAppEnum> app;

  private final Input<Boolean> sendsInvitations;

  /**
   * Set only after $hashCode holds the finished value, so a reader that sees true also reads the
   * computed hash; both fields are transient so the cache is not serialized.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Cached result of hashCode(); meaningful only while $hashCodeMemoized is true.
   */
  private transient volatile int $hashCode;

  /**
   * Stores the wrappers as given without checks; Builder.build() supplies non-null Inputs (absent
   * by default) and has already checked id.
   */
  InputUpdateAppointment(@NotNull String id, Input<String> hotel, Input<String> staff,
      Input<String> contact, Input<String> company, Input<List<String>> staffAttendees,
      Input<String> prospect, Input<String> meetingReason, Input<String> appointmentType,
      Input<String> appointmentSubtype, Input<String> title, Input<String> location,
      Input<InputDateTimeWithZone> start, Input<InputDateTimeWithZone> end, Input<String> notes,
      Input<List<InputPreparedAttachment>> attachments, Input<String> color, Input<Boolean> isPrivate,
      Input<Boolean> allDay, Input<List<String>> dynamicTasks, Input<DynamicAppEnum> app,
      Input<Boolean> sendsInvitations) {
    this.id = id;
    this.hotel = hotel;
    this.staff = staff;
    this.contact = contact;
    this.company = company;
    this.staffAttendees = staffAttendees;
    this.prospect = prospect;
    this.meetingReason = meetingReason;
    this.appointmentType = appointmentType;
    this.appointmentSubtype = appointmentSubtype;
    this.title = title;
    this.location = location;
    this.start = start;
    this.end = end;
    this.notes = notes;
    this.attachments = attachments;
    this.color = color;
    this.isPrivate = isPrivate;
    this.allDay = allDay;
    this.dynamicTasks = dynamicTasks;
    this.app = app;
    this.sendsInvitations = sendsInvitations;
  }

  public @NotNull String id() {
    return this.id;
  }

  /**
   * Returns the unwrapped value, so a field that was never set and one set to null both read as
   * null here; only the marshaller and equals see the difference.
   */
  public @Nullable String hotel() {
    return this.hotel.value;
  }

  public @Nullable String staff() {
    return this.staff.value;
  }

  public @Nullable String contact() {
    return this.contact.value;
  }

  public @Nullable String company() {
    return this.company.value;
  }

  /**
   * The list is returned as it was passed to the builder, without a copy.
   */
  public @Nullable List<String> staffAttendees() {
    return this.staffAttendees.value;
  }

  public @Nullable String prospect() {
    return this.prospect.value;
  }

  public @Nullable String meetingReason() {
    return this.meetingReason.value;
  }

  public @Nullable String appointmentType() {
    return this.appointmentType.value;
  }

  public @Nullable String appointmentSubtype() {
    return this.appointmentSubtype.value;
  }

  public @Nullable String title() {
    return this.title.value;
  }

  public @Nullable String location() {
    return this.location.value;
  }

  public @Nullable InputDateTimeWithZone start() {
    return this.start.value;
  }

  public @Nullable InputDateTimeWithZone end() {
    return this.end.value;
  }

  public @Nullable String notes() {
    return this.notes.value;
  }

  public @Nullable List<InputPreparedAttachment> attachments() {
    return this.attachments.value;
  }

  public @Nullable String color() {
    return this.color.value;
  }

  public @Nullable Boolean isPrivate() {
    return this.isPrivate.value;
  }

  public @Nullable Boolean allDay() {
    return this.allDay.value;
  }

  public @Nullable List<String> dynamicTasks() {
    return this.dynamicTasks.value;
  }

  public @Nullable DynamicAppEnum app() {
    return this.app.value;
  }

  public @Nullable Boolean sendsInvitations() {
    return this.sendsInvitations.value;
  }

  /**
   * Returns a fresh marshaller on each call; it reads this object's final fields when marshal
   * runs, so it can be called any number of times with the same output.
   */
  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // The id is always written first and as the ID custom scalar, whatever the other fields
        // hold.
        writer.writeCustom("id", CustomType.ID, id);
        // The defined check is what separates "leave unchanged on the wire" from "send null": with
        // hotel never set nothing is written, with hotel(null) the key is written with a null
        // value.
        if (hotel.defined) {
          writer.writeCustom("hotel", CustomType.ID, hotel.value != null ? hotel.value : null);
        }
        if (staff.defined) {
          writer.writeCustom("staff", CustomType.ID, staff.value != null ? staff.value : null);
        }
        if (contact.defined) {
          writer.writeCustom("contact", CustomType.ID, contact.value != null ? contact.value : null);
        }
        if (company.defined) {
          writer.writeCustom("company", CustomType.ID, company.value != null ? company.value : null);
        }
        if (staffAttendees.defined) {
          // A null list writes the field as null; a non-null list gets a ListWriter that the
          // writer calls back to emit each element.
          writer.writeList("staffAttendees", staffAttendees.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // Iterates the list at write time, so an empty list produces an empty array and a
              // null element is passed to writeCustom as null.
              for (String $item : staffAttendees.value) {
                listItemWriter.writeCustom(CustomType.ID, $item);
              }
            }
          } : null);
        }
        if (prospect.defined) {
          writer.writeCustom("prospect", CustomType.ID, prospect.value != null ? prospect.value : null);
        }
        if (meetingReason.defined) {
          writer.writeCustom("meetingReason", CustomType.ID, meetingReason.value != null ? meetingReason.value : null);
        }
        if (appointmentType.defined) {
          writer.writeCustom("appointmentType", CustomType.ID, appointmentType.value != null ? appointmentType.value : null);
        }
        if (appointmentSubtype.defined) {
          writer.writeCustom("appointmentSubtype", CustomType.ID, appointmentSubtype.value != null ? appointmentSubtype.value : null);
        }
        // Plain strings such as title, location, notes and color go through writeString rather
        // than the ID custom scalar used for the reference fields above.
        if (title.defined) {
          writer.writeString("title", title.value);
        }
        if (location.defined) {
          writer.writeString("location", location.value);
        }
        if (start.defined) {
          // The nested object is serialized through its own marshaller; a defined null start
          // writes the key as null instead of an object.
          writer.writeObject("start", start.value != null ? start.value.marshaller() : null);
        }
        if (end.defined) {
          writer.writeObject("end", end.value != null ? end.value.marshaller() : null);
        }
        if (notes.defined) {
          writer.writeString("notes", notes.value);
        }
        if (attachments.defined) {
          // Same pattern as staffAttendees, but each element is a nested object written through
          // its own marshaller.
          writer.writeList("attachments", attachments.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (InputPreparedAttachment $item : attachments.value) {
                // A null element in the list is written as a null entry rather than being skipped.
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
              }
            }
          } : null);
        }
        if (color.defined) {
          writer.writeString("color", color.value);
        }
        // The boolean fields pass the boxed value through, so a defined null is written as null,
        // not false.
        if (isPrivate.defined) {
          writer.writeBoolean("isPrivate", isPrivate.value);
        }
        if (allDay.defined) {
          writer.writeBoolean("allDay", allDay.value);
        }
        if (dynamicTasks.defined) {
          writer.writeList("dynamicTasks", dynamicTasks.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : dynamicTasks.value) {
                listItemWriter.writeCustom(CustomType.ID, $item);
              }
            }
          } : null);
        }
        if (app.defined) {
          // Converts the enum to its raw value; a defined null app is written as null.
          writer.writeString("app", app.value != null ? app.value.rawValue() : null);
        }
        if (sendsInvitations.defined) {
          writer.writeBoolean("sendsInvitations", sendsInvitations.value);
        }
      }
    };
  }

  /**
   * Starts with id unset and every optional field absent; id must be set before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Compares all twenty-two fields, the id by String equality and the rest as Input wrappers
   * rather than as the unwrapped getter values.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InputUpdateAppointment) {
      InputUpdateAppointment that = (InputUpdateAppointment) o;
      // Fields are compared in declaration order and the chain stops at the first mismatch.
      return this.id.equals(that.id)
       && this.hotel.equals(that.hotel)
       && this.staff.equals(that.staff)
       && this.contact.equals(that.contact)
       && this.company.equals(that.company)
       && this.staffAttendees.equals(that.staffAttendees)
       && this.prospect.equals(that.prospect)
       && this.meetingReason.equals(that.meetingReason)
       && this.appointmentType.equals(that.appointmentType)
       && this.appointmentSubtype.equals(that.appointmentSubtype)
       && this.title.equals(that.title)
       && this.location.equals(that.location)
       && this.start.equals(that.start)
       && this.end.equals(that.end)
       && this.notes.equals(that.notes)
       && this.attachments.equals(that.attachments)
       && this.color.equals(that.color)
       && this.isPrivate.equals(that.isPrivate)
       && this.allDay.equals(that.allDay)
       && this.dynamicTasks.equals(that.dynamicTasks)
       && this.app.equals(that.app)
       && this.sendsInvitations.equals(that.sendsInvitations);
    }
    return false;
  }

  /**
   * Computes the hash at most once per instance and then returns the cached value; the result
   * depends on every field and on their order.
   */
  @Override
  public int hashCode() {
    // If two threads race here each computes the same value from the same final fields, so the
    // later write changes nothing.
    if (!$hashCodeMemoized) {
      int h = 1;
      // Each step multiplies by 1000003 and XORs in the next field's hash, with int overflow
      // wrapping silently; for example the first step turns h = 1 into 1000003 before XORing in
      // id.hashCode(), so swapping two fields generally changes the result.
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= hotel.hashCode();
      h *= 1000003;
      h ^= staff.hashCode();
      h *= 1000003;
      h ^= contact.hashCode();
      h *= 1000003;
      h ^= company.hashCode();
      h *= 1000003;
      h ^= staffAttendees.hashCode();
      h *= 1000003;
      h ^= prospect.hashCode();
      h *= 1000003;
      h ^= meetingReason.hashCode();
      h *= 1000003;
      h ^= appointmentType.hashCode();
      h *= 1000003;
      h ^= appointmentSubtype.hashCode();
      h *= 1000003;
      h ^= title.hashCode();
      h *= 1000003;
      h ^= location.hashCode();
      h *= 1000003;
      h ^= start.hashCode();
      h *= 1000003;
      h ^= end.hashCode();
      h *= 1000003;
      h ^= notes.hashCode();
      h *= 1000003;
      h ^= attachments.hashCode();
      h *= 1000003;
      h ^= color.hashCode();
      h *= 1000003;
      h ^= isPrivate.hashCode();
      h *= 1000003;
      h ^= allDay.hashCode();
      h *= 1000003;
      h ^= dynamicTasks.hashCode();
      h *= 1000003;
      h ^= app.hashCode();
      h *= 1000003;
      h ^= sendsInvitations.hashCode();
      // The value is stored before the flag is raised, so no reader sees the flag true with a
      // stale hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Mutable and not synchronized; each setter replaces the stored value and returns the same
   * builder for chaining, and a later call for a field overrides an earlier one.
   */
  public static final class Builder {
    /**
     * Starts null and has no default; build() fails until id(...) is called with a non-null value.
     */
    private @NotNull String id;

    /**
     * Every optional field starts as Input.absent(), so fields the caller never touches are left
     * out of the marshalled output.
     */
    private Input<String> hotel = Input.absent();

    private Input<String> staff = Input.absent();

    private Input<String> contact = Input.absent();

    private Input<String> company = Input.absent();

    private Input<List<String>> staffAttendees = Input.absent();

    private Input<String> prospect = Input.absent();

    private Input<String> meetingReason = Input.absent();

    private Input<String> appointmentType = Input.absent();

    private Input<String> appointmentSubtype = Input.absent();

    private Input<String> title = Input.absent();

    private Input<String> location = Input.absent();

    private Input<InputDateTimeWithZone> start = Input.absent();

    private Input<InputDateTimeWithZone> end = Input.absent();

    private Input<String> notes = Input.absent();

    private Input<List<InputPreparedAttachment>> attachments = Input.absent();

    private Input<String> color = Input.absent();

    private Input<Boolean> isPrivate = Input.absent();

    private Input<Boolean> allDay = Input.absent();

    private Input<List<String>> dynamicTasks = Input.absent();

    private Input<DynamicAppEnum> app = Input.absent();

    private Input<Boolean> sendsInvitations = Input.absent();

    Builder() {
    }

    /**
     * No null check here; a null id is caught only when build() runs.
     */
    public Builder id(@NotNull String id) {
      this.id = id;
      return this;
    }

    /**
     * Input.fromNullable marks the field defined even when the argument is null, so hotel(null)
     * sends an explicit null rather than omitting the field.
     */
    public Builder hotel(@Nullable String hotel) {
      this.hotel = Input.fromNullable(hotel);
      return this;
    }

    /**
     * Takes the wrapper directly, which lets a caller pass Input.absent() to undo an earlier
     * hotel(...) call; a null wrapper is rejected immediately with the message "hotel == null".
     */
    public Builder hotelInput(@NotNull Input<String> hotel) {
      this.hotel = Utils.checkNotNull(hotel, "hotel == null");
      return this;
    }

    public Builder staff(@Nullable String staff) {
      this.staff = Input.fromNullable(staff);
      return this;
    }

    public Builder staffInput(@NotNull Input<String> staff) {
      this.staff = Utils.checkNotNull(staff, "staff == null");
      return this;
    }

    public Builder contact(@Nullable String contact) {
      this.contact = Input.fromNullable(contact);
      return this;
    }

    public Builder contactInput(@NotNull Input<String> contact) {
      this.contact = Utils.checkNotNull(contact, "contact == null");
      return this;
    }

    public Builder company(@Nullable String company) {
      this.company = Input.fromNullable(company);
      return this;
    }

    public Builder companyInput(@NotNull Input<String> company) {
      this.company = Utils.checkNotNull(company, "company == null");
      return this;
    }

    /**
     * Stores the caller's list itself, so changes to that list before marshalling show up in what
     * is written.
     */
    public Builder staffAttendees(@Nullable List<String> staffAttendees) {
      this.staffAttendees = Input.fromNullable(staffAttendees);
      return this;
    }

    public Builder staffAttendeesInput(@NotNull Input<List<String>> staffAttendees) {
      this.staffAttendees = Utils.checkNotNull(staffAttendees, "staffAttendees == null");
      return this;
    }

    public Builder prospect(@Nullable String prospect) {
      this.prospect = Input.fromNullable(prospect);
      return this;
    }

    public Builder prospectInput(@NotNull Input<String> prospect) {
      this.prospect = Utils.checkNotNull(prospect, "prospect == null");
      return this;
    }

    public Builder meetingReason(@Nullable String meetingReason) {
      this.meetingReason = Input.fromNullable(meetingReason);
      return this;
    }

    public Builder meetingReasonInput(@NotNull Input<String> meetingReason) {
      this.meetingReason = Utils.checkNotNull(meetingReason, "meetingReason == null");
      return this;
    }

    public Builder appointmentType(@Nullable String appointmentType) {
      this.appointmentType = Input.fromNullable(appointmentType);
      return this;
    }

    public Builder appointmentTypeInput(@NotNull Input<String> appointmentType) {
      this.appointmentType = Utils.checkNotNull(appointmentType, "appointmentType == null");
      return this;
    }

    public Builder appointmentSubtype(@Nullable String appointmentSubtype) {
      this.appointmentSubtype = Input.fromNullable(appointmentSubtype);
      return this;
    }

    public Builder appointmentSubtypeInput(@NotNull Input<String> appointmentSubtype) {
      this.appointmentSubtype = Utils.checkNotNull(appointmentSubtype, "appointmentSubtype == null");
      return this;
    }

    public Builder title(@Nullable String title) {
      this.title = Input.fromNullable(title);
      return this;
    }

    public Builder titleInput(@NotNull Input<String> title) {
      this.title = Utils.checkNotNull(title, "title == null");
      return this;
    }

    public Builder location(@Nullable String location) {
      this.location = Input.fromNullable(location);
      return this;
    }

    public Builder locationInput(@NotNull Input<String> location) {
      this.location = Utils.checkNotNull(location, "location == null");
      return this;
    }

    /**
     * Passing null here sends start as an explicit null; to leave start out entirely use
     * startInput(Input.absent()) or never set it.
     */
    public Builder start(@Nullable InputDateTimeWithZone start) {
      this.start = Input.fromNullable(start);
      return this;
    }

    public Builder startInput(@NotNull Input<InputDateTimeWithZone> start) {
      this.start = Utils.checkNotNull(start, "start == null");
      return this;
    }

    public Builder end(@Nullable InputDateTimeWithZone end) {
      this.end = Input.fromNullable(end);
      return this;
    }

    public Builder endInput(@NotNull Input<InputDateTimeWithZone> end) {
      this.end = Utils.checkNotNull(end, "end == null");
      return this;
    }

    public Builder notes(@Nullable String notes) {
      this.notes = Input.fromNullable(notes);
      return this;
    }

    public Builder notesInput(@NotNull Input<String> notes) {
      this.notes = Utils.checkNotNull(notes, "notes == null");
      return this;
    }

    /**
     * As with staffAttendees the list is held by reference; null elements inside it are written as
     * null entries.
     */
    public Builder attachments(@Nullable List<InputPreparedAttachment> attachments) {
      this.attachments = Input.fromNullable(attachments);
      return this;
    }

    public Builder attachmentsInput(@NotNull Input<List<InputPreparedAttachment>> attachments) {
      this.attachments = Utils.checkNotNull(attachments, "attachments == null");
      return this;
    }

    public Builder color(@Nullable String color) {
      this.color = Input.fromNullable(color);
      return this;
    }

    public Builder colorInput(@NotNull Input<String> color) {
      this.color = Utils.checkNotNull(color, "color == null");
      return this;
    }

    public Builder isPrivate(@Nullable Boolean isPrivate) {
      this.isPrivate = Input.fromNullable(isPrivate);
      return this;
    }

    public Builder isPrivateInput(@NotNull Input<Boolean> isPrivate) {
      this.isPrivate = Utils.checkNotNull(isPrivate, "isPrivate == null");
      return this;
    }

    public Builder allDay(@Nullable Boolean allDay) {
      this.allDay = Input.fromNullable(allDay);
      return this;
    }

    public Builder allDayInput(@NotNull Input<Boolean> allDay) {
      this.allDay = Utils.checkNotNull(allDay, "allDay == null");
      return this;
    }

    public Builder dynamicTasks(@Nullable List<String> dynamicTasks) {
      this.dynamicTasks = Input.fromNullable(dynamicTasks);
      return this;
    }

    public Builder dynamicTasksInput(@NotNull Input<List<String>> dynamicTasks) {
      this.dynamicTasks = Utils.checkNotNull(dynamicTasks, "dynamicTasks == null");
      return this;
    }

    /**
     * The enum is kept as given and converted to its raw value only when marshalled.
     */
    public Builder app(@Nullable DynamicAppEnum app) {
      this.app = Input.fromNullable(app);
      return this;
    }

    public Builder appInput(@NotNull Input<DynamicAppEnum> app) {
      this.app = Utils.checkNotNull(app, "app == null");
      return this;
    }

    /**
     * Like the other boolean setters, a null argument is sent as null, not as false.
     */
    public Builder sendsInvitations(@Nullable Boolean sendsInvitations) {
      this.sendsInvitations = Input.fromNullable(sendsInvitations);
      return this;
    }

    public Builder sendsInvitationsInput(@NotNull Input<Boolean> sendsInvitations) {
      this.sendsInvitations = Utils.checkNotNull(sendsInvitations, "sendsInvitations == null");
      return this;
    }

    /**
     * Validates only the required id; all optional fields are already non-null wrappers because of
     * their absent defaults and the checks in the Input setters.
     */
    public InputUpdateAppointment build() {
      // Throws here with the message "id == null" when id(...) was never called or was given null,
      // before any instance is created.
      Utils.checkNotNull(id, "id == null");
      // The builder's current wrappers are passed straight to the constructor, so the built object
      // shares them, and any list they hold, with the builder.
      return new InputUpdateAppointment(id, hotel, staff, contact, company, staffAttendees, prospect, meetingReason, appointmentType, appointmentSubtype, title, location, start, end, notes, attachments, color, isPrivate, allDay, dynamicTasks, app, sendsInvitations);
    }
  }
}
