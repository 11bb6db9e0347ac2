/*
 * Holds the values of one concierge package as a GraphQL input object and writes them out through
 * Apollo's InputFieldMarshaller. Callers fill a Builder, and its build() checks that the five
 * required fields are set before it creates the immutable instance. The optional fields are
 * wrapped in Input, so marshalling can tell a field never set, which is left out, from one set to
 * null, which is written as null. Equality covers all twelve fields, and the hash is computed once
 * and then cached.
 */
package com.lorsavex.connect.app.graphql.type;

import java.io.IOException;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Five fields are plain non-Input values and must be non-null; everything else is an Input wrapper
 * whose defined flag controls whether it is sent.
 */
public final class InputConciergePackage implements InputType {
    private final Input<Object> arrivedAt;
    private final Input<List<InputPreparedAttachment>> attachments;
    private final Input<String> deliveredBy;
    @NotNull
    private final String guestLocation;
    @NotNull
    private final String guestName;

    /**
     * Cached result of hashCode(). It is transient, so Java serialization skips it, and volatile,
     * so a cache filled by one thread is seen by the others.
     */
    private transient volatile int $hashCode;
    /**
     * Set only after $hashCode is stored. A thread that reads true through this volatile flag
     * therefore also sees the finished hash, and a race between threads at worst computes it
     * twice.
     */
    private transient volatile boolean $hashCodeMemoized;
    @NotNull
    private final String hotel;
    private final Input<String> notes;
    private final Input<Integer> numberOfPackages;
    @NotNull
    private final ConciergePackageType packageType;
    @NotNull
    private final ConciergePackageStatus status;
    private final Input<String> trackingNumber;
    private final Input<String> trackingUrl;

    /**
     * Stores the arguments without checking them; Builder.build() is where required fields are
     * validated. Every Input argument must itself be non-null, because the accessors, marshal,
     * equals and hashCode all dereference them.
     */
    InputConciergePackage(Input<Object> arrivedAt, Input<String> deliveredBy, @NotNull String guestLocation, @NotNull String guestName, Input<String> notes, @NotNull String hotel, Input<Integer> numberOfPackages, @NotNull ConciergePackageType packageType, Input<List<InputPreparedAttachment>> attachments, @NotNull ConciergePackageStatus status, Input<String> trackingNumber, Input<String> trackingUrl) {
        this.arrivedAt = arrivedAt;
        this.deliveredBy = deliveredBy;
        this.guestLocation = guestLocation;
        this.guestName = guestName;
        this.notes = notes;
        this.hotel = hotel;
        this.numberOfPackages = numberOfPackages;
        this.packageType = packageType;
        this.attachments = attachments;
        this.status = status;
        this.trackingNumber = trackingNumber;
        this.trackingUrl = trackingUrl;
    }

    @Nullable
    public Object arrivedAt() {
        // Unwraps the value, so an absent field and one explicitly set to null both return null
        // here; only the marshaller sees the difference, through the defined flag.
        return this.arrivedAt.value;
    }

    @Nullable
    public String deliveredBy() {
        return this.deliveredBy.value;
    }

    @NotNull
    public String guestLocation() {
        return this.guestLocation;
    }

    @NotNull
    public String guestName() {
        return this.guestName;
    }

    @Nullable
    public String notes() {
        return this.notes.value;
    }

    @NotNull
    public String hotel() {
        return this.hotel;
    }

    @Nullable
    public Integer numberOfPackages() {
        return this.numberOfPackages.value;
    }

    @NotNull
    public ConciergePackageType packageType() {
        return this.packageType;
    }

    @Nullable
    public List<InputPreparedAttachment> attachments() {
        return this.attachments.value;
    }

    @NotNull
    public ConciergePackageStatus status() {
        return this.status;
    }

    @Nullable
    public String trackingNumber() {
        return this.trackingNumber.value;
    }

    @Nullable
    public String trackingUrl() {
        return this.trackingUrl.value;
    }

    @Override
    public InputFieldMarshaller marshaller() {
        return new InputFieldMarshaller() {
            @Override
            public void marshal(InputFieldWriter writer) throws IOException {
                // Never reassigned, so it only seeds attachmentsWriter below with null; when
                // attachments is defined but holds a null list, writeList receives that null
                // writer.
                InputFieldWriter.ListWriter listWriter = null;
                // Each optional field is written only when its Input is defined. With
                // Input.absent() the key is left out entirely, while Input.fromNullable(null) is
                // defined and passes null to the writer, e.g. arrivedAt(null) on the builder sends
                // arrivedAt as null.
                if (InputConciergePackage.this.arrivedAt.defined) {
                    // Sent as the ISO8601DATETIME custom scalar, so its conversion depends on the
                    // adapter for that type rather than on a plain string write.
                    writer.writeCustom("arrivedAt", CustomType.ISO8601DATETIME, InputConciergePackage.this.arrivedAt.value != null ? InputConciergePackage.this.arrivedAt.value : null);
                }
                if (InputConciergePackage.this.deliveredBy.defined) {
                    writer.writeString("deliveredBy", (String) InputConciergePackage.this.deliveredBy.value);
                }
                // Required fields are written unconditionally; guestLocation and hotel go out as
                // ID custom scalars, and guestName as a string.
                writer.writeCustom("guestLocation", CustomType.ID, InputConciergePackage.this.guestLocation);
                writer.writeString("guestName", InputConciergePackage.this.guestName);
                if (InputConciergePackage.this.notes.defined) {
                    writer.writeString("notes", (String) InputConciergePackage.this.notes.value);
                }
                writer.writeCustom("hotel", CustomType.ID, InputConciergePackage.this.hotel);
                if (InputConciergePackage.this.numberOfPackages.defined) {
                    writer.writeInt("numberOfPackages", (Integer) InputConciergePackage.this.numberOfPackages.value);
                }
                // Enums are sent as their rawValue() string, the schema's spelling, rather than
                // the Java constant name.
                writer.writeString("packageType", InputConciergePackage.this.packageType.rawValue());
                if (InputConciergePackage.this.attachments.defined) {
                    InputFieldWriter.ListWriter attachmentsWriter = listWriter;
                    // The element loop runs only when the writer invokes write(), so the list is
                    // read at that point and not when the ListWriter is created. Each element
                    // writes itself through its own marshaller; a null element is passed as a null
                    // object.
                    if (InputConciergePackage.this.attachments.value != null) {
                        attachmentsWriter = new InputFieldWriter.ListWriter() {
                            @Override
                            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                                for (InputPreparedAttachment inputPreparedAttachment : (List<InputPreparedAttachment>) InputConciergePackage.this.attachments.value) {
                                    listItemWriter.writeObject(inputPreparedAttachment != null ? inputPreparedAttachment.marshaller() : null);
                                }
                            }
                        };
                    }
                    writer.writeList("attachments", attachmentsWriter);
                }
                // status is required and, like packageType, is written as its raw string.
                writer.writeString("status", InputConciergePackage.this.status.rawValue());
                if (InputConciergePackage.this.trackingNumber.defined) {
                    writer.writeString("trackingNumber", (String) InputConciergePackage.this.trackingNumber.value);
                }
                if (InputConciergePackage.this.trackingUrl.defined) {
                    writer.writeString("trackingUrl", (String) InputConciergePackage.this.trackingUrl.value);
                }
            }
        };
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Mutable holder used to assemble an InputConciergePackage. Setters can be chained in any
     * order, and the five required fields stay null until they are set.
     */
    public static final class Builder {
        @NotNull
        private String guestLocation;
        @NotNull
        private String guestName;
        @NotNull
        private String hotel;
        @NotNull
        private ConciergePackageType packageType;
        @NotNull
        private ConciergePackageStatus status;
        /**
         * Optional fields start absent, so anything never set is omitted from the marshalled
         * output.
         */
        private Input<Object> arrivedAt = Input.absent();
        private Input<String> deliveredBy = Input.absent();
        private Input<String> notes = Input.absent();
        /**
         * Unlike the other optional fields, this one defaults to a defined 1, so a built object
         * sends numberOfPackages as 1 unless it is changed. numberOfPackages(null) sends an
         * explicit null instead, and numberOfPackagesInput(Input.absent()) leaves the field out.
         */
        private Input<Integer> numberOfPackages = Input.fromNullable(1);
        private Input<List<InputPreparedAttachment>> attachments = Input.absent();
        private Input<String> trackingNumber = Input.absent();
        private Input<String> trackingUrl = Input.absent();

        Builder() {
        }

        /**
         * A null argument gives a defined Input holding null, which is sent as null, not omitted.
         */
        public Builder arrivedAt(@Nullable Object arrivedAt) {
            this.arrivedAt = Input.fromNullable(arrivedAt);
            return this;
        }

        /**
         * The Input variant lets a caller return the field to the omitted state with
         * Input.absent(); a null wrapper is rejected at once with the message "arrivedAt == null".
         */
        public Builder arrivedAtInput(@NotNull Input<Object> arrivedAt) {
            this.arrivedAt = Utils.checkNotNull(arrivedAt, "arrivedAt == null");
            return this;
        }

        public Builder deliveredBy(@Nullable String deliveredBy) {
            this.deliveredBy = Input.fromNullable(deliveredBy);
            return this;
        }

        public Builder deliveredByInput(@NotNull Input<String> deliveredBy) {
            this.deliveredBy = Utils.checkNotNull(deliveredBy, "deliveredBy == null");
            return this;
        }

        /**
         * Required setters do no null check; a null or missing value is caught only when build()
         * runs.
         */
        public Builder guestLocation(@NotNull String guestLocation) {
            this.guestLocation = guestLocation;
            return this;
        }

        public Builder guestName(@NotNull String guestName) {
            this.guestName = guestName;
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

        public Builder hotel(@NotNull String hotel) {
            this.hotel = hotel;
            return this;
        }

        /**
         * Replaces the default of 1 with whatever is given, null included.
         */
        public Builder numberOfPackages(@Nullable Integer numberOfPackages) {
            this.numberOfPackages = Input.fromNullable(numberOfPackages);
            return this;
        }

        public Builder numberOfPackagesInput(@NotNull Input<Integer> numberOfPackages) {
            this.numberOfPackages = Utils.checkNotNull(numberOfPackages, "numberOfPackages == null");
            return this;
        }

        public Builder packageType(@NotNull ConciergePackageType packageType) {
            this.packageType = packageType;
            return this;
        }

        /**
         * The list is stored by reference, so it is read when marshalling runs rather than copied
         * here.
         */
        public Builder attachments(@Nullable List<InputPreparedAttachment> attachments) {
            this.attachments = Input.fromNullable(attachments);
            return this;
        }

        public Builder attachmentsInput(@NotNull Input<List<InputPreparedAttachment>> attachments) {
            this.attachments = Utils.checkNotNull(attachments, "attachments == null");
            return this;
        }

        public Builder status(@NotNull ConciergePackageStatus status) {
            this.status = status;
            return this;
        }

        public Builder trackingNumber(@Nullable String trackingNumber) {
            this.trackingNumber = Input.fromNullable(trackingNumber);
            return this;
        }

        public Builder trackingNumberInput(@NotNull Input<String> trackingNumber) {
            this.trackingNumber = Utils.checkNotNull(trackingNumber, "trackingNumber == null");
            return this;
        }

        public Builder trackingUrl(@Nullable String trackingUrl) {
            this.trackingUrl = Input.fromNullable(trackingUrl);
            return this;
        }

        public Builder trackingUrlInput(@NotNull Input<String> trackingUrl) {
            this.trackingUrl = Utils.checkNotNull(trackingUrl, "trackingUrl == null");
            return this;
        }

        /**
         * Fails with a message naming the first missing required field, checked in the order
         * guestLocation, guestName, hotel, packageType, status. The Builder is not reset
         * afterwards, so calling build() again creates another instance from the same values.
         */
        public InputConciergePackage build() {
            Utils.checkNotNull(this.guestLocation, "guestLocation == null");
            Utils.checkNotNull(this.guestName, "guestName == null");
            Utils.checkNotNull(this.hotel, "hotel == null");
            Utils.checkNotNull(this.packageType, "packageType == null");
            Utils.checkNotNull(this.status, "status == null");
            return new InputConciergePackage(this.arrivedAt, this.deliveredBy, this.guestLocation, this.guestName, this.notes, this.hotel, this.numberOfPackages, this.packageType, this.attachments, this.status, this.trackingNumber, this.trackingUrl);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof InputConciergePackage) {
            InputConciergePackage that = (InputConciergePackage) obj;
            // Compares every field pairwise, the Input wrappers included, so whether two instances
            // are equal depends on Input.equals as well as on the wrapped values.
            return this.arrivedAt.equals(that.arrivedAt) && this.deliveredBy.equals(that.deliveredBy) && this.guestLocation.equals(that.guestLocation) && this.guestName.equals(that.guestName) && this.notes.equals(that.notes) && this.hotel.equals(that.hotel) && this.numberOfPackages.equals(that.numberOfPackages) && this.packageType.equals(that.packageType) && this.attachments.equals(that.attachments) && this.status.equals(that.status) && this.trackingNumber.equals(that.trackingNumber) && this.trackingUrl.equals(that.trackingUrl);
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (!this.$hashCodeMemoized) {
            // Starts from arrivedAt's hash XOR 1000003, then for each later field multiplies by
            // 1000003 and XORs in that field's hash, in the order shown. With int arithmetic the
            // products wrap on overflow; for example, an arrivedAt hash of 0 gives 1000003, and
            // multiplying by 1000003 already goes past the int range. Changing the field order
            // changes the result.
            this.$hashCode = ((((((((((((((((((((((this.arrivedAt.hashCode() ^ 1000003) * 1000003) ^ this.deliveredBy.hashCode()) * 1000003) ^ this.guestLocation.hashCode()) * 1000003) ^ this.guestName.hashCode()) * 1000003) ^ this.notes.hashCode()) * 1000003) ^ this.hotel.hashCode()) * 1000003) ^ this.numberOfPackages.hashCode()) * 1000003) ^ this.packageType.hashCode()) * 1000003) ^ this.attachments.hashCode()) * 1000003) ^ this.status.hashCode()) * 1000003) ^ this.trackingNumber.hashCode()) * 1000003) ^ this.trackingUrl.hashCode();
            this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
    }
}
