/*
 * Models an NFC tag record read from a GraphQL response: a type name, an id, an identity string
 * and an optional taggable object that is mapped as a task, a checklist or a variant holding only
 * its type name. Each nested Mapper reads fields from a ResponseReader by index into its class's
 * $responseFields array and builds an object whose fields are all final. Each marshaller writes
 * the same fields back to a ResponseWriter in the same order. Taggable.Mapper picks the variant by
 * trying the Task fragment, then the Checklist fragment, then falling back. Every value class
 * computes its hash code and string form once and caches them.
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

import java.util.Arrays;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NfcTagFragment implements GraphqlFragment {
	/**
	 * The taggable selection uses inline fragments, so its shape depends on the runtime type; on
	 * Checklist, the alias checklistAppModule renames appModule, which is why AsChecklist keys
	 * that field by the alias as response name and appModule as field name.
	 */
	public final static String FRAGMENT_DEFINITION =
			"fragment NfcTagFragment on NfcTag {\n"
					+ "  __typename\n"
					+ "  id\n"
					+ "  identity\n"
					+ "  taggable {\n"
					+ "    __typename\n"
					+ "    ... on Task {\n"
					+ "      ...TaskCompleteFragment\n"
					+ "    }\n"
					+ "    ... on Checklist {\n"
					+ "      id\n"
					+ "      name\n"
					+ "      checklistAppModule: appModule\n"
					+ "      propertyRoom {\n"
					+ "        __typename\n"
					+ "        id\n"
					+ "        name\n"
					+ "      }\n"
					+ "    }\n"
					+ "  }\n"
					+ "}";
	
	/**
	 * Mapper and marshaller address these descriptors by index 0 to 3, so reordering them breaks
	 * both; the boolean argument marks a field optional, and only taggable is optional here,
	 * matching the nullable taggable field.
	 */
	final static ResponseField[] $responseFields = {
			ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forString("identity", "identity", null, false, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forObject("taggable", "taggable", null, true, Collections.<ResponseField.Condition>emptyList())
	};
	
	@NotNull
	final String __typename;
	
	@NotNull
	final String id;
	
	@NotNull
	final String identity;
	
	@Nullable
	final Taggable taggable;
	
	/**
	 * Filled on the first toString call; if two threads call at once both may build it, but from
	 * the same final fields they produce equal strings, so the race is harmless.
	 */
	private transient volatile String $toString;
	
	private transient volatile int $hashCode;
	
	/**
	 * A separate flag is needed because 0 is a valid hash result, so $hashCode == 0 cannot mean
	 * "not yet computed"; hashCode writes the value before setting this flag.
	 */
	private transient volatile boolean $hashCodeMemoized;
	
	/**
	 * The three required fields go through Utils.checkNotNull, which fails with the given message
	 * on null; taggable is stored as given and may be null.
	 */
	public NfcTagFragment(@NotNull String __typename, @NotNull String id, @NotNull String identity, @Nullable Taggable taggable) {
		this.__typename = Utils.checkNotNull(__typename, "__typename == null");
		this.id = Utils.checkNotNull(id, "id == null");
		this.identity = Utils.checkNotNull(identity, "identity == null");
		this.taggable = taggable;
	}
	
	@NotNull
	public String __typename() {
		return this.__typename;
	}
	
	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (o instanceof NfcTagFragment) {
			NfcTagFragment that = (NfcTagFragment) o;
			// Compares all four fields; taggable is compared null-safely, so two fragments with no
			// taggable are equal when the other fields match.
			return this.__typename.equals(that.__typename)
					&& this.id.equals(that.id)
					&& this.identity.equals(that.identity)
					&& ((this.taggable == null) ? (that.taggable == null) : this.taggable.equals(that.taggable));
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		if (!this.$hashCodeMemoized) {
			// Each field is mixed by multiplying by 1000003 and then XOR-ing in that field's hash,
			// so field order changes the result; int overflow wraps silently and the value stays
			// usable as a hash, and a null taggable contributes 0.
			int h = 1;
			h *= 1000003;
			h ^= this.__typename.hashCode();
			h *= 1000003;
			h ^= this.id.hashCode();
			h *= 1000003;
			h ^= this.identity.hashCode();
			h *= 1000003;
			h ^= (this.taggable == null) ? 0 : this.taggable.hashCode();
			this.$hashCode = h;
			this.$hashCodeMemoized = true;
		}
		return this.$hashCode;
	}
	
	@NotNull
	public String id() {
		return this.id;
	}
	
	@NotNull
	public String identity() {
		return this.identity;
	}
	
	@Override
	public ResponseFieldMarshaller marshaller() {
		// The returned marshaller reads this instance's fields when marshal runs, writing them in
		// $responseFields order; id goes through writeCustom because its descriptor is a
		// CustomTypeField for CustomType.ID.
		return new ResponseFieldMarshaller() {
			@Override
			public void marshal(ResponseWriter writer) {
				writer.writeString($responseFields[0], NfcTagFragment.this.__typename);
				writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], NfcTagFragment.this.id);
				writer.writeString($responseFields[2], NfcTagFragment.this.identity);
				// A null taggable is written as a null object; otherwise the variant's own
				// marshaller writes its nested fields.
				writer.writeObject($responseFields[3], (NfcTagFragment.this.taggable != null) ? NfcTagFragment.this.taggable.marshaller() : null);
			}
		};
	}
	
	@Nullable
	public Taggable taggable() {
		return this.taggable;
	}
	
	@Override
	public String toString() {
		if (this.$toString == null) {
			this.$toString = "NfcTagFragment{"
					+ "__typename=" + this.__typename + ", "
					+ "id=" + this.id + ", "
					+ "identity=" + this.identity + ", "
					+ "taggable=" + this.taggable
					+ "}";
		}
		return this.$toString;
	}
	
	/**
	 * Common type for the three taggable variants; callers test the concrete class, or read
	 * __typename, to learn which fields are present.
	 */
	public interface Taggable {
		@NotNull
		String __typename();
		
		ResponseFieldMarshaller marshaller();
		
		/**
		 * Holds one mapper per variant, created once per Taggable.Mapper and reused across map
		 * calls.
		 */
		final class Mapper implements ResponseFieldMapper<Taggable> {
			final AsTask.Mapper asTaskFieldMapper = new AsTask.Mapper();
			
			final AsChecklist.Mapper asChecklistFieldMapper = new AsChecklist.Mapper();
			
			final AsNfcTagTaggable.Mapper asNfcTagTaggableFieldMapper = new AsNfcTagTaggable.Mapper();
			
			/**
			 * Both entries are fragment descriptors on __typename that differ only in their type
			 * condition; readFragment applies the condition to the object's type name and returns
			 * null when it does not match, and map relies on that null.
			 */
			static final ResponseField[] $responseFields = {
					ResponseField
							.forFragment("__typename", "__typename", Arrays.asList(
									new ResponseField.Condition[]{
											ResponseField.Condition.typeCondition(new String[]{"Task"})}
							)),
					ResponseField
							.forFragment("__typename", "__typename", Arrays.asList(
									new ResponseField.Condition[]{
											ResponseField.Condition.typeCondition(new String[]{"Checklist"})}
							))
			};
			
			@Override
			public Taggable map(ResponseReader reader) {
				// Tried in order Task, then Checklist: with type name "Checklist" the first read
				// returns null, the second returns an AsChecklist; with type name "Task" the
				// Checklist read never runs.
				NfcTagFragment.AsTask $result_task = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AsTask>() {
					@Override
					public AsTask read(ResponseReader reader) {
						return asTaskFieldMapper.map(reader);
					}
				});
				if ($result_task != null)
					return (NfcTagFragment.AsTask) $result_task;
				NfcTagFragment.AsChecklist $result_checklist = reader.readFragment($responseFields[1], new ResponseReader.ObjectReader<AsChecklist>() {
					@Override
					public AsChecklist read(ResponseReader reader) {
						return asChecklistFieldMapper.map(reader);
					}
				});
				if ($result_checklist != null)
					return (NfcTagFragment.AsChecklist) $result_checklist;
				// Any type name matching neither condition reaches here and yields an
				// AsNfcTagTaggable that keeps only __typename, so taggable never fails for an
				// unknown type.
				return asNfcTagTaggableFieldMapper.map(reader);
			}
		}
	}
	
	/**
	 * Entry point for reading a whole NfcTagFragment; one Taggable.Mapper is created per instance
	 * of this Mapper and reused for each nested taggable object.
	 */
	public static final class Mapper implements ResponseFieldMapper<NfcTagFragment> {
		final NfcTagFragment.Taggable.Mapper taggableFieldMapper = new NfcTagFragment.Taggable.Mapper();
		
		@Override
		public NfcTagFragment map(ResponseReader reader) {
			// Java evaluates constructor arguments left to right, so fields are read in descriptor
			// order; the (String) cast assumes the ID custom type adapter yields a String, and a
			// null read of a required field makes the constructor throw.
			return new NfcTagFragment(reader.readString($responseFields[0]),
					(String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]),
					reader.readString($responseFields[2]),
					reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Taggable>() {
						@Override
						public NfcTagFragment.Taggable read(ResponseReader reader) {
							return taggableFieldMapper.map(reader);
						}
					}));
		}
	}
	
	/**
	 * Task variant: besides its type name, every task field lives in the TaskCompleteFragment held
	 * by Fragments.
	 */
	public static class AsTask implements Taggable {
		/**
		 * Map and marshal both use index 0 for the type name.
		 */
		static final ResponseField[] $responseFields = {
				ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
				ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
		};
		
		@NotNull
		final String __typename;
		
		@NotNull
		private final Fragments fragments;
		
		private transient volatile String $toString;
		
		private transient volatile int $hashCode;
		
		private transient volatile boolean $hashCodeMemoized;
		
		public AsTask(@NotNull String __typename, @NotNull Fragments fragments) {
			this.__typename = Utils.checkNotNull(__typename, "__typename == null");
			this.fragments = Utils.checkNotNull(fragments, "fragments == null");
		}
		
		@Override
		@NotNull
		public String __typename() {
			return this.__typename;
		}
		
		@Override
		public boolean equals(Object o) {
			if (o == this)
				return true;
			if (o instanceof NfcTagFragment.AsTask) {
				NfcTagFragment.AsTask that = (NfcTagFragment.AsTask) o;
				return this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments);
			}
			return false;
		}
		
		@NotNull
		public Fragments fragments() {
			return this.fragments;
		}
		
		@Override
		public int hashCode() {
			if (!this.$hashCodeMemoized) {
				int h = 1;
				h *= 1000003;
				h ^= this.__typename.hashCode();
				h *= 1000003;
				h ^= this.fragments.hashCode();
				this.$hashCode = h;
				this.$hashCodeMemoized = true;
			}
			return this.$hashCode;
		}
		
		@Override
		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					writer.writeString($responseFields[0], NfcTagFragment.AsTask.this.__typename);
					// The fragment's fields are written into the same writer rather than as a
					// nested object, so they sit beside __typename at the same level of the
					// response.
					NfcTagFragment.AsTask.this.fragments.marshaller().marshal(writer);
				}
			};
		}
		
		@Override
		public String toString() {
			if (this.$toString == null) {
				this.$toString = "AsTask{"
						+ "__typename=" + this.__typename + ", "
						+ "fragments=" + this.fragments
						+ "}";
			}
			return this.$toString;
		}
		
		public static final class Mapper implements ResponseFieldMapper<NfcTagFragment.AsTask> {
			final NfcTagFragment.AsTask.Fragments.Mapper fragmentsFieldMapper = new NfcTagFragment.AsTask.Fragments.Mapper();
			
			@Override
			public NfcTagFragment.AsTask map(ResponseReader reader) {
				// The same reader is handed to the fragments mapper, so the task fields are read
				// from the current object, not from a child object.
				return new NfcTagFragment.AsTask(reader.readString($responseFields[0]), this.fragmentsFieldMapper.map(reader));
			}
		}
		
		/**
		 * Wraps the spread TaskCompleteFragment so AsTask keeps its own type name apart from the
		 * fragment's fields.
		 */
		public static class Fragments {
			@NotNull
			final TaskCompleteFragment taskCompleteFragment;
			
			private transient volatile String $toString;
			
			private transient volatile int $hashCode;
			
			private transient volatile boolean $hashCodeMemoized;
			
			public Fragments(@NotNull TaskCompleteFragment taskCompleteFragment) {
				this.taskCompleteFragment = Utils.checkNotNull(taskCompleteFragment, "taskCompleteFragment == null");
			}
			
			@NotNull
			public TaskCompleteFragment taskCompleteFragment() {
				return this.taskCompleteFragment;
			}
			
			@Override
			public boolean equals(Object o) {
				if (o == this)
					return true;
				if (o instanceof NfcTagFragment.AsTask.Fragments) {
					NfcTagFragment.AsTask.Fragments that = (NfcTagFragment.AsTask.Fragments) o;
					return this.taskCompleteFragment.equals(that.taskCompleteFragment);
				}
				return false;
			}
			
			@Override
			public int hashCode() {
				if (!this.$hashCodeMemoized) {
					int h = 1;
					h *= 1000003;
					h ^= this.taskCompleteFragment.hashCode();
					this.$hashCode = h;
					this.$hashCodeMemoized = true;
				}
				return this.$hashCode;
			}
			
			public ResponseFieldMarshaller marshaller() {
				return new ResponseFieldMarshaller() {
					@Override
					public void marshal(ResponseWriter writer) {
						// writeFragment emits the fragment's fields inline through its own
						// marshaller.
						writer.writeFragment(NfcTagFragment.AsTask.Fragments.this.taskCompleteFragment.marshaller());
					}
				};
			}
			
			@Override
			public String toString() {
				if (this.$toString == null) {
					this.$toString = "Fragments{"
							+ "taskCompleteFragment=" + this.taskCompleteFragment
							+ "}";
				}
				return this.$toString;
			}
			
			public static final class Mapper implements ResponseFieldMapper<NfcTagFragment.AsTask.Fragments> {
				final TaskCompleteFragment.Mapper taskCompleteFragmentFieldMapper = new TaskCompleteFragment.Mapper();
				
				/**
				 * No type condition here, so the fragment is read whatever the type name; the Task
				 * check already happened in Taggable.Mapper.
				 */
				static final ResponseField[] $responseFields = {
						ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
				};
				
				@Override
				@NotNull
				public NfcTagFragment.AsTask.Fragments map(ResponseReader reader) {
					// The cast narrows the generic reader result; if it returns null, the
					// Fragments constructor rejects it through checkNotNull.
					TaskCompleteFragment taskCompleteFragment = (TaskCompleteFragment) reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<TaskCompleteFragment>() {
						@Override
						public TaskCompleteFragment read(ResponseReader reader) {
							return taskCompleteFragmentFieldMapper.map(reader);
						}
					});
					return new NfcTagFragment.AsTask.Fragments(taskCompleteFragment);
				}
			}
		}
	}
	
	/**
	 * Checklist variant with its own id, an optional name, the aliased app module and an optional
	 * room.
	 */
	public static class AsChecklist implements Taggable {
		/**
		 * Index 3 has response name checklistAppModule but field name appModule, matching the
		 * alias in FRAGMENT_DEFINITION; name and propertyRoom are flagged optional, while the
		 * other three are required.
		 */
		static final ResponseField[] $responseFields = {ResponseField
				.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
				ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
				ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
				ResponseField.forString("checklistAppModule", "appModule", null, false, Collections.<ResponseField.Condition>emptyList()),
				ResponseField.forObject("propertyRoom", "propertyRoom", null, true, Collections.<ResponseField.Condition>emptyList())};
		
		@NotNull
		final String __typename;
		
		@NotNull
		final String id;
		
		@Nullable
		final String name;
		
		@NotNull
		final String checklistAppModule;
		
		@Nullable
		final PropertyRoom propertyRoom;
		
		private transient volatile String $toString;
		
		private transient volatile int $hashCode;
		
		private transient volatile boolean $hashCodeMemoized;
		
		/**
		 * The type name, id and app module are required; name and propertyRoom may be null,
		 * matching their optional descriptors.
		 */
		public AsChecklist(@NotNull String __typename, @NotNull String id, @Nullable String name, @NotNull String checklistAppModule, @Nullable PropertyRoom propertyRoom) {
			this.__typename = Utils.checkNotNull(__typename, "__typename == null");
			this.id = Utils.checkNotNull(id, "id == null");
			this.name = name;
			this.checklistAppModule = Utils.checkNotNull(checklistAppModule, "checklistAppModule == null");
			this.propertyRoom = propertyRoom;
		}
		
		@Override
		@NotNull
		public String __typename() {
			return this.__typename;
		}
		
		@Override
		public boolean equals(Object o) {
			if (o == this)
				return true;
			if (o instanceof NfcTagFragment.AsChecklist) {
				NfcTagFragment.AsChecklist that = (NfcTagFragment.AsChecklist) o;
				// The nullable name and propertyRoom are compared null-safely; the others are
				// compared with equals directly because the constructor rules out null.
				return this.__typename.equals(that.__typename)
						&& this.id.equals(that.id)
						&& ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
						&& this.checklistAppModule.equals(that.checklistAppModule)
						&& ((this.propertyRoom == null) ? (that.propertyRoom == null) : this.propertyRoom.equals(that.propertyRoom));
			}
			return false;
		}
		
		@Override
		public int hashCode() {
			if (!this.$hashCodeMemoized) {
				int h = 1;
				h *= 1000003;
				h ^= this.__typename.hashCode();
				h *= 1000003;
				h ^= this.id.hashCode();
				h *= 1000003;
				h ^= (this.name == null) ? 0 : this.name.hashCode();
				h *= 1000003;
				h ^= this.checklistAppModule.hashCode();
				h *= 1000003;
				h ^= (this.propertyRoom == null) ? 0 : this.propertyRoom.hashCode();
				this.$hashCode = h;
				this.$hashCodeMemoized = true;
			}
			return this.$hashCode;
		}
		
		@NotNull
		public String id() {
			return this.id;
		}
		
		@Override
		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					writer.writeString($responseFields[0], NfcTagFragment.AsChecklist.this.__typename);
					writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], NfcTagFragment.AsChecklist.this.id);
					// name may be null and is written as a null string value.
					writer.writeString($responseFields[2], NfcTagFragment.AsChecklist.this.name);
					writer.writeString($responseFields[3], NfcTagFragment.AsChecklist.this.checklistAppModule);
					writer.writeObject($responseFields[4], (NfcTagFragment.AsChecklist.this.propertyRoom != null) ? NfcTagFragment.AsChecklist.this.propertyRoom.marshaller() : null);
				}
			};
		}
		
		@Nullable
		public String name() {
			return this.name;
		}
		
		@NotNull
		public String checklistAppModule() {
			return this.checklistAppModule;
		}
		
		@Nullable
		public PropertyRoom propertyRoom() {
			return this.propertyRoom;
		}
		
		@Override
		public String toString() {
			if (this.$toString == null) {
				this.$toString = "AsChecklist{"
						+ "__typename=" + this.__typename + ", "
						+ "id=" + this.id + ", "
						+ "name=" + this.name + ", "
						+ "checklistAppModule=" + this.checklistAppModule + ", "
						+ "propertyRoom=" + this.propertyRoom
						+ "}";
			}
			return this.$toString;
		}
		
		public static final class Mapper implements ResponseFieldMapper<NfcTagFragment.AsChecklist> {
			final NfcTagFragment.PropertyRoom.Mapper propertyRoomFieldMapper = new NfcTagFragment.PropertyRoom.Mapper();
			
			@Override
			public NfcTagFragment.AsChecklist map(ResponseReader reader) {
				// Argument order follows the descriptor indexes 0 to 4, which keeps the reads in
				// the same order as the marshaller's writes.
				return new NfcTagFragment.AsChecklist(reader.readString($responseFields[0]),
						(String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]),
						reader.readString($responseFields[2]),
						reader.readString($responseFields[3]),
						reader.readObject($responseFields[4], new ResponseReader.ObjectReader<NfcTagFragment.PropertyRoom>() {
							@Override
							public NfcTagFragment.PropertyRoom read(ResponseReader reader) {
								return propertyRoomFieldMapper.map(reader);
							}
						}));
			}
		}
	}
	
	/**
	 * Room nested under a checklist; unlike the checklist's own name, all three fields are
	 * required here.
	 */
	public static class PropertyRoom {
		static final ResponseField[] $responseFields = {
				ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
				ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
				ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList())
		};
		
		@NotNull
		final String __typename;
		
		@NotNull
		final String id;
		
		@NotNull
		final String name;
		
		private transient volatile String $toString;
		
		private transient volatile int $hashCode;
		
		private transient volatile boolean $hashCodeMemoized;
		
		public PropertyRoom(@NotNull String __typename, @NotNull String id, @NotNull String name) {
			this.__typename = Utils.checkNotNull(__typename, "__typename == null");
			this.id = Utils.checkNotNull(id, "id == null");
			this.name = Utils.checkNotNull(name, "name == null");
		}
		
		@NotNull
		public String __typename() {
			return this.__typename;
		}
		
		@Override
		public boolean equals(Object o) {
			if (o == this)
				return true;
			if (o instanceof NfcTagFragment.PropertyRoom) {
				NfcTagFragment.PropertyRoom that = (NfcTagFragment.PropertyRoom) o;
				return this.__typename.equals(that.__typename) && this.id.equals(that.id) && this.name.equals(that.name);
			}
			return false;
		}
		
		@Override
		public int hashCode() {
			if (!this.$hashCodeMemoized) {
				int h = 1;
				h *= 1000003;
				h ^= this.__typename.hashCode();
				h *= 1000003;
				h ^= this.id.hashCode();
				h *= 1000003;
				h ^= this.name.hashCode();
				this.$hashCode = h;
				this.$hashCodeMemoized = true;
			}
			return this.$hashCode;
		}
		
		@NotNull
		public String id() {
			return this.id;
		}
		
		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					writer.writeString($responseFields[0], NfcTagFragment.PropertyRoom.this.__typename);
					writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], NfcTagFragment.PropertyRoom.this.id);
					writer.writeString($responseFields[2], NfcTagFragment.PropertyRoom.this.name);
				}
			};
		}
		
		@NotNull
		public String name() {
			return this.name;
		}
		
		@Override
		public String toString() {
			if (this.$toString == null) {
				this.$toString = "PropertyRoom{"
						+ "__typename=" + this.__typename + ", "
						+ "id=" + this.id + ", "
						+ "name=" + this.name
						+ "}";
			}
			return this.$toString;
		}
		
		public static final class Mapper implements ResponseFieldMapper<NfcTagFragment.PropertyRoom> {
			@Override
			public NfcTagFragment.PropertyRoom map(ResponseReader reader) {
				// Reads the type name, the id cast to String from the ID custom type, then the
				// name, each checked non-null by the constructor.
				return new NfcTagFragment.PropertyRoom(reader.readString($responseFields[0]), (String) reader
						.readCustomType((ResponseField.CustomTypeField) $responseFields[1]), reader.readString($responseFields[2]));
			}
		}
	}
	
	/**
	 * Fallback variant for a taggable whose type name matches neither Task nor Checklist; it holds
	 * only the type name.
	 */
	public static class AsNfcTagTaggable implements Taggable {
		static final ResponseField[] $responseFields = {ResponseField
				.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())};
		
		@NotNull
		final String __typename;
		
		private transient volatile String $toString;
		
		private transient volatile int $hashCode;
		
		private transient volatile boolean $hashCodeMemoized;
		
		public AsNfcTagTaggable(@NotNull String __typename) {
			this.__typename = Utils.checkNotNull(__typename, "__typename == null");
		}
		
		@Override
		@NotNull
		public String __typename() {
			return this.__typename;
		}
		
		@Override
		public boolean equals(Object o) {
			if (o == this)
				return true;
			if (o instanceof NfcTagFragment.AsNfcTagTaggable) {
				NfcTagFragment.AsNfcTagTaggable that = (NfcTagFragment.AsNfcTagTaggable) o;
				return this.__typename.equals(that.__typename);
			}
			return false;
		}
		
		@Override
		public int hashCode() {
			// With one field the hash is 1000003 XOR the type name's hash; for example a field
			// hash of 5 gives 1000003 ^ 5 = 1000006.
			if (!this.$hashCodeMemoized) {
				int h = 1;
				h *= 1000003;
				h ^= this.__typename.hashCode();
				this.$hashCode = h;
				this.$hashCodeMemoized = true;
			}
			return this.$hashCode;
		}
		
		@Override
		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					// Only the type name is written, so any other fields of an unmatched type are
					// not reproduced.
					writer.writeString($responseFields[0], NfcTagFragment.AsNfcTagTaggable.this.__typename);
				}
			};
		}
		
		@Override
		public String toString() {
			if (this.$toString == null) {
				this.$toString = "AsNfcTagTaggable{"
						+ "__typename=" + this.__typename
						+ "}";
			}
			return this.$toString;
		}
		
		public static final class Mapper implements ResponseFieldMapper<NfcTagFragment.AsNfcTagTaggable> {
			@Override
			public NfcTagFragment.AsNfcTagTaggable map(ResponseReader reader) {
				// Reads index 0 only; a null type name makes the constructor throw.
				return new NfcTagFragment.AsNfcTagTaggable(reader.readString($responseFields[0]));
			}
		}
	}
}
