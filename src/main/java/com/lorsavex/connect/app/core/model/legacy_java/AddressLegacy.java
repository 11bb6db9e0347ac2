/*
 * Holds a postal address as Gson loads it and turns it into the generated GraphQL InputAddress.
 * createAddressBuilder copies only the fields that are set, so null values never reach the
 * builder. Country and county are sent only as the ids of their CommonStructure values. Being
 * Serializable lets the address be passed through Java serialization, provided its field values
 * are serializable at runtime.
 */
package com.lorsavex.connect.app.core.model.legacy_java;

import com.lorsavex.connect.app.core.model.CommonStructure;
import com.lorsavex.connect.app.graphql.type.InputAddress;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddressLegacy implements Serializable {
    private String line1;
    private String line2;
    private String line3;
    private String line4;
    private String line5;
    /**
     * Only country has an explicit key, and it equals the field name, so it reads the same way
     * Gson's default name mapping does for the other fields.
     */
    @SerializedName("country")
    private CommonStructure country;
    private CommonStructure county;
    private String postcode;
    private String eircode;

    /**
     * Each null check skips its builder call, so that field is left unset in the result rather
     * than set to null. Example: with line1 "1 Main St", a country whose getId() returns "c1", and
     * everything else null, the result has only line1 and country set. A fresh builder is made on
     * every call.
     */
    public InputAddress createAddressBuilder() {
        InputAddress.Builder address = InputAddress.builder();
        if (line1 != null) address.line1(line1);
        if (line2 != null) address.line2(line2);
        if (line3 != null) address.line3(line3);
        if (line4 != null) address.line4(line4);
        if (line5 != null) address.line5(line5);
        if (postcode != null) address.postcode(postcode);
        if (eircode != null) address.eircode(eircode);
        // Only the id of each structure goes into the input. A structure that is present but has a
        // null id still has that null id passed on, because only the structure itself is checked
        // for null.
        if (country != null) address.country(country.getId());
        if (county != null) address.county(county.getId());

        return address.build();
    }

    public CommonStructure getCountry() {
        return country;
    }

    public CommonStructure getCounty() {
        return county;
    }

    public String getEircode() {
        return eircode;
    }

    public String getLine1() {
        return line1;
    }

    public String getLine2() {
        return line2;
    }

    public String getLine3() {
        return line3;
    }

    public String getLine4() {
        return line4;
    }

    public String getLine5() {
        return line5;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setCountry(CommonStructure country) {
        this.country = country;
    }

    public void setCounty(CommonStructure county) {
        this.county = county;
    }

    public void setEircode(String eircode) {
        this.eircode = eircode;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public void setLine2(String line2) {
        this.line2 = line2;
    }

    public void setLine3(String line3) {
        this.line3 = line3;
    }

    public void setLine4(String line4) {
        this.line4 = line4;
    }

    public void setLine5(String line5) {
        this.line5 = line5;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }
}
