/*
 * Carries a bug report (user and technical text, OS and app versions, optional prepared
 * attachments) and serializes it as a GraphQL input object through Apollo's InputFieldWriter. A
 * Builder collects the values, and build() rejects a missing osVersion or appVersion. The
 * marshaller always writes those two versions and writes the other three fields only when they
 * were set. Attachments are written as a list in which each element is serialized by its own
 * marshaller.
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

public final class InputBugReport implements InputType {
  private final Input<String> userDescription;

  private final Input<String> technicalDetails;

  /**
   * The two version strings are required, so they are held as plain strings rather than Input
   * wrappers and can never be absent.
   */
  private final @NotNull String osVersion;

  private final @NotNull String appVersion;

  private final Input<List<InputPreparedAttachment>> attachments;

  /**
   * Cached hashCode() result, read only after $hashCodeMemoized is set.
   */
  private volatile transient int $hashCode;

  private volatile transient boolean $hashCodeMemoized;

  InputBugReport(@Nullable Input<String> userDescription, @Nullable Input<String> technicalDetails,
      @NotNull String osVersion, @NotNull String appVersion,
      @Nullable Input<List<InputPreparedAttachment>> attachments) {
    this.userDescription = userDescription;
    this.technicalDetails = technicalDetails;
    this.osVersion = osVersion;
    this.appVersion = appVersion;
    this.attachments = attachments;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Nullable
  public String userDescription() {
    return this.userDescription.value;
  }

  @Nullable
  public String technicalDetails() {
    return this.technicalDetails.value;
  }

  @NotNull
  public String osVersion() {
    return this.osVersion;
  }

  @NotNull
  public String appVersion() {
    return this.appVersion;
  }

  @Nullable
  public List<InputPreparedAttachment> attachments() {
    return this.attachments.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        if (InputBugReport.this.userDescription.defined) {
          writer.writeString("userDescription", InputBugReport.this.userDescription.value);
        }
        if (InputBugReport.this.technicalDetails.defined) {
          writer.writeString("technicalDetails", InputBugReport.this.technicalDetails.value);
        }
        // Required fields are written on every marshal with no defined check.
        writer.writeString("osVersion", InputBugReport.this.osVersion);
        writer.writeString("appVersion", InputBugReport.this.appVersion);
        if (InputBugReport.this.attachments.defined) {
          // A defined but null list is written as an explicit null; otherwise a ListWriter streams
          // the items.
          writer.writeList("attachments", InputBugReport.this.attachments.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // The list is read when the writer calls back, so later changes to a caller-held
              // list show up in the output. A null element is written as a null item.
              for (InputPreparedAttachment $item : InputBugReport.this.attachments.value) {
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
              }
            }
          } : null);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InputBugReport) {
      InputBugReport that = (InputBugReport) o;
      // The versions are compared as strings and the optional fields as Input wrappers.
      return this.userDescription.equals(that.userDescription)
       && this.technicalDetails.equals(that.technicalDetails)
       && this.osVersion.equals(that.osVersion)
       && this.appVersion.equals(that.appVersion)
       && this.attachments.equals(that.attachments);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same fold as the other input types: multiply by 1000003, then XOR each field's hash, in
    // declaration order.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= userDescription.hashCode();
      h *= 1000003;
      h ^= technicalDetails.hashCode();
      h *= 1000003;
      h ^= osVersion.hashCode();
      h *= 1000003;
      h ^= appVersion.hashCode();
      h *= 1000003;
      h ^= attachments.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Builder {
    @Nullable
    private Input<String> userDescription = Input.absent();

    @Nullable
    private Input<String> technicalDetails = Input.absent();

    /**
     * No default; it stays null until its setter is called, and build() fails if it is still null.
     */
    private @NotNull String osVersion;

    private @NotNull String appVersion;

    @Nullable
    private Input<List<InputPreparedAttachment>> attachments = Input.absent();

    Builder() {
    }

    public Builder userDescription(@Nullable String userDescription) {
      this.userDescription = Input.fromNullable(userDescription);
      return this;
    }

    public Builder userDescriptionInput(@NotNull Input<String> userDescription) {
      this.userDescription = Utils.checkNotNull(userDescription, "userDescription == null");
      return this;
    }

    public Builder technicalDetails(@Nullable String technicalDetails) {
      this.technicalDetails = Input.fromNullable(technicalDetails);
      return this;
    }

    public Builder technicalDetailsInput(@NotNull Input<String> technicalDetails) {
      this.technicalDetails = Utils.checkNotNull(technicalDetails, "technicalDetails == null");
      return this;
    }

    public Builder osVersion(@NotNull String osVersion) {
      this.osVersion = osVersion;
      return this;
    }

    public Builder appVersion(@NotNull String appVersion) {
      this.appVersion = appVersion;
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

    /**
     * Checks the required versions here rather than in their setters, so a null passed to
     * osVersion() or appVersion() is only reported when build() runs.
     */
    public InputBugReport build() {
      Utils.checkNotNull(osVersion, "osVersion == null");
      Utils.checkNotNull(appVersion, "appVersion == null");
      return new InputBugReport(userDescription, technicalDetails, osVersion, appVersion, attachments);
    }
  }
}
