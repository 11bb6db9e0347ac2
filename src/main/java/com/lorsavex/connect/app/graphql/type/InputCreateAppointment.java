/*
 * Holds the immutable input for an appointment-creation GraphQL input object and serializes it for
 * an Apollo request. Callers fill a Builder. Its build() rejects a missing staff, appointmentType,
 * title, start, end or app, then passes every field to the constructor. Optional fields are
 * wrapped in Input so that an unset (absent) field differs from one explicitly set to null.
 * marshaller() writes an optional field only when its Input is defined, and writes null when it
 * was set to null. The start and end values and each attachment are written as nested objects
 * through their own marshallers, and equals and hashCode cover all twenty-one fields, with the
 * hash cached after its first computation.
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
 * Required values are stored directly as non-null fields, and optional ones as Input wrappers
 * whose defined flag records whether a setter was called for them.
 */
public final class InputCreateAppointment implements InputType {
  private final Input<String> hotel;

  private final @NotNull String staff;

  private final Input<String> contact;

  private final Input<String> companyId;

  private final Input<List<String>> staffAttendees;

  private final Input<String> prospect;

  private final Input<String> meetingReason;

  private final @NotNull String appointmentType;

  private final Input<String> appointmentSubtype;

  private final @NotNull String title;

  private final Input<String> location;

  private final @NotNull InputDateTimeWithZone start;

  private final @NotNull InputDateTimeWithZone end;

  private final Input<String> notes;

  private final Input<List<InputPreparedAttachment>> attachments;

  private final Input<Boolean> sendsInvitations;

  private final Input<String> color;

  /**
   * Plain booleans have no absent state: if the builder never sets them they are false, and they
   * are always sent.
   */
  private final boolean isPrivate;

  private final boolean allDay;

  private final Input<List<String>> dynamicTasks;

  private final @NotNull DynamicAppEnum app;

  /**
   * Cache for hashCode; transient keeps it out of any serialized form, and volatile makes a value
   * stored by one thread visible to others.
   */
  private transient volatile int $hashCode;

  /**
   * Raised only after $hashCode has been stored, so a reader that sees true also sees the finished
   * hash.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Package-private, so outside code goes through Builder, which has already rejected null
   * required values; the constructor does no checks of its own, and each Input argument must be
   * non-null because the getters, marshaller, equals and hashCode all dereference it.
   */
  InputCreateAppointment(Input<String> hotel, @NotNull String staff, Input<String> contact,
      Input<String> companyId, Input<List<String>> staffAttendees, Input<String> prospect,
      Input<String> meetingReason, @NotNull String appointmentType,
      Input<String> appointmentSubtype, @NotNull String title, Input<String> location,
      @NotNull InputDateTimeWithZone start, @NotNull InputDateTimeWithZone end,
      Input<String> notes, Input<List<InputPreparedAttachment>> attachments,
      Input<Boolean> sendsInvitations, Input<String> color, boolean isPrivate, boolean allDay,
      Input<List<String>> dynamicTasks, @NotNull DynamicAppEnum app) {
    this.hotel = hotel;
    this.staff = staff;
    this.contact = contact;
    this.companyId = companyId;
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
    this.sendsInvitations = sendsInvitations;
    this.color = color;
    this.isPrivate = isPrivate;
    this.allDay = allDay;
    this.dynamicTasks = dynamicTasks;
    this.app = app;
  }

  @Nullable
  public String hotel() {
    // Returns null both when hotel was never set and when it was set to null; the getter cannot
    // tell these apart, but marshaller() can through the Input's defined flag. The same holds for
    // every optional getter below.
    return this.hotel.value;
  }

  public @NotNull String staff() {
    return this.staff;
  }

  @Nullable
  public String contact() {
    return this.contact.value;
  }

  @Nullable
  public String companyId() {
    return this.companyId.value;
  }

  @Nullable
  public List<String> staffAttendees() {
    return this.staffAttendees.value;
  }

  @Nullable
  public String prospect() {
    return this.prospect.value;
  }

  @Nullable
  public String meetingReason() {
    return this.meetingReason.value;
  }

  public @NotNull String appointmentType() {
    return this.appointmentType;
  }

  @Nullable
  public String appointmentSubtype() {
    return this.appointmentSubtype.value;
  }

  public @NotNull String title() {
    return this.title;
  }

  @Nullable
  public String location() {
    return this.location.value;
  }

  public @NotNull InputDateTimeWithZone start() {
    return this.start;
  }

  public @NotNull InputDateTimeWithZone end() {
    return this.end;
  }

  @Nullable
  public String notes() {
    return this.notes.value;
  }

  @Nullable
  public List<InputPreparedAttachment> attachments() {
    return this.attachments.value;
  }

  @Nullable
  public Boolean sendsInvitations() {
    return this.sendsInvitations.value;
  }

  @Nullable
  public String color() {
    return this.color.value;
  }

  public boolean isPrivate() {
    return this.isPrivate;
  }

  public boolean allDay() {
    return this.allDay;
  }

  @Nullable
  public List<String> dynamicTasks() {
    return this.dynamicTasks.value;
  }

  public @NotNull DynamicAppEnum app() {
    return this.app;
  }

  /**
   * Each call returns a new marshaller that reads this object's fields when marshal runs. Fields
   * are written in declaration order.
   */
  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Absent optional fields are skipped entirely, so the request does not provide them at
        // all; a field set to null is written with a null value. ID-typed fields go through
        // writeCustom with CustomType.ID, so the scalar adapter registered for ID decides their
        // wire form.
        if (hotel.defined) {
          writer.writeCustom("hotel", CustomType.ID, hotel.value != null ? hotel.value : null);
        }
        // Required fields are written unconditionally, since build() already checked them for
        // null.
        writer.writeCustom("staff", CustomType.ID, staff);
        if (contact.defined) {
          writer.writeCustom("contact", CustomType.ID, contact.value != null ? contact.value : null);
        }
        if (companyId.defined) {
          writer.writeCustom("companyId", CustomType.ID, companyId.value != null ? companyId.value : null);
        }
        if (staffAttendees.defined) {
          // A null list is written as null. Otherwise the ListWriter emits each element as an ID
          // when the writer asks for items, passing null elements to writeCustom unchanged.
          writer.writeList("staffAttendees", staffAttendees.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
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
        writer.writeCustom("appointmentType", CustomType.ID, appointmentType);
        if (appointmentSubtype.defined) {
          writer.writeCustom("appointmentSubtype", CustomType.ID, appointmentSubtype.value != null ? appointmentSubtype.value : null);
        }
        // title, location, notes and color are plain strings, written through writeString instead
        // of a custom scalar.
        writer.writeString("title", title);
        if (location.defined) {
          writer.writeString("location", location.value);
        }
        // Nested input objects are written through each object's own marshaller, so start and end
        // each appear as an object with datetime and timezone fields.
        writer.writeObject("start", start.marshaller());
        writer.writeObject("end", end.marshaller());
        if (notes.defined) {
          writer.writeString("notes", notes.value);
        }
        if (attachments.defined) {
          // Each attachment is written as an object through its own marshaller. A null element
          // becomes a null entry instead of being dropped, so the list keeps its length and
          // positions.
          writer.writeList("attachments", attachments.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (InputPreparedAttachment $item : attachments.value) {
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
              }
            }
          } : null);
        }
        if (sendsInvitations.defined) {
          // The value may be null here when sendsInvitations was explicitly set to null, and it is
          // then written as null.
          writer.writeBoolean("sendsInvitations", sendsInvitations.value);
        }
        if (color.defined) {
          writer.writeString("color", color.value);
        }
        // Always sent; each is false when the builder never set it.
        writer.writeBoolean("isPrivate", isPrivate);
        writer.writeBoolean("allDay", allDay);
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
        // The enum is sent as the string returned by rawValue().
        writer.writeString("app", app.rawValue());
      }
    };
  }

  /**
   * The new builder starts with every optional field absent, every required field null and both
   * booleans false.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public boolean equals(Object o) {
    // Because the class is final, instanceof matches exactly this type, with no subclasses to
    // consider.
    if (o == this) return true;
    if (o instanceof InputCreateAppointment) {
      InputCreateAppointment that = (InputCreateAppointment) o;
      // Compares every field, the two booleans by value; the Input fields rely on Input's own
      // equals. It covers the same fields that hashCode hashes, so equal objects get equal hashes.
      return this.hotel.equals(that.hotel)
       && this.staff.equals(that.staff)
       && this.contact.equals(that.contact)
       && this.companyId.equals(that.companyId)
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
       && this.sendsInvitations.equals(that.sendsInvitations)
       && this.color.equals(that.color)
       && this.isPrivate == that.isPrivate
       && this.allDay == that.allDay
       && this.dynamicTasks.equals(that.dynamicTasks)
       && this.app.equals(that.app);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computed at most once per thread that sees no cached value. Two threads may both compute it
    // on first use, but the fields are final so both get the same result.
    if (!$hashCodeMemoized) {
      // Starting at 1, each field in declaration order multiplies the running value by 1000003 and
      // XORs in that field's hash; int overflow simply wraps.
      int h$ = 1;
      h$ *= 1000003;
      h$ ^= hotel.hashCode();
      h$ *= 1000003;
      h$ ^= staff.hashCode();
      h$ *= 1000003;
      h$ ^= contact.hashCode();
      h$ *= 1000003;
      h$ ^= companyId.hashCode();
      h$ *= 1000003;
      h$ ^= staffAttendees.hashCode();
      h$ *= 1000003;
      h$ ^= prospect.hashCode();
      h$ *= 1000003;
      h$ ^= meetingReason.hashCode();
      h$ *= 1000003;
      h$ ^= appointmentType.hashCode();
      h$ *= 1000003;
      h$ ^= appointmentSubtype.hashCode();
      h$ *= 1000003;
      h$ ^= title.hashCode();
      h$ *= 1000003;
      h$ ^= location.hashCode();
      h$ *= 1000003;
      h$ ^= start.hashCode();
      h$ *= 1000003;
      h$ ^= end.hashCode();
      h$ *= 1000003;
      h$ ^= notes.hashCode();
      h$ *= 1000003;
      h$ ^= attachments.hashCode();
      h$ *= 1000003;
      h$ ^= sendsInvitations.hashCode();
      h$ *= 1000003;
      h$ ^= color.hashCode();
      h$ *= 1000003;
      // Boolean.hashCode gives 1231 for true and 1237 for false, so the two boolean fields still
      // change the hash.
      h$ ^= Boolean.valueOf(isPrivate).hashCode();
      h$ *= 1000003;
      h$ ^= Boolean.valueOf(allDay).hashCode();
      h$ *= 1000003;
      h$ ^= dynamicTasks.hashCode();
      h$ *= 1000003;
      h$ ^= app.hashCode();
      // Store the value before raising the flag; in the other order, another thread could see the
      // flag true and return a stale 0.
      $hashCode = h$;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Mutable collector for InputCreateAppointment. Setters return this for chaining, and calling a
   * setter again replaces the earlier value.
   */
  public static final class Builder {
    /**
     * Optional fields start absent, so any field the caller never touches is left out of the
     * request.
     */
    private Input<String> hotel = Input.absent();

    /**
     * Required fields start null and are checked only when build() runs.
     */
    private @NotNull String staff;

    private Input<String> contact = Input.absent();

    private Input<String> companyId = Input.absent();

    private Input<List<String>> staffAttendees = Input.absent();

    private Input<String> prospect = Input.absent();

    private Input<String> meetingReason = Input.absent();

    private @NotNull String appointmentType;

    private Input<String> appointmentSubtype = Input.absent();

    private @NotNull String title;

    private Input<String> location = Input.absent();

    private @NotNull InputDateTimeWithZone start;

    private @NotNull InputDateTimeWithZone end;

    private Input<String> notes = Input.absent();

    private Input<List<InputPreparedAttachment>> attachments = Input.absent();

    private Input<Boolean> sendsInvitations = Input.absent();

    private Input<String> color = Input.absent();

    /**
     * Defaults to false if never set.
     */
    private boolean isPrivate;

    private boolean allDay;

    private Input<List<String>> dynamicTasks = Input.absent();

    private @NotNull DynamicAppEnum app;

    Builder() {
    }

    /**
     * Input.fromNullable marks the field defined even for null, so hotel(null) sends an explicit
     * null, unlike never calling the setter. Every plain optional setter below behaves the same
     * way.
     */
    public Builder hotel(@Nullable String hotel) {
      this.hotel = Input.fromNullable(hotel);
      return this;
    }

    /**
     * Takes a ready Input, which lets a caller pass Input.absent() to unset the field again. A
     * null Input itself is rejected at once with a NullPointerException carrying the given
     * message. Every ...Input setter below works the same way.
     */
    public Builder hotelInput(@NotNull Input<String> hotel) {
      this.hotel = Utils.checkNotNull(hotel, "hotel == null");
      return this;
    }

    /**
     * No null check here; a null staff is caught only when build() runs. The same applies to the
     * other required setters.
     */
    public Builder staff(@NotNull String staff) {
      this.staff = staff;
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

    public Builder companyId(@Nullable String companyId) {
      this.companyId = Input.fromNullable(companyId);
      return this;
    }

    public Builder companyIdInput(@NotNull Input<String> companyId) {
      this.companyId = Utils.checkNotNull(companyId, "companyId == null");
      return this;
    }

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

    public Builder appointmentType(@NotNull String appointmentType) {
      this.appointmentType = appointmentType;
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

    public Builder title(@NotNull String title) {
      this.title = title;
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

    public Builder start(@NotNull InputDateTimeWithZone start) {
      this.start = start;
      return this;
    }

    public Builder end(@NotNull InputDateTimeWithZone end) {
      this.end = end;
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

    public Builder attachments(@Nullable List<InputPreparedAttachment> attachments) {
      this.attachments = Input.fromNullable(attachments);
      return this;
    }

    public Builder attachmentsInput(@NotNull Input<List<InputPreparedAttachment>> attachments) {
      this.attachments = Utils.checkNotNull(attachments, "attachments == null");
      return this;
    }

    public Builder sendsInvitations(@Nullable Boolean sendsInvitations) {
      this.sendsInvitations = Input.fromNullable(sendsInvitations);
      return this;
    }

    public Builder sendsInvitationsInput(@NotNull Input<Boolean> sendsInvitations) {
      this.sendsInvitations = Utils.checkNotNull(sendsInvitations, "sendsInvitations == null");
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

    public Builder isPrivate(boolean isPrivate) {
      this.isPrivate = isPrivate;
      return this;
    }

    public Builder allDay(boolean allDay) {
      this.allDay = allDay;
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

    public Builder app(@NotNull DynamicAppEnum app) {
      this.app = app;
      return this;
    }

    /**
     * Validates the six required values in order, throwing NullPointerException with the matching
     * message for the first null one. Optional Inputs need no check here because their setters
     * never store null.
     */
    public InputCreateAppointment build() {
      Utils.checkNotNull(staff, "staff == null");
      Utils.checkNotNull(appointmentType, "appointmentType == null");
      Utils.checkNotNull(title, "title == null");
      Utils.checkNotNull(start, "start == null");
      Utils.checkNotNull(end, "end == null");
      Utils.checkNotNull(app, "app == null");
      return new InputCreateAppointment(hotel, staff, contact, companyId, staffAttendees, prospect, meetingReason, appointmentType, appointmentSubtype, title, location, start, end, notes, attachments, sendsInvitations, color, isPrivate, allDay, dynamicTasks, app);
    }
  }
}
