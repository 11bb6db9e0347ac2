/*
 * Holds one person's profile as plain strings plus nested lookup, address, card and Gnib objects,
 * filled through setters or by Gson from matching JSON keys. Its one piece of logic,
 * createPersonalDetailBuilder, turns the object into an InputPersonalDetail for the GraphQL layer.
 * Each non-null field is copied, lookup objects are reduced to their ids, nested objects build
 * their own input types, and dob is parsed into a Date. firstName, lastName, mobile,
 * personalEmail, avatar, birthday, country, county and religion are not put into that input; they
 * are only read back through getters.
 */
package com.lorsavex.connect.app.core.model;

import com.lorsavex.connect.app.core.model.legacy_java.AddressLegacy;
import com.lorsavex.connect.app.graphql.type.Gender;
import com.lorsavex.connect.app.graphql.type.InputPersonalDetail;
import com.lorsavex.connect.app.graphql.type.MaritalStatus;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Implements Serializable, so the nested CommonStructure, AddressLegacy, Gnib and Card objects
 * must also be serializable for Java serialization of this object to succeed.
 */
public class PersonalDetail implements Serializable {
    private String firstName;

    private String lastName;

    private String mobile;

    private String personalEmail;

    private String avatar;

    /**
     * Expected as yyyy-MM-dd text, because createPersonalDetailBuilder parses this field, not
     * birthday, into the input's birthday Date.
     */
    private String dob;

    /**
     * Stored and returned as given; the builder never reads it, so setting only this field sends
     * no birthday.
     */
    private String birthday;

    private String gender;

    private String birthPlace;

    private String maidenName;

    private String knownBy;

    /**
     * country and county are never read by createPersonalDetailBuilder, unlike nationality and
     * citizenship.
     */
    private CommonStructure country;

    private CommonStructure county;

    /**
     * The explicit key equals the field name, so Gson reads the same "address" key it would use by
     * default.
     */
    @SerializedName("address")
    private AddressLegacy address;

    private String maritalStatus;

    private String religion;

    private String homeTelephone;

    private String ppsNumber;

    private CommonStructure nationality;

    private CommonStructure citizenship;

    private Gnib gnib;

    private Card passport;

    private Card drivingLicense;

    private CommonStructure educationalAttainment;

    private CommonStructure ethnicity;

    private CommonStructure disability;

    /**
     * Starts from an empty InputPersonalDetail builder and sets only the fields that are non-null
     * here, so a null field leaves that input field unset rather than sending null. It only reads
     * this object's state, so calling it more than once gives equal inputs.
     */
    public InputPersonalDetail createPersonalDetailBuilder  () {


        InputPersonalDetail.Builder builder = InputPersonalDetail.builder();

        if (this.knownBy != null) {
            builder.knownBy(this.knownBy);
        }

        // Gender is lower-cased before conversion, so "MALE" and "Male" both reach
        // Gender.safeValueOf as "male"; maritalStatus below is handled the same way.
        if (this.gender != null) {
            builder.gender(Gender.safeValueOf(this.gender.toLowerCase()));
        }

        if (this.maritalStatus != null) {
            builder.maritalStatus(MaritalStatus.safeValueOf(this.maritalStatus.toLowerCase()));
        }

        if (this.ppsNumber != null) {
            builder.ppsNumber(this.ppsNumber);
        }

        if (this.homeTelephone != null) {
            builder.homeTelephone(this.homeTelephone);
        }

        // Only getId() of the CommonStructure is sent, here and for ethnicity, disability,
        // educationalAttainment and citizenship below.
        if (this.nationality != null) {
            builder.nationality(this.nationality.getId());
        }

        // The address, both cards and gnib each convert themselves through their own builder
        // methods, and the results are nested in this input.
        if (this.address != null) {
            builder.address(this.address.createAddressBuilder());
        }

        if (this.drivingLicense != null) {
            builder.drivingLicense(this.drivingLicense.createCardBuilder());
        }

        if (this.passport != null) {
            builder.passport(this.passport.createCardBuilder());
        }

        if (this.homeTelephone != null) {
            builder.homeTelephone(this.homeTelephone);
        }

        if (this.gnib != null) {
            builder.gnib(this.gnib.createGnibBuilder());
        }

        if (this.ethnicity != null) {
            builder.ethnicity(this.ethnicity.getId());
        }

        if (this.disability != null) {
            builder.disability(this.disability.getId());
        }

        if (this.educationalAttainment != null) {
            builder.educationalAttainment(this.educationalAttainment.getId());
        }

        if (this.citizenship != null) {
            builder.citizenship(this.citizenship.getId());
        }

        if (this.birthPlace != null) {
            builder.birthPlace(this.birthPlace);
        }

        if (this.maidenName != null) {
            builder.maidenName(this.maidenName);
        }

        // A new SimpleDateFormat is made on each call, which avoids sharing an instance of a class
        // that is not thread-safe. For example, "1990-04-12" parses to 12 April 1990 at midnight
        // in the default time zone.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        // Parsing is lenient by default, so an out-of-range value such as "1990-13-01" rolls over
        // to 1 January 1991 instead of failing.
        if (this.dob != null) {
            try {
                Date dateStr = sdf.parse(this.dob);
                builder.birthday(dateStr);

            } catch (ParseException e) {
                // A dob that cannot be parsed only prints the stack trace; birthday stays unset
                // and the build still goes ahead.
                e.printStackTrace();
            }
        }

        return builder.build();
    }

    /**
     * These accessors return and store references directly, so nested objects are shared with the
     * caller, not copied.
     */
    public AddressLegacy getAddress() {
        return address;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirthPlace() {
        return birthPlace;
    }

    public String getBirthday() {
        return birthday;
    }

    public CommonStructure getCitizenship() {
        return citizenship;
    }

    public CommonStructure getCountry() {
        return country;
    }

    public CommonStructure getCounty() {
        return county;
    }

    public CommonStructure getDisability() {
        return disability;
    }

    public String getDob() {
        return dob;
    }

    public Card getDrivingLicense() {
        return drivingLicense;
    }

    public CommonStructure getEducationalAttainment() {
        return educationalAttainment;
    }

    public CommonStructure getEthnicity() {
        return ethnicity;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public Gnib getGnib() {
        return gnib;
    }

    public String getHomeTelephone() {
        return homeTelephone;
    }

    public String getKnownBy() {
        return knownBy;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMaidenName() {
        return maidenName;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getMobile() {
        return mobile;
    }

    public CommonStructure getNationality() {
        return nationality;
    }

    public Card getPassport() {
        return passport;
    }

    public String getPersonalEmail() {
        return personalEmail;
    }

    public String getPpsNumber() {
        return ppsNumber;
    }

    public String getReligion() {
        return religion;
    }

    public void setAddress(AddressLegacy address) {
        this.address = address;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthPlace(String birthPlace) {
        this.birthPlace = birthPlace;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCitizenship(CommonStructure citizenship) {
        this.citizenship = citizenship;
    }

    public void setCountry(CommonStructure country) {
        this.country = country;
    }

    public void setCounty(CommonStructure county) {
        this.county = county;
    }

    public void setDisability(CommonStructure disability) {
        this.disability = disability;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setDrivingLicense(Card drivingLicense) {
        this.drivingLicense = drivingLicense;
    }

    public void setEducationalAttainment(CommonStructure educationalAttainment) {
        this.educationalAttainment = educationalAttainment;
    }

    public void setEthnicity(CommonStructure ethnicity) {
        this.ethnicity = ethnicity;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGnib(Gnib gnib) {
        this.gnib = gnib;
    }

    public void setHomeTelephone(String homeTelephone) {
        this.homeTelephone = homeTelephone;
    }

    public void setKnownBy(String knownBy) {
        this.knownBy = knownBy;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMaidenName(String maidenName) {
        this.maidenName = maidenName;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNationality(CommonStructure nationality) {
        this.nationality = nationality;
    }

    public void setPassport(Card passport) {
        this.passport = passport;
    }

    public void setPersonalEmail(String personalEmail) {
        this.personalEmail = personalEmail;
    }

    public void setPpsNumber(String ppsNumber) {
        this.ppsNumber = ppsNumber;
    }

    public void setReligion(String religion) {
        this.religion = religion;
    }
}
