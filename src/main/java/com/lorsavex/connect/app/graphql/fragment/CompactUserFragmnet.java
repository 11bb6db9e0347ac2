/*
 * Holds one Staff record read from a GraphQL response (id, full name, avatar thumbnail and job
 * title) and writes it back out. Mapper reads the five fields in the order of $responseFields and
 * hands the nested avatar and profile objects to their own Mappers before building an immutable
 * instance. marshaller() walks the same field array to write the values back through a
 * ResponseWriter. Reading and writing code both index each $responseFields array by position, so
 * reordering an array means updating both. toString and hashCode cache their results, which stays
 * correct because every data field is final.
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

public class CompactUserFragmnet implements GraphqlFragment {
  /**
   * Query text selecting the same fields that $responseFields describes; a field added here also
   * needs a descriptor, a Java field, and read and write steps.
   */
  public static final String FRAGMENT_DEFINITION =
      "fragment CompactUserFragmnet on Staff {\n"
          + "  __typename\n"
          + "  id\n"
          + "  fullName\n"
          + "  avatar {\n"
          + "    __typename\n"
          + "    thumb\n"
          + "  }\n"
          + "  profile {\n"
          + "    __typename\n"
          + "    jobTitle\n"
          + "  }\n"
          + "}";

  /**
   * The boolean argument marks whether a field may be absent, so only avatar and profile are
   * optional. The marshaller and Mapper use indices 0 to 4 directly. id is declared with the ID
   * custom type but held as a String.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
    ResponseField.forString("fullName", "fullName", null, false, Collections.emptyList()),
    ResponseField.forObject("avatar", "avatar", null, true, Collections.emptyList()),
    ResponseField.forObject("profile", "profile", null, true, Collections.emptyList())
  };

  @NotNull
  final String __typename;

  @NotNull
  final String id;

  @NotNull
  final String fullName;

  @Nullable
  final Avatar avatar;

  @Nullable
  final Profile profile;

  /**
   * Cached toString result; it stays null until the first call.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * A separate flag is needed because a computed hash can legitimately be 0, so $hashCode alone
   * cannot signal "not yet computed".
   */
  private transient volatile boolean $hashCodeMemoized;

  public CompactUserFragmnet(@NotNull String __typename, @NotNull String id, @NotNull String fullName,
      @Nullable Avatar avatar, @Nullable Profile profile) {
    // checkNotNull throws on a missing required value, so a malformed response fails here instead
    // of later in equals or hashCode.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.fullName = Utils.checkNotNull(fullName, "fullName == null");
    // avatar and profile may be null, matching their nullable descriptors.
    this.avatar = avatar;
    this.profile = profile;
  }

  @NotNull
  public String __typename() {
    return this.__typename;
  }

  @NotNull
  public String id() {
    return this.id;
  }

  @NotNull
  public String fullName() {
    return this.fullName;
  }

  @Nullable
  public Avatar avatar() {
    return this.avatar;
  }

  @Nullable
  public Profile profile() {
    return this.profile;
  }

  /**
   * Each call returns a new marshaller over the current final values; nested objects are written
   * through their own marshallers, or as null when absent.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // The cast is required because writeCustom takes a CustomTypeField, and index 1 was built
        // with forCustomType.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        writer.writeString($responseFields[2], fullName);
        writer.writeObject($responseFields[3], avatar != null ? avatar.marshaller() : null);
        writer.writeObject($responseFields[4], profile != null ? profile.marshaller() : null);
      }
    };
  }

  @Override
  public String toString() {
    // Two threads may both build the string, but they produce identical text, so the race does no
    // harm.
    if ($toString == null) {
      $toString = "CompactUserFragmnet{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "fullName=" + fullName + ", "
        + "avatar=" + avatar + ", "
        + "profile=" + profile
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CompactUserFragmnet) {
      CompactUserFragmnet that = (CompactUserFragmnet) o;
      // Required fields are dereferenced directly because the constructor guarantees them; the
      // optional ones use null-safe comparisons.
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && this.fullName.equals(that.fullName)
       && (this.avatar == null ? that.avatar == null : this.avatar.equals(that.avatar))
       && (this.profile == null ? that.profile == null : this.profile.equals(that.profile));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // For each field, multiply by 1000003, then XOR in that field's hash, with a null field
      // contributing 0. The first multiply gives h = 1000003 before __typename is mixed in; int
      // overflow simply wraps.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= fullName.hashCode();
      h *= 1000003;
      h ^= (avatar == null) ? 0 : avatar.hashCode();
      h *= 1000003;
      h ^= (profile == null) ? 0 : profile.hashCode();
      $hashCode = h;
      // The flag is set after $hashCode is stored; since both are volatile, a thread that sees the
      // flag true also sees the stored hash.
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Nested avatar selection; both of its fields are required.
   */
  public static class Avatar {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("thumb", "thumb", null, false, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String thumb;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Throws if either value is null, for example a response avatar without a thumb.
     */
    public Avatar(@NotNull String __typename, @NotNull String thumb) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.thumb = Utils.checkNotNull(thumb, "thumb == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String thumb() {
      return this.thumb;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], thumb);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Avatar{"
          + "__typename=" + __typename + ", "
          + "thumb=" + thumb
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Avatar) {
        Avatar that = (Avatar) o;
        return this.__typename.equals(that.__typename)
         && this.thumb.equals(that.thumb);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same memoized multiply-then-XOR hash as the outer class, over two fields.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= thumb.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads fields in the order of Avatar.$responseFields; a missing thumb surfaces as the
     * constructor's null check.
     */
    public static final class Mapper implements ResponseFieldMapper<Avatar> {
      @Override
      public Avatar map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String thumb = reader.readString($responseFields[1]);
        return new Avatar(__typename, thumb);
      }
    }
  }

  /**
   * Nested profile selection; only __typename is required and jobTitle is optional.
   */
  public static class Profile {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("jobTitle", "jobTitle", null, true, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String jobTitle;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Profile(@NotNull String __typename, @Nullable String jobTitle) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // jobTitle is kept as given, null included.
      this.jobTitle = jobTitle;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String jobTitle() {
      return this.jobTitle;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], jobTitle);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Profile{"
          + "__typename=" + __typename + ", "
          + "jobTitle=" + jobTitle
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Profile) {
        Profile that = (Profile) o;
        // Null jobTitles on both sides count as equal.
        return this.__typename.equals(that.__typename)
         && (this.jobTitle == null ? that.jobTitle == null : this.jobTitle.equals(that.jobTitle));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // A null jobTitle contributes 0, so Profiles differing only by a null or absent title hash
        // alike.
        h ^= (jobTitle == null) ? 0 : jobTitle.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless reader for the profile object; jobTitle may come back null.
     */
    public static final class Mapper implements ResponseFieldMapper<Profile> {
      @Override
      public Profile map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String jobTitle = reader.readString($responseFields[1]);
        return new Profile(__typename, jobTitle);
      }
    }
  }

  /**
   * Holds one instance of each nested mapper and reuses it for every map call.
   */
  public static final class Mapper implements ResponseFieldMapper<CompactUserFragmnet> {
    final Avatar.Mapper avatarFieldMapper = new Avatar.Mapper();

    final Profile.Mapper profileFieldMapper = new Profile.Mapper();

    @Override
    public CompactUserFragmnet map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // id is read through the custom-type path to match its forCustomType descriptor at index 1.
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String fullName = reader.readString($responseFields[2]);
      // readObject supplies a reader positioned on the nested avatar object, and the anonymous
      // ObjectReader delegates it to the shared Avatar mapper.
      final Avatar avatar = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Avatar>() {
        @Override
        public Avatar read(ResponseReader reader) {
          return avatarFieldMapper.map(reader);
        }
      });
      final Profile profile = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Profile>() {
        @Override
        public Profile read(ResponseReader reader) {
          return profileFieldMapper.map(reader);
        }
      });
      // The constructor rejects a null __typename, id or fullName, so incomplete responses fail at
      // this point.
      return new CompactUserFragmnet(__typename, id, fullName, avatar, profile);
    }
  }
}
