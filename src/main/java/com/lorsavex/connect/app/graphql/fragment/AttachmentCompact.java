/*
 * Holds one attachment record from a GraphQL response as an immutable value and converts it in
 * both directions. The shared $responseFields array fixes nine fields in a set order. Mapper reads
 * those fields by index from a ResponseReader and passes them to the constructor, and marshaller
 * writes them back to a ResponseWriter by the same indices, so both must stay aligned with that
 * array and with FRAGMENT_DEFINITION. Only __typename and id are required, and equality, hashing
 * and the cached string cover all nine fields.
 */
package com.lorsavex.connect.app.graphql.fragment;

import com.lorsavex.connect.app.graphql.type.CustomType;
import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AttachmentCompact implements GraphqlFragment {
  /**
   * Index order is relied on elsewhere: 0 __typename, 1 id, 2 to 5 the four flags, 6
   * durationSeconds, 7 thumbhash, 8 url. The boolean argument marks a field optional, and only the
   * first two are false. Index 1 is the one built with forCustomType, so moving it breaks the
   * CustomTypeField casts in Mapper and marshaller.
   */
  static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("isAudio", "isAudio", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("isImage", "isImage", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("isVideo", "isVideo", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("isOtherContentType", "isOtherContentType", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("durationSeconds", "durationSeconds", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("thumbhash", "thumbhash", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())};
  /**
   * The selection here lists the same nine fields as $responseFields; a field added to one but not
   * the other is either never requested or never read.
   */
  public static final java.lang.String FRAGMENT_DEFINITION = "fragment AttachmentCompact on Attachment {\n"
      + "  __typename\n"
      + "  id\n"
      + "  isAudio\n"
      + "  isImage\n"
      + "  isVideo\n"
      + "  isOtherContentType\n"
      + "  durationSeconds\n"
      + "  thumbhash\n"
      + "  url\n"
      + "}";

  @NotNull
  final String __typename;

  @NotNull
  final String id;

  @Nullable
  final Boolean isAudio;

  @Nullable
  final Boolean isImage;

  @Nullable
  final Boolean isVideo;

  @Nullable
  final Boolean isOtherContentType;

  @Nullable
  final Integer durationSeconds;

  @Nullable
  final String thumbhash;

  @Nullable
  final String url;

  /**
   * These three caches are transient, so they are left out of Java serialization, and volatile, so
   * a value computed on one thread is visible to others.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * A separate flag is needed because 0 is a legal hash result; testing $hashCode against 0
   * instead would recompute such hashes on every call.
   */
  private transient volatile boolean $hashCodeMemoized;

  public AttachmentCompact(@NotNull String __typename, @NotNull String id,
      @Nullable Boolean isAudio, @Nullable Boolean isImage, @Nullable Boolean isVideo,
      @Nullable Boolean isOtherContentType, @Nullable Integer durationSeconds,
      @Nullable String thumbhash, @Nullable String url) {
    // Utils.checkNotNull throws when the value is null, so an instance never holds a null
    // __typename or id; equals and hashCode depend on this.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    // Optional values are stored as given. Null is kept, and equals and hashCode treat it as its
    // own distinct value.
    this.isAudio = isAudio;
    this.isImage = isImage;
    this.isVideo = isVideo;
    this.isOtherContentType = isOtherContentType;
    this.durationSeconds = durationSeconds;
    this.thumbhash = thumbhash;
    this.url = url;
  }

  @NotNull
  public String __typename() {
    return this.__typename;
  }

  @NotNull
  public String id() {
    return this.id;
  }

  @Nullable
  public Boolean isAudio() {
    return this.isAudio;
  }

  @Nullable
  public Boolean isImage() {
    return this.isImage;
  }

  @Nullable
  public Boolean isVideo() {
    return this.isVideo;
  }

  @Nullable
  public Boolean isOtherContentType() {
    return this.isOtherContentType;
  }

  @Nullable
  public Integer durationSeconds() {
    return this.durationSeconds;
  }

  @Nullable
  public String thumbhash() {
    return this.thumbhash;
  }

  @Nullable
  public String url() {
    return this.url;
  }

  /**
   * Each call builds a new anonymous marshaller that reads this instance's final fields only when
   * marshal runs.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], AttachmentCompact.this.__typename);
        // The cast holds only because index 1 was created with forCustomType; writeCustom needs
        // the CustomTypeField to pick the ID adapter.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], AttachmentCompact.this.id);
        writer.writeBoolean($responseFields[2], AttachmentCompact.this.isAudio);
        writer.writeBoolean($responseFields[3], AttachmentCompact.this.isImage);
        writer.writeBoolean($responseFields[4], AttachmentCompact.this.isVideo);
        writer.writeBoolean($responseFields[5], AttachmentCompact.this.isOtherContentType);
        writer.writeInt($responseFields[6], AttachmentCompact.this.durationSeconds);
        writer.writeString($responseFields[7], AttachmentCompact.this.thumbhash);
        writer.writeString($responseFields[8], AttachmentCompact.this.url);
      }
    };
  }

  public String toString() {
    // Lazy build with no lock: two threads may both build the string, but the results are equal,
    // so either may end up stored.
    if (this.$toString == null) {
      this.$toString = "AttachmentCompact{"
        + "__typename=" + this.__typename + ", "
        + "id=" + this.id + ", "
        + "isAudio=" + this.isAudio + ", "
        + "isImage=" + this.isImage + ", "
        + "isVideo=" + this.isVideo + ", "
        + "isOtherContentType=" + this.isOtherContentType + ", "
        + "durationSeconds=" + this.durationSeconds + ", "
        + "thumbhash=" + this.thumbhash + ", "
        + "url=" + this.url
        + "}";
    }
    return this.$toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AttachmentCompact) {
      AttachmentCompact that = (AttachmentCompact) o;
      // __typename and id are compared directly because the constructor rules out null for both.
      // Each optional field counts two nulls as equal and a null as unequal to any value.
      return (this.__typename.equals(that.__typename))
       && (this.id.equals(that.id))
       && ((this.isAudio == null) ? (that.isAudio == null) : this.isAudio.equals(that.isAudio))
       && ((this.isImage == null) ? (that.isImage == null) : this.isImage.equals(that.isImage))
       && ((this.isVideo == null) ? (that.isVideo == null) : this.isVideo.equals(that.isVideo))
       && ((this.isOtherContentType == null) ? (that.isOtherContentType == null) : this.isOtherContentType.equals(that.isOtherContentType))
       && ((this.durationSeconds == null) ? (that.durationSeconds == null) : this.durationSeconds.equals(that.durationSeconds))
       && ((this.thumbhash == null) ? (that.thumbhash == null) : this.thumbhash.equals(that.thumbhash))
       && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Each step multiplies by 1000003 and XORs in the next field's hash, with int overflow
      // wrapping silently. Example: after the first two lines h is 1000003 ^
      // __typename.hashCode(). A null field XORs 0, so it only multiplies. The order of fields
      // changes the result.
      int h = 1;
      h *= 1000003;
      h ^= this.__typename.hashCode();
      h *= 1000003;
      h ^= this.id.hashCode();
      h *= 1000003;
      h ^= (this.isAudio == null) ? 0 : this.isAudio.hashCode();
      h *= 1000003;
      h ^= (this.isImage == null) ? 0 : this.isImage.hashCode();
      h *= 1000003;
      h ^= (this.isVideo == null) ? 0 : this.isVideo.hashCode();
      h *= 1000003;
      h ^= (this.isOtherContentType == null) ? 0 : this.isOtherContentType.hashCode();
      h *= 1000003;
      h ^= (this.durationSeconds == null) ? 0 : this.durationSeconds.hashCode();
      h *= 1000003;
      h ^= (this.thumbhash == null) ? 0 : this.thumbhash.hashCode();
      h *= 1000003;
      h ^= (this.url == null) ? 0 : this.url.hashCode();
      // The hash is stored before the flag is set. Because the flag is volatile, a thread that
      // reads true also sees the stored hash and not a stale 0.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<AttachmentCompact> {
    public AttachmentCompact map(ResponseReader reader) {
      // Values are read in the array's index order. If the reader yields null for __typename or
      // id, the constructor below throws.
      final String __typename = reader.readString($responseFields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final Boolean isAudio = reader.readBoolean($responseFields[2]);
      final Boolean isImage = reader.readBoolean($responseFields[3]);
      final Boolean isVideo = reader.readBoolean($responseFields[4]);
      final Boolean isOtherContentType = reader.readBoolean($responseFields[5]);
      final Integer durationSeconds = reader.readInt($responseFields[6]);
      final String thumbhash = reader.readString($responseFields[7]);
      final String url = reader.readString($responseFields[8]);
      // Construction applies the same null checks as a direct call, so a mapped instance keeps the
      // non-null invariant on __typename and id.
      return new AttachmentCompact(__typename, id, isAudio, isImage, isVideo, isOtherContentType, durationSeconds, thumbhash, url);
    }
  }
}
