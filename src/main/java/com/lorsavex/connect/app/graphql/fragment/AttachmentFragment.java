/*
 * Holds one attachment from a GraphQL response and converts it to and from Apollo's response
 * format. Mapper reads each field from a ResponseReader in the order of $responseFields. It hands
 * the nested previewDimensions object and the embedded AttachmentCompact fragment to their own
 * mappers, then builds an immutable AttachmentFragment. marshaller writes the same fields back in
 * the same order. PreviewDimensions and Fragments repeat this read, write and value-equality
 * pattern for the nested object and the fragment spread, and every class caches its toString and
 * hashCode in transient volatile fields.
 */
package com.lorsavex.connect.app.graphql.fragment;

import com.lorsavex.connect.app.graphql.type.AttachmentTranscodingStatus;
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

public class AttachmentFragment implements GraphqlFragment {
  /**
   * Query text for this fragment, exposed as a constant. The ...AttachmentCompact spread is what
   * Fragments and its mapper read and write alongside the plain fields below.
   */
  public static final String FRAGMENT_DEFINITION = "fragment AttachmentFragment on Attachment {\n"
      + "  __typename\n"
      + "  ...AttachmentCompact\n"
      + "  name\n"
      + "  file\n"
      + "  preview\n"
      + "  previewDimensions {\n"
      + "    __typename\n"
      + "    width\n"
      + "    height\n"
      + "  }\n"
      + "  thumb\n"
      + "  url\n"
      + "  transcodingStatus\n"
      + "  id\n"
      + "  isVideo\n"
      + "  isImage\n"
      + "  thumb\n"
      + "}";

  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("file", "file", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("preview", "preview", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("previewDimensions", "previewDimensions", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("thumb", "thumb", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("transcodingStatus", "transcodingStatus", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("isVideo", "isVideo", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("isImage", "isImage", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  @NotNull
  final String __typename;

  @Nullable
  final String name;

  @Nullable
  final String file;

  @Nullable
  final String preview;

  @Nullable
  final PreviewDimensions previewDimensions;

  @Nullable
  final String thumb;

  @Nullable
  final String url;

  @NotNull
  final AttachmentTranscodingStatus transcodingStatus;

  @NotNull
  final String id;

  @Nullable
  final Boolean isVideo;

  @Nullable
  final Boolean isImage;

  /**
   * Wraps the AttachmentCompact fragment read from the same response object. It is kept apart from
   * the plain fields so that equality, hashing and writing can delegate to it.
   */
  @NotNull
  private final Fragments fragments;

  /**
   * Caches for toString and hashCode. They are filled on first use and excluded from
   * serialization. Because every data field is final, recomputing them in a race gives the same
   * result.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Only __typename, transcodingStatus, id and fragments are checked. A null in any of them fails
   * Utils.checkNotNull here, and the other fields may be null.
   */
  public AttachmentFragment(@NotNull String __typename, @Nullable String name,
      @Nullable String file, @Nullable String preview,
      @Nullable PreviewDimensions previewDimensions, @Nullable String thumb,
      @Nullable String url, @NotNull AttachmentTranscodingStatus transcodingStatus,
      @NotNull String id, @Nullable Boolean isVideo, @Nullable Boolean isImage,
      @NotNull Fragments fragments) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.name = name;
    this.file = file;
    this.preview = preview;
    this.previewDimensions = previewDimensions;
    this.thumb = thumb;
    this.url = url;
    this.transcodingStatus = Utils.checkNotNull(transcodingStatus, "transcodingStatus == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.isVideo = isVideo;
    this.isImage = isImage;
    this.fragments = Utils.checkNotNull(fragments, "fragments == null");
  }

  @NotNull
  public String __typename() {
    return this.__typename;
  }

  @Nullable
  public String name() {
    return this.name;
  }

  @Nullable
  public String file() {
    return this.file;
  }

  @Nullable
  public String preview() {
    return this.preview;
  }

  @Nullable
  public PreviewDimensions previewDimensions() {
    return this.previewDimensions;
  }

  @Nullable
  public String thumb() {
    return this.thumb;
  }

  @Nullable
  public String url() {
    return this.url;
  }

  @NotNull
  public AttachmentTranscodingStatus transcodingStatus() {
    return this.transcodingStatus;
  }

  @NotNull
  public String id() {
    return this.id;
  }

  @Nullable
  public Boolean isVideo() {
    return this.isVideo;
  }

  @Nullable
  public Boolean isImage() {
    return this.isImage;
  }

  @NotNull
  public Fragments fragments() {
    return this.fragments;
  }

  /**
   * Returns a fresh marshaller that writes this object's fields through the given writer, in the
   * same order and with the same ResponseField descriptors that Mapper reads.
   */
  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], name);
        writer.writeString($responseFields[2], file);
        writer.writeString($responseFields[3], preview);
        // When previewDimensions is null, a null marshaller is passed so the writer records the
        // object field as null instead of calling a nested marshaller.
        writer.writeObject($responseFields[4], previewDimensions != null ? previewDimensions.marshaller() : null);
        writer.writeString($responseFields[5], thumb);
        writer.writeString($responseFields[6], url);
        // The enum is written as its raw string form, which is the form Mapper later reads back
        // with readString.
        writer.writeString($responseFields[7], transcodingStatus.rawValue());
        // The cast is needed because the array is typed ResponseField, while writeCustom takes the
        // CustomTypeField subtype that forCustomType built for the ID scalar.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[8], id);
        writer.writeBoolean($responseFields[9], isVideo);
        writer.writeBoolean($responseFields[10], isImage);
        // The AttachmentCompact fragment writes its own fields into this same writer, so they sit
        // beside the fields above rather than under a nested key.
        fragments.marshaller().marshal(writer);
      }
    };
  }

  @Override
  public String toString() {
    // Built once on first call. Fields that are null print as "null".
    if ($toString == null) {
      $toString = "AttachmentFragment{"
        + "__typename=" + __typename + ", "
        + "name=" + name + ", "
        + "file=" + file + ", "
        + "preview=" + preview + ", "
        + "previewDimensions=" + previewDimensions + ", "
        + "thumb=" + thumb + ", "
        + "url=" + url + ", "
        + "transcodingStatus=" + transcodingStatus + ", "
        + "id=" + id + ", "
        + "isVideo=" + isVideo + ", "
        + "isImage=" + isImage + ", "
        + "fragments=" + fragments
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AttachmentFragment) {
      AttachmentFragment that = (AttachmentFragment) o;
      // Fields marked nullable are compared so that two nulls count as equal, and a null never
      // equals a non-null value. Nested previewDimensions and fragments are compared by their own
      // equals, so value equality reaches all the way down.
      return this.__typename.equals(that.__typename)
       && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
       && ((this.file == null) ? (that.file == null) : this.file.equals(that.file))
       && ((this.preview == null) ? (that.preview == null) : this.preview.equals(that.preview))
       && ((this.previewDimensions == null) ? (that.previewDimensions == null) : this.previewDimensions.equals(that.previewDimensions))
       && ((this.thumb == null) ? (that.thumb == null) : this.thumb.equals(that.thumb))
       && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
       && this.transcodingStatus.equals(that.transcodingStatus)
       && this.id.equals(that.id)
       && ((this.isVideo == null) ? (that.isVideo == null) : this.isVideo.equals(that.isVideo))
       && ((this.isImage == null) ? (that.isImage == null) : this.isImage.equals(that.isImage))
       && this.fragments.equals(that.fragments);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is computed once and then reused, which depends on the fields never changing after
    // construction.
    if (!$hashCodeMemoized) {
      // Each step multiplies by 1000003 and then XORs in one field's hash, with 0 standing in for
      // a null field. The first step turns h = 1 into 1000003 before __typename is mixed in. Field
      // order matters, so equal objects hash alike only because equals and this method cover the
      // same fields.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (name == null) ? 0 : name.hashCode();
      h *= 1000003;
      h ^= (file == null) ? 0 : file.hashCode();
      h *= 1000003;
      h ^= (preview == null) ? 0 : preview.hashCode();
      h *= 1000003;
      h ^= (previewDimensions == null) ? 0 : previewDimensions.hashCode();
      h *= 1000003;
      h ^= (thumb == null) ? 0 : thumb.hashCode();
      h *= 1000003;
      h ^= (url == null) ? 0 : url.hashCode();
      h *= 1000003;
      h ^= transcodingStatus.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= (isVideo == null) ? 0 : isVideo.hashCode();
      h *= 1000003;
      h ^= (isImage == null) ? 0 : isImage.hashCode();
      h *= 1000003;
      h ^= fragments.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Builds an AttachmentFragment from a response reader. It keeps one mapper for the nested object
   * and one for the fragment and reuses them on every map call.
   */
  public static final class Mapper implements ResponseFieldMapper<AttachmentFragment> {
    final PreviewDimensions.Mapper previewDimensionsFieldMapper = new PreviewDimensions.Mapper();

    final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

    @Override
    public AttachmentFragment map(ResponseReader reader) {
      // Each read uses the descriptor at the same index that marshaller writes with, so the two
      // stay in step.
      final String __typename = reader.readString($responseFields[0]);
      final String name = reader.readString($responseFields[1]);
      final String file = reader.readString($responseFields[2]);
      final String preview = reader.readString($responseFields[3]);
      // readObject calls the ObjectReader with a reader positioned inside the previewDimensions
      // object. The nested mapper then reads __typename, width and height from there.
      final PreviewDimensions previewDimensions = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<PreviewDimensions>() {
        @Override
        public PreviewDimensions read(ResponseReader reader) {
          return previewDimensionsFieldMapper.map(reader);
        }
      });
      final String thumb = reader.readString($responseFields[5]);
      final String url = reader.readString($responseFields[6]);
      final String transcodingStatus = reader.readString($responseFields[7]);
      // Reads id through the ID custom type, which needs the same CustomTypeField cast as in
      // marshaller.
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[8]);
      final Boolean isVideo = reader.readBoolean($responseFields[9]);
      final Boolean isImage = reader.readBoolean($responseFields[10]);
      // The fragment mapper gets the same reader as the fields above, because the
      // AttachmentCompact fields come from the same response object.
      final Fragments fragments = fragmentsFieldMapper.map(reader);
      // transcodingStatus is passed as null when the raw string is absent. A non-null string is
      // turned into an enum value by AttachmentTranscodingStatus.safeValueOf before it reaches the
      // constructor.
      return new AttachmentFragment(__typename, name, file, preview, previewDimensions, thumb, url, transcodingStatus != null ? AttachmentTranscodingStatus.safeValueOf(transcodingStatus) : null, id, isVideo, isImage, fragments);
    }
  }

  /**
   * Holds the width and height under previewDimensions. It has its own field descriptors, and both
   * ints are marked required.
   */
  public static class PreviewDimensions {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("width", "width", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("height", "height", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * Stored as primitive ints, so a dimension is always present. A response with no width or
     * height has no value to store.
     */
    final int width;

    final int height;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is null-checked. Width and height accept any int, including zero or negative
     * values.
     */
    public PreviewDimensions(@NotNull String __typename, int width, int height) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.width = width;
      this.height = height;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    public int width() {
      return this.width;
    }

    public int height() {
      return this.height;
    }

    /**
     * Writes __typename, width and height in the order of this class's own $responseFields, which
     * differ from the outer class's array of the same name.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], width);
          writer.writeInt($responseFields[2], height);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PreviewDimensions{"
          + "__typename=" + __typename + ", "
          + "width=" + width + ", "
          + "height=" + height
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PreviewDimensions) {
        PreviewDimensions that = (PreviewDimensions) o;
        return this.__typename.equals(that.__typename)
         && this.width == that.width
         && this.height == that.height;
      }
      return false;
    }

    /**
     * Uses the same multiply-and-XOR scheme as the outer class. The int fields are XORed in
     * directly, so width 0 adds nothing at its step except the multiply.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= width;
        h *= 1000003;
        h ^= height;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<PreviewDimensions> {
      @Override
      public PreviewDimensions map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readInt hands back an Integer that is unboxed into the int, so a null value would throw
        // at this point before the constructor runs.
        final int width = reader.readInt($responseFields[1]);
        final int height = reader.readInt($responseFields[2]);
        return new PreviewDimensions(__typename, width, height);
      }
    }
  }

  /**
   * Wraps the fragment spreads of this type. Here that is only AttachmentCompact, which is
   * required and null-checked in the constructor.
   */
  public static class Fragments {
    @NotNull
    final AttachmentCompact attachmentCompact;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Fragments(@NotNull AttachmentCompact attachmentCompact) {
      this.attachmentCompact = Utils.checkNotNull(attachmentCompact, "attachmentCompact == null");
    }

    @NotNull
    public AttachmentCompact attachmentCompact() {
      return this.attachmentCompact;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Lets AttachmentCompact's own marshaller write into the shared writer, which places its
          // fields at the same level as the outer object's.
          writer.writeFragment(attachmentCompact.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Fragments{"
          + "attachmentCompact=" + attachmentCompact
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Fragments) {
        Fragments that = (Fragments) o;
        return this.attachmentCompact.equals(that.attachmentCompact);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With one field the result is 1000003 XOR attachmentCompact.hashCode(). It is cached like
      // the outer class's hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= attachmentCompact.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Fragments> {
      /**
       * The fragment descriptor is keyed on __typename, which readFragment uses when deciding
       * whether to read the AttachmentCompact spread.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
      };

      final AttachmentCompact.Mapper attachmentCompactFieldMapper = new AttachmentCompact.Mapper();

      @Override
      @NotNull
      public Fragments map(ResponseReader reader) {
        // The ObjectReader hands the reader to the reused AttachmentCompact mapper. Whatever
        // readFragment returns goes to the Fragments constructor, which rejects null.
        final AttachmentCompact attachmentCompact = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AttachmentCompact>() {
          @Override
          public AttachmentCompact read(ResponseReader reader) {
            return attachmentCompactFieldMapper.map(reader);
          }
        });
        return new Fragments(attachmentCompact);
      }
    }
  }
}
