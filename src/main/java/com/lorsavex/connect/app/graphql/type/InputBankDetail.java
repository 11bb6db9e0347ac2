/*
 * Holds an optional set of bank details (names, account identifiers, address and contact numbers)
 * and writes them out as a GraphQL input object through Apollo's InputFieldWriter. Callers fill a
 * Builder, whose build() hands its Input wrappers to the package-private constructor. Each field
 * keeps Apollo's distinction between a value that was never set and one explicitly set to null.
 * The marshaller writes only the fields that were set, and the nested address is delegated to its
 * own marshaller. Equality and the cached hash code both work on the wrappers rather than on the
 * unwrapped values.
 */
package com.lorsavex.connect.app.graphql.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An input bank details
 */
public final class InputBankDetail implements InputType {
  /**
   * Each field is an Input wrapper, not a bare value, so the marshaller can leave out fields the
   * caller never set.
   */
  private final Input<String> name;

  private final Input<InputAddress> address;

  private final Input<String> accountName;

  private final Input<String> account;

  private final Input<String> bankCode;

  private final Input<String> iban;

  private final Input<String> bic;

  private final Input<String> telephone;

  private final Input<String> fax;

  /**
   * Cached result of hashCode(); it is valid only once $hashCodeMemoized is true, and the object
   * is immutable, so it never needs resetting.
   */
  private volatile transient int $hashCode;

  private volatile transient boolean $hashCodeMemoized;

  /**
   * Stores the wrappers as given. Instances built through Builder always get non-null wrappers,
   * because builder fields start as Input.absent() and the *Input setters reject null.
   */
  InputBankDetail(@Nullable Input<String> name, @Nullable Input<InputAddress> address,
      @Nullable Input<String> accountName, @Nullable Input<String> account,
      @Nullable Input<String> bankCode, @Nullable Input<String> iban, @Nullable Input<String> bic,
      @Nullable Input<String> telephone, @Nullable Input<String> fax) {
    this.name = name;
    this.address = address;
    this.accountName = accountName;
    this.account = account;
    this.bankCode = bankCode;
    this.iban = iban;
    this.bic = bic;
    this.telephone = telephone;
    this.fax = fax;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Nullable
  public String name() {
    // Returns null both when the field is absent and when it was explicitly set to null; only the
    // wrapper's defined flag tells the two apart.
    return this.name.value;
  }

  @Nullable
  public InputAddress address() {
    return this.address.value;
  }

  @Nullable
  public String accountName() {
    return this.accountName.value;
  }

  @Nullable
  public String account() {
    return this.account.value;
  }

  @Nullable
  public String bankCode() {
    return this.bankCode.value;
  }

  @Nullable
  public String iban() {
    return this.iban.value;
  }

  @Nullable
  public String bic() {
    return this.bic.value;
  }

  @Nullable
  public String telephone() {
    return this.telephone.value;
  }

  @Nullable
  public String fax() {
    return this.fax.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    // Builds a new marshaller on each call; it reads the current field values when marshal runs.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Absent fields are skipped entirely. A field set through name(null) is defined, so it is
        // written as an explicit null.
        if (InputBankDetail.this.name.defined) {
          writer.writeString("name", InputBankDetail.this.name.value);
        }
        if (InputBankDetail.this.address.defined) {
          // The address is an input object of its own, so it is serialized by its own marshaller;
          // an explicit null address is written as null.
          writer.writeObject("address", InputBankDetail.this.address.value != null ? InputBankDetail.this.address.value.marshaller() : null);
        }
        if (InputBankDetail.this.accountName.defined) {
          writer.writeString("accountName", InputBankDetail.this.accountName.value);
        }
        if (InputBankDetail.this.account.defined) {
          writer.writeString("account", InputBankDetail.this.account.value);
        }
        if (InputBankDetail.this.bankCode.defined) {
          writer.writeString("bankCode", InputBankDetail.this.bankCode.value);
        }
        if (InputBankDetail.this.iban.defined) {
          writer.writeString("iban", InputBankDetail.this.iban.value);
        }
        if (InputBankDetail.this.bic.defined) {
          writer.writeString("bic", InputBankDetail.this.bic.value);
        }
        if (InputBankDetail.this.telephone.defined) {
          writer.writeString("telephone", InputBankDetail.this.telephone.value);
        }
        if (InputBankDetail.this.fax.defined) {
          writer.writeString("fax", InputBankDetail.this.fax.value);
        }
      }
    };
  }

  /**
   * Compares the Input wrappers field by field in declaration order and stops at the first
   * mismatch.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InputBankDetail) {
      InputBankDetail that = (InputBankDetail) o;
      return this.name.equals(that.name)
       && this.address.equals(that.address)
       && this.accountName.equals(that.accountName)
       && this.account.equals(that.account)
       && this.bankCode.equals(that.bankCode)
       && this.iban.equals(that.iban)
       && this.bic.equals(that.bic)
       && this.telephone.equals(that.telephone)
       && this.fax.equals(that.fax);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computed on first call only. Concurrent first calls may each compute it, but every call
    // yields the same value.
    if (!$hashCodeMemoized) {
      int h = 1;
      // The hash folds each field in turn, multiplying by 1000003 and then XOR-ing the field's
      // hash. For example, h starts at 1, becomes 1000003, and is then XOR-ed with name's hash.
      // Field order therefore changes the result.
      h *= 1000003;
      h ^= name.hashCode();
      h *= 1000003;
      h ^= address.hashCode();
      h *= 1000003;
      h ^= accountName.hashCode();
      h *= 1000003;
      h ^= account.hashCode();
      h *= 1000003;
      h ^= bankCode.hashCode();
      h *= 1000003;
      h ^= iban.hashCode();
      h *= 1000003;
      h ^= bic.hashCode();
      h *= 1000003;
      h ^= telephone.hashCode();
      h *= 1000003;
      h ^= fax.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Mutable and not shared between threads by itself; each setter returns this so calls can be
   * chained before build().
   */
  public static final class Builder {
    /**
     * Every field starts as Input.absent(), so fields left unset are omitted when marshalled.
     */
    @Nullable
    private Input<String> name = Input.absent();

    @Nullable
    private Input<InputAddress> address = Input.absent();

    @Nullable
    private Input<String> accountName = Input.absent();

    @Nullable
    private Input<String> account = Input.absent();

    @Nullable
    private Input<String> bankCode = Input.absent();

    @Nullable
    private Input<String> iban = Input.absent();

    @Nullable
    private Input<String> bic = Input.absent();

    @Nullable
    private Input<String> telephone = Input.absent();

    @Nullable
    private Input<String> fax = Input.absent();

    Builder() {
    }

    /**
     * The plain setter wraps with Input.fromNullable, so passing null marks the field as defined
     * with a null value rather than absent.
     */
    public Builder name(@Nullable String name) {
      this.name = Input.fromNullable(name);
      return this;
    }

    /**
     * Takes a ready-made wrapper, for example Input.absent() to undo an earlier set. It fails at
     * once on a null wrapper instead of at marshal time.
     */
    public Builder nameInput(@NotNull Input<String> name) {
      this.name = Utils.checkNotNull(name, "name == null");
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

    public Builder accountName(@Nullable String accountName) {
      this.accountName = Input.fromNullable(accountName);
      return this;
    }

    public Builder accountNameInput(@NotNull Input<String> accountName) {
      this.accountName = Utils.checkNotNull(accountName, "accountName == null");
      return this;
    }

    public Builder account(@Nullable String account) {
      this.account = Input.fromNullable(account);
      return this;
    }

    public Builder accountInput(@NotNull Input<String> account) {
      this.account = Utils.checkNotNull(account, "account == null");
      return this;
    }

    public Builder bankCode(@Nullable String bankCode) {
      this.bankCode = Input.fromNullable(bankCode);
      return this;
    }

    public Builder bankCodeInput(@NotNull Input<String> bankCode) {
      this.bankCode = Utils.checkNotNull(bankCode, "bankCode == null");
      return this;
    }

    public Builder iban(@Nullable String iban) {
      this.iban = Input.fromNullable(iban);
      return this;
    }

    public Builder ibanInput(@NotNull Input<String> iban) {
      this.iban = Utils.checkNotNull(iban, "iban == null");
      return this;
    }

    public Builder bic(@Nullable String bic) {
      this.bic = Input.fromNullable(bic);
      return this;
    }

    public Builder bicInput(@NotNull Input<String> bic) {
      this.bic = Utils.checkNotNull(bic, "bic == null");
      return this;
    }

    public Builder telephone(@Nullable String telephone) {
      this.telephone = Input.fromNullable(telephone);
      return this;
    }

    public Builder telephoneInput(@NotNull Input<String> telephone) {
      this.telephone = Utils.checkNotNull(telephone, "telephone == null");
      return this;
    }

    public Builder fax(@Nullable String fax) {
      this.fax = Input.fromNullable(fax);
      return this;
    }

    public Builder faxInput(@NotNull Input<String> fax) {
      this.fax = Utils.checkNotNull(fax, "fax == null");
      return this;
    }

    public InputBankDetail build() {
      // No field is required, so a builder with nothing set yields an object that marshals to an
      // empty input object.
      return new InputBankDetail(name, address, accountName, account, bankCode, iban, bic, telephone, fax);
    }
  }
}
