/*
 * Holds app-wide lookup lists as public static mutable fields, so any code that fills one changes
 * it for every reader. Nothing here adds entries, so each list starts empty and stays empty until
 * some caller fills it.
 */
package com.lorsavex.connect.app.v1.features.feature_personal_details.data.dataManager;

import com.lorsavex.connect.app.core.model.CommonStructure;

import java.util.ArrayList;
import java.util.List;

public class PersonalDetailsDataManager {


    public static List<CommonStructure> countries = new ArrayList<>();
    public static List<CommonStructure> counties = new ArrayList<>();
    public static List<CommonStructure> stamps = new ArrayList<>();
    public static List<CommonStructure> nationalities = new ArrayList<>();

    /**
     * gender and maritalStatus hold plain strings, while the other lists hold CommonStructure
     * entries.
     */
    public static ArrayList<String> gender = new ArrayList<>();

    public static ArrayList<String> maritalStatus = new ArrayList<>();

    public static List<CommonStructure> taskPriorities = new ArrayList<>();
    public static List<CommonStructure> muteOptions = new ArrayList<>();
    public static List<CommonStructure> checklistFrequency = new ArrayList<>();

    public static List<CommonStructure> ethnicities = new ArrayList<>();
    public static List<CommonStructure> disabilities = new ArrayList<>();
    public static List<CommonStructure> educations = new ArrayList<>();

}
