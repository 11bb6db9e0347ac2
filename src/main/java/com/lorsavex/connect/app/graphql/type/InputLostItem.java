/*
 * Immutable GraphQL input describing a lost item, with required name, hotel and location strings
 * and eight optional fields for notes, return state, dates, who found or returned it, attachments
 * and status. The optional fields are Apollo Input wrappers that record whether a value was set.
 * The required ones are plain strings that Builder.build() checks for null before calling the
 * constructor. marshaller() writes the required fields every time and each optional field only
 * when set, nesting attachment marshallers inside a list writer and sending the status enum as its
 * raw string. equals and hashCode span all eleven fields, and the hash is cached after the first
 * call.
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

public final class InputLostItem implements InputType {
  private final @NotNull String name;

  private final @NotNull Input<String> notes;

  private final @NotNull Input<Boolean> returned;

  /**
   * Held as Object because it is sent as the ISO8601DATE custom scalar; returnedAt is handled the
   * same way.
   */
  private final @NotNull Input<Object> foundDate;

  private final @NotNull Input<Object> returnedAt;

  private final @NotNull String hotel;

  private final @NotNull Input<String> foundBy;

  private final @NotNull Input<String> returnedBy;

  /**
   * Optional list; when it is set, each element is marshalled as a nested input object.
   */
  private final @NotNull Input<List<InputPreparedAttachment>> attachments;

  private final @NotNull String location;

  private final @NotNull Input<LostItemStatus> status;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Package-private and unchecked; Builder.build() verifies name, hotel and location before
   * calling it, and the other fields arrive as Input wrappers that may be absent.
   */
  InputLostItem(@NotNull String name, @NotNull Input<String> notes, @NotNull Input<Boolean> returned,
      @NotNull Input<Object> foundDate, @NotNull Input<Object> returnedAt, @NotNull String hotel,
      @NotNull Input<String> foundBy, @NotNull Input<String> returnedBy,
      @NotNull Input<List<InputPreparedAttachment>> attachments, @NotNull String location,
      @NotNull Input<LostItemStatus> status) {
    this.name = name;
    this.notes = notes;
    this.returned = returned;
    this.foundDate = foundDate;
    this.returnedAt = returnedAt;
    this.hotel = hotel;
    this.foundBy = foundBy;
    this.returnedBy = returnedBy;
    this.attachments = attachments;
    this.location = location;
    this.status = status;
  }

  public @NotNull String name() {
    return name;
  }

  public @Nullable String notes() {
    return notes.value;
  }

  public @Nullable Boolean returned() {
    return returned.value;
  }

  /**
   * The date on which the Lost Item is found.
   */
  public @Nullable Object foundDate() {
    return foundDate.value;
  }

  /**
   * The date on which the Lost Item is returned.
   */
  public @Nullable Object returnedAt() {
    return returnedAt.value;
  }

  /**
   * Unique id for the hotel
   */
  public @NotNull String hotel() {
    return hotel;
  }

  /**
   * Unique id of who found the item
   */
  public @Nullable String foundBy() {
    return foundBy.value;
  }

  /**
   * Unique id of who returned the item
   */
  public @Nullable String returnedBy() {
    return returnedBy.value;
  }

  /**
   * Attachments associated with a lost item.
   */
  public @Nullable List<InputPreparedAttachment> attachments() {
    return attachments.value;
  }

  /**
   * Location where the item is lost.
   */
  public @NotNull String location() {
    return location;
  }

  /**
   * Status of a lost item
   */
  public @Nullable LostItemStatus status() {
    return status.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Output follows these steps in order, from name to status; the required fields are
        // written without any defined check.
        writer.writeString("name", name);
        if (notes.defined) {
          writer.writeString("notes", notes.value);
        }
        if (returned.defined) {
          writer.writeBoolean("returned", returned.value);
        }
        if (foundDate.defined) {
          // The date is handed to the writer as is, and turning it into text is left to whatever
          // handles the ISO8601DATE custom scalar.
          writer.writeCustom("foundDate", CustomType.ISO8601DATE, foundDate.value!= null ? foundDate.value : null);
        }
        if (returnedAt.defined) {
          writer.writeCustom("returnedAt", CustomType.ISO8601DATE, returnedAt.value!= null ? returnedAt.value : null);
        }
        // hotel is a required String but is sent as the ID custom scalar, as are foundBy,
        // returnedBy and location.
        writer.writeCustom("hotel", CustomType.ID, hotel);
        if (foundBy.defined) {
          writer.writeCustom("foundBy", CustomType.ID, foundBy.value!= null ? foundBy.value : null);
        }
        if (returnedBy.defined) {
          writer.writeCustom("returnedBy", CustomType.ID, returnedBy.value!= null ? returnedBy.value : null);
        }
        if (attachments.defined) {
          // A defined null list is written as null; otherwise the ListWriter reads
          // attachments.value when the writer calls it back.
          writer.writeList("attachments", attachments.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // Each element gets its own nested marshaller, and a null entry is written as a null
              // item instead of being skipped, so a list of three with a null middle entry still
              // writes three items.
              for (InputPreparedAttachment $item : attachments.value) {
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
              }
            }
          } : null);
        }
        writer.writeCustom("location", CustomType.ID, location);
        if (status.defined) {
          // The status enum goes out as rawValue(); a defined null is sent as null rather than
          // omitted.
          writer.writeString("status", status.value != null ? status.value.rawValue() : null);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InputLostItem) {
      InputLostItem that = (InputLostItem) o;
      // Required strings compare with String.equals and optional fields through the Input
      // wrappers' own equals, and every one of the eleven must match.
      return this.name.equals(that.name)
       && this.notes.equals(that.notes)
       && this.returned.equals(that.returned)
       && this.foundDate.equals(that.foundDate)
       && this.returnedAt.equals(that.returnedAt)
       && this.hotel.equals(that.hotel)
       && this.foundBy.equals(that.foundBy)
       && this.returnedBy.equals(that.returnedBy)
       && this.attachments.equals(that.attachments)
       && this.location.equals(that.location)
       && this.status.equals(that.status);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computed once per instance; the fields are final, so threads racing here store the same
    // number.
    if (!$hashCodeMemoized) {
      int h = 1;
      // Each of the eleven steps applies h = (h * 1000003) ^ fieldHash, and this first one turns h
      // = 1 into 1000003 ^ name.hashCode(); adding or reordering fields changes every hash.
      h *= 1000003;
      h ^= name.hashCode();
      h *= 1000003;
      h ^= notes.hashCode();
      h *= 1000003;
      h ^= returned.hashCode();
      h *= 1000003;
      h ^= foundDate.hashCode();
      h *= 1000003;
      h ^= returnedAt.hashCode();
      h *= 1000003;
      h ^= hotel.hashCode();
      h *= 1000003;
      h ^= foundBy.hashCode();
      h *= 1000003;
      h ^= returnedBy.hashCode();
      h *= 1000003;
      h ^= attachments.hashCode();
      h *= 1000003;
      h ^= location.hashCode();
      h *= 1000003;
      h ^= status.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Required builder fields start null with no default, and build() rejects any whose setter was
     * never called.
     */
    private @NotNull String name;

    private @NotNull Input<String> notes = Input.absent();

    private @NotNull Input<Boolean> returned = Input.absent();

    private @NotNull Input<Object> foundDate = Input.absent();

    private @NotNull Input<Object> returnedAt = Input.absent();

    private @NotNull String hotel;

    private @NotNull Input<String> foundBy = Input.absent();

    private @NotNull Input<String> returnedBy = Input.absent();

    /**
     * All optional fields start absent, so unset ones are left out of the marshalled input.
     */
    private @NotNull Input<List<InputPreparedAttachment>> attachments = Input.absent();

    private @NotNull String location;

    private @NotNull Input<LostItemStatus> status = Input.absent();

    Builder() {
    }

    /**
     * Stores the value without checking; null is caught only in build().
     */
    public Builder name(@NotNull String name) {
      this.name = name;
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

    public Builder returned(@Nullable Boolean returned) {
      this.returned = Input.fromNullable(returned);
      return this;
    }

    public Builder returnedInput(@NotNull Input<Boolean> returned) {
      this.returned = Utils.checkNotNull(returned, "returned == null");
      return this;
    }

    /**
     * The date on which the Lost Item is found.
     */
    public Builder foundDate(@Nullable Object foundDate) {
      this.foundDate = Input.fromNullable(foundDate);
      return this;
    }

    /**
     * The date on which the Lost Item is found.
     */
    public Builder foundDateInput(@NotNull Input<Object> foundDate) {
      this.foundDate = Utils.checkNotNull(foundDate, "foundDate == null");
      return this;
    }

    /**
     * The date on which the Lost Item is returned.
     */
    public Builder returnedAt(@Nullable Object returnedAt) {
      this.returnedAt = Input.fromNullable(returnedAt);
      return this;
    }

    /**
     * The date on which the Lost Item is returned.
     */
    public Builder returnedAtInput(@NotNull Input<Object> returnedAt) {
      this.returnedAt = Utils.checkNotNull(returnedAt, "returnedAt == null");
      return this;
    }

    /**
     * Unique id for the hotel
     */
    public Builder hotel(@NotNull String hotel) {
      this.hotel = hotel;
      return this;
    }

    /**
     * Unique id of who found the item
     */
    public Builder foundBy(@Nullable String foundBy) {
      this.foundBy = Input.fromNullable(foundBy);
      return this;
    }

    /**
     * Unique id of who found the item
     */
    public Builder foundByInput(@NotNull Input<String> foundBy) {
      this.foundBy = Utils.checkNotNull(foundBy, "foundBy == null");
      return this;
    }

    /**
     * Unique id of who returned the item
     */
    public Builder returnedBy(@Nullable String returnedBy) {
      this.returnedBy = Input.fromNullable(returnedBy);
      return this;
    }

    /**
     * Unique id of who returned the item
     */
    public Builder returnedByInput(@NotNull Input<String> returnedBy) {
      this.returnedBy = Utils.checkNotNull(returnedBy, "returnedBy == null");
      return this;
    }

    /**
     * Attachments associated with a lost item.
     */
    public Builder attachments(@Nullable List<InputPreparedAttachment> attachments) {
      // Passing null marks attachments as set to null, which marshal writes as a null list;
      // attachmentsInput(Input.absent()) leaves it out instead.
      this.attachments = Input.fromNullable(attachments);
      return this;
    }

    /**
     * Attachments associated with a lost item.
     */
    public Builder attachmentsInput(@NotNull Input<List<InputPreparedAttachment>> attachments) {
      this.attachments = Utils.checkNotNull(attachments, "attachments == null");
      return this;
    }

    /**
     * Location where the item is lost.
     */
    public Builder location(@NotNull String location) {
      this.location = location;
      return this;
    }

    /**
     * Status of a lost item
     */
    public Builder status(@Nullable LostItemStatus status) {
      this.status = Input.fromNullable(status);
      return this;
    }

    /**
     * Status of a lost item
     */
    public Builder statusInput(@NotNull Input<LostItemStatus> status) {
      this.status = Utils.checkNotNull(status, "status == null");
      return this;
    }

    /**
     * The checks run in the order name, hotel, location, so when several are missing the
     * NullPointerException names the first one; the optional fields need no check because they
     * default to absent.
     */
    public InputLostItem build() {
      Utils.checkNotNull(name, "name == null");
      Utils.checkNotNull(hotel, "hotel == null");
      Utils.checkNotNull(location, "location == null");
      return new InputLostItem(name, notes, returned, foundDate, returnedAt, hotel, foundBy, returnedBy, attachments, location, status);
    }
  }
}
