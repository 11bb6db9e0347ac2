/*
 * Fetches lookup lists (counties, countries, disabilities, education levels, ethnicities,
 * nationalities, visa stamps and named enum sets) over GraphQL and stores them in static fields of
 * PersonalDetailsDataManager, with one enum set going to ScheduleDataManager instead. Each public
 * method enqueues one query and returns at once. The result is written later from the Apollo
 * callback, so anything reading those fields sees the earlier value until the response arrives.
 * Each response is walked down a null-checked path, and the list found there is turned into
 * CommonStructure objects by a Gson round trip. Only getCounties notifies anyone, and only when a
 * presenter was passed in.
 */
package com.lorsavex.connect.app.network.apollo.commonservices;

import com.lorsavex.connect.app.core.model.CommonStructure;
import com.lorsavex.connect.app.graphql.GetCountiesQuery;
import com.lorsavex.connect.app.graphql.GetCountriesQuery;
import com.lorsavex.connect.app.graphql.GetDisabilitiesQuery;
import com.lorsavex.connect.app.graphql.GetEducationQuery;
import com.lorsavex.connect.app.graphql.GetEnumValuesQuery;
import com.lorsavex.connect.app.graphql.GetEthnicitiesQuery;
import com.lorsavex.connect.app.graphql.GetNationalitiesQuery;
import com.lorsavex.connect.app.graphql.GetVisaStampsQuery;
import com.lorsavex.connect.app.network.apollo.LocalApolloClient;
import com.lorsavex.connect.app.v1.features.feature_personal_details.data.dataManager.PersonalDetailsDataManager;
import com.lorsavex.connect.app.v1.features.feature_personal_details.presentation.presenter.ProfilePresenter;
import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.viewmodel.ScheduleDataManager;
import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CommonQueries {
    /**
     * Presenter told when counties arrive. It stays null with the no-argument constructor, and
     * then getCounties only updates the stored list.
     */
    ProfilePresenter context;

    public CommonQueries(ProfilePresenter context) {
        this.context = context;
    }

    public CommonQueries() {}

    /**
     * Converts by serializing the generated query objects to JSON and parsing that JSON back as a
     * CommonStructure array. Only fields whose JSON names match CommonStructure's fields carry
     * over, and the rest are dropped. The list from Arrays.asList is fixed-size, so items cannot
     * be added or removed. Callers null-check the input first. The converters below repeat this
     * same round trip for their own query types.
     */
    private List<CommonStructure> converToCustomClass(List<GetEnumValuesQuery.EnumValue> values) {
        Gson gson = new Gson();
        String jsonString = gson.toJson(values);
        CommonStructure[] modelArray = gson.fromJson(jsonString, CommonStructure[].class);
        return Arrays.asList(modelArray);
    }

    /**
     * Same JSON round trip as converToCustomClass, applied to country rows.
     */
    private List<CommonStructure> convertToCountryList(List<GetCountriesQuery.Country> values) {
        Gson gson = new Gson();
        String jsonString = gson.toJson(values);
        CommonStructure[] modelArray = gson.fromJson(jsonString, CommonStructure[].class);
        return Arrays.asList(modelArray);
    }

    /**
     * Same JSON round trip, applied to county rows.
     */
    private List<CommonStructure> convertToCountyList(List<GetCountiesQuery.County> values) {
        Gson gson = new Gson();
        String jsonString = gson.toJson(values);
        CommonStructure[] modelArray = gson.fromJson(jsonString, CommonStructure[].class);
        return Arrays.asList(modelArray);
    }

    private List<CommonStructure> convertToDisabilitiesList(List<GetDisabilitiesQuery.Node> values) {
        Gson gson = new Gson();
        String jsonString = gson.toJson(values);
        CommonStructure[] modelArray = gson.fromJson(jsonString, CommonStructure[].class);
        return Arrays.asList(modelArray);
    }

    private List<CommonStructure> convertToEducationList(List<GetEducationQuery.Node> values) {
        Gson gson = new Gson();
        String jsonString = gson.toJson(values);
        CommonStructure[] modelArray = gson.fromJson(jsonString, CommonStructure[].class);
        return Arrays.asList(modelArray);
    }

    private List<CommonStructure> convertToEthinicitiesList(List<GetEthnicitiesQuery.Node> values) {
        Gson gson = new Gson();
        String jsonString = gson.toJson(values);
        CommonStructure[] modelArray = gson.fromJson(jsonString, CommonStructure[].class);
        return Arrays.asList(modelArray);
    }

    private List<CommonStructure> convertToNationalityList(List<GetNationalitiesQuery.Nationality> values) {
        Gson gson = new Gson();
        String jsonString = gson.toJson(values);
        CommonStructure[] modelArray = gson.fromJson(jsonString, CommonStructure[].class);
        return Arrays.asList(modelArray);
    }

    private  List<CommonStructure> convertToStampList(List<GetVisaStampsQuery.VisaStamp> values) {
        Gson gson = new Gson();
        String jsonString = gson.toJson(values);
        CommonStructure[] modelArray = gson.fromJson(jsonString, CommonStructure[].class);
        return Arrays.asList(modelArray);
    }


    /**
     * Enqueues a county query for the given state id. On a usable response it replaces
     * PersonalDetailsDataManager.counties and then asks the presenter to refresh. A null anywhere
     * on the path data, lorsavex, counties returns early and leaves the stored list as it was.
     */
    public void getCounties(String stateId) {
        LocalApolloClient.getApolloClient().query(new GetCountiesQuery(stateId)).enqueue(new ApolloCall.Callback<GetCountiesQuery.Data>() {
            @Override
            public void onResponse(@NotNull Response<GetCountiesQuery.Data> response) {
            GetCountiesQuery.Data data = response.data();
            if (data == null || data.lorsavex() == null || data.lorsavex().counties() == null) {
                return;
            }
            List<GetCountiesQuery.County> objectResponse = data.lorsavex().counties();
                PersonalDetailsDataManager.counties = convertToCountyList(objectResponse);
                // The refresh runs after the assignment, so the presenter reads the new list. It
                // is skipped when this object was built without a presenter.
                if (context!= null) {
                    context.refreshCounties();
                }
            }

            // Nothing happens on failure: the previous counties list stays and no refresh is
            // triggered.
            @Override
            public void onFailure(@NotNull ApolloException e) {

            }
        });
    }

    /**
     * Stores the country list without notifying anyone. Code that reads
     * PersonalDetailsDataManager.countries before the response lands sees its earlier value.
     */
    public void getCountries() {
        LocalApolloClient.getApolloClient().query(new GetCountriesQuery()).enqueue(new ApolloCall.Callback<GetCountriesQuery.Data>() {
            @Override
            public void onResponse(@NotNull Response<GetCountriesQuery.Data> response) {
                GetCountriesQuery.Data data = response.data();
                if (data == null || data.lorsavex() == null || data.lorsavex().countries() == null) {
                    return;
                }
                List<GetCountriesQuery.Country> objectResponse = data.lorsavex().countries();
                PersonalDetailsDataManager.countries = convertToCountryList(objectResponse);
            }

            @Override
            public void onFailure(@NotNull ApolloException e) {

            }
        });
    }

    /**
     * Team-scoped lookup: the list sits under team, then disabilities, then nodes. Each level is
     * checked for null before the next is read.
     */
    public void getDisabilities() {
        LocalApolloClient.getApolloClient().query(new GetDisabilitiesQuery(Input.optional(50), Input.optional("")))
                .enqueue(new ApolloCall.Callback<GetDisabilitiesQuery.Data>() {
                    @Override
                    public void onResponse(@NotNull Response<GetDisabilitiesQuery.Data> response) {
                        GetDisabilitiesQuery.Data data = response.data();
                        if (data == null || data.lorsavex() == null || data.lorsavex().team() == null
                                || data.lorsavex().team().disabilities() == null
                                || data.lorsavex().team().disabilities().nodes() == null) {
                            return;
                        }
                        List<GetDisabilitiesQuery.Node> objectResponse = data.lorsavex().team().disabilities().nodes();
                        PersonalDetailsDataManager.disabilities = convertToDisabilitiesList(objectResponse);
                    }

                    @Override
                    public void onFailure(@NotNull ApolloException e) {

                    }
                });
    }

    /**
     * Same team-scoped shape as getDisabilities, with the list under educationalAttainments and
     * then nodes.
     */
    public void getEducation() {
        LocalApolloClient.getApolloClient().query(new GetEducationQuery(Input.optional(50), Input.optional("")))
                .enqueue(new ApolloCall.Callback<GetEducationQuery.Data>() {
            @Override
            public void onResponse(@NotNull Response<GetEducationQuery.Data> response) {
                GetEducationQuery.Data data = response.data();
                if (data == null || data.lorsavex() == null || data.lorsavex().team() == null
                        || data.lorsavex().team().educationalAttainments() == null
                        || data.lorsavex().team().educationalAttainments().nodes() == null) {
                    return;
                }
                List<GetEducationQuery.Node> objectResponse = data.lorsavex().team().educationalAttainments().nodes();
                PersonalDetailsDataManager.educations = convertToEducationList(objectResponse);
            }

            @Override
            public void onFailure(@NotNull ApolloException e) {

            }
        });
    }

    /**
     * Fetches one named enum set and routes it to a destination chosen by CustomListType. The
     * match is exact and case-sensitive, and a type that matches none of the six names is
     * converted but stored nowhere. A missing or empty list stores nothing, so earlier values
     * remain.
     */
    public void getEnumValues(String CustomListType) {
        LocalApolloClient.getApolloClient().query(new GetEnumValuesQuery(CustomListType))
                .enqueue(new ApolloCall.Callback<GetEnumValuesQuery.Data>() {
                    @Override
                    public void onResponse(@NotNull Response<GetEnumValuesQuery.Data> response) {
                        System.out.println(response);
                        if (response.data() != null && response.data().enumValues() != null) {
                            List<GetEnumValuesQuery.EnumValue> values = response.data().enumValues();

                            if (values != null && !values.isEmpty()) {
                                List<CommonStructure> listOfCommon = converToCustomClass(values);

                                // Gender and MaritalStatus store only these names as strings. The
                                // other types keep the full CommonStructure objects.
                                ArrayList<String> valuesToString = new ArrayList<>();
                                for (CommonStructure element : listOfCommon) {
                                    valuesToString.add(element.getName());
                                }

                                if (CustomListType.equals("Gender")) {
                                    PersonalDetailsDataManager.gender = valuesToString;
                                }

                                if (CustomListType.equals("MaritalStatus")) {
                                    PersonalDetailsDataManager.maritalStatus = valuesToString;
                                }

                                if (CustomListType.equals("DtTaskPriority")) {
                                    PersonalDetailsDataManager.taskPriorities = listOfCommon;
                                }

                                // A copy is needed because the converted list is fixed-size.
                                // Looping over the original while removing from the copy also
                                // avoids changing the list being iterated. Example: names [a,
                                // never, b] give muteOptions [a, b], and each item named never is
                                // removed.
                                if (CustomListType.equals("MuteForEnum")) {
                                    List<CommonStructure> muteOptions = new ArrayList<>(listOfCommon);
                                    for (CommonStructure item: listOfCommon) {
                                        if (item.getName().equals("never")) {
                                            muteOptions.remove(item);
                                        }
                                    }
                                    PersonalDetailsDataManager.muteOptions = muteOptions;
                                }

                                if (CustomListType.equals("ChecklistFrequency")) {
                                    PersonalDetailsDataManager.checklistFrequency = listOfCommon;
                                }

                                if (CustomListType.equals("DynamicAppEnum")) {
                                    // This type goes to the schedule feature's singleton, not to
                                    // PersonalDetailsDataManager.
                                    ScheduleDataManager.INSTANCE.setFilterApps(listOfCommon);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NotNull ApolloException e) {

                    }
                });
    }

    /**
     * Same team-scoped shape as getDisabilities, with the list under ethnicities and then nodes.
     */
    public void getEthnicities() {
        LocalApolloClient.getApolloClient().query(new GetEthnicitiesQuery(Input.optional(50), Input.optional("")))
                .enqueue(new ApolloCall.Callback<GetEthnicitiesQuery.Data>() {
                    @Override
                    public void onResponse(@NotNull Response<GetEthnicitiesQuery.Data> response) {
                        GetEthnicitiesQuery.Data data = response.data();
                        if (data == null || data.lorsavex() == null || data.lorsavex().team() == null
                                || data.lorsavex().team().ethnicities() == null
                                || data.lorsavex().team().ethnicities().nodes() == null) {
                            return;
                        }
                        List<GetEthnicitiesQuery.Node> objectResponse = data.lorsavex().team().ethnicities().nodes();
                        PersonalDetailsDataManager.ethnicities = convertToEthinicitiesList(objectResponse);
                    }

                    @Override
                    public void onFailure(@NotNull ApolloException e) {

                    }
                });
    }

    /**
     * Nationalities sit directly under team as a plain list, with no nodes level and no query
     * arguments.
     */
    public void getNationalities() {
        LocalApolloClient.getApolloClient().query(new GetNationalitiesQuery()).enqueue(new ApolloCall.Callback<GetNationalitiesQuery.Data>() {
            @Override
            public void onResponse(@NotNull Response<GetNationalitiesQuery.Data> response) {
                GetNationalitiesQuery.Data data = response.data();
                if (data == null || data.lorsavex() == null || data.lorsavex().team() == null
                        || data.lorsavex().team().nationalities() == null) {
                    return;
                }
                List<GetNationalitiesQuery.Nationality> objectResponse = data.lorsavex().team().nationalities();
                PersonalDetailsDataManager.nationalities = convertToNationalityList(objectResponse);
            }

            @Override
            public void onFailure(@NotNull ApolloException e) {

            }
        });
    }

    /**
     * Like getNationalities, visa stamps are a plain list directly under team.
     */
    public void getStamps() {
        LocalApolloClient.getApolloClient().query(new GetVisaStampsQuery()).enqueue(new ApolloCall.Callback<GetVisaStampsQuery.Data>() {
            @Override
            public void onResponse(@NotNull Response<GetVisaStampsQuery.Data> response) {
                GetVisaStampsQuery.Data data = response.data();
                if (data == null || data.lorsavex() == null || data.lorsavex().team() == null
                        || data.lorsavex().team().visaStamps() == null) {
                    return;
                }
                List<GetVisaStampsQuery.VisaStamp> objectResponse = data.lorsavex().team().visaStamps();
                PersonalDetailsDataManager.stamps = convertToStampList(objectResponse);
            }

            @Override
            public void onFailure(@NotNull ApolloException e) {

            }
        });
    }

}
