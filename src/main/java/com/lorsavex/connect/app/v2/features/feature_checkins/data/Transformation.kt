/*
 * Converts generated GraphQL check-in query and mutation results into the app's domain models by
 * round-tripping them through Gson. Each extension serializes its receiver, or its nodes()
 * collection, to JSON and parses that JSON into the target class. The mapping therefore goes
 * purely by field name. A property whose JSON name differs between the generated type and the
 * domain class is not carried across, and extra source fields are dropped. Every function builds
 * its own Gson instance, so no state is shared and the calls may happen in any order.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.data

import com.lorsavex.connect.app.graphql.CheckInCompetencyTemplatesQuery
import com.lorsavex.connect.app.graphql.CheckInCreateMutation
import com.lorsavex.connect.app.graphql.CheckInTemplatesQuery
import com.lorsavex.connect.app.graphql.GetCheckInsQuery
import com.lorsavex.connect.app.graphql.GetCheckinByIDQuery
import com.lorsavex.connect.app.graphql.PerformAppraiserCheckInMutation
import com.lorsavex.connect.app.graphql.RetrieveCompetencyScaleQuery
import com.lorsavex.connect.app.graphql.SubmitCheckinMutation
import com.lorsavex.connect.app.graphql.UnscheduledCheckInsQuery
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CCAnswer
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.Checkin
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CheckinCoreCompetency
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CheckinTemplate
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CompetencyTemplate
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.Unscheduled
import com.google.gson.Gson

/**
 * The single-object converters below share one pattern: fields that serialize under names matching
 * Checkin properties are copied into Checkin, and any other Checkin property is left as Gson
 * constructs it.
 */
fun GetCheckinByIDQuery.CheckIn.toCustomCheckin() : Checkin {
    val gson = Gson()
    val checkinJson = gson.toJson(this)
    return gson.fromJson(checkinJson, Checkin::class.java)
}

fun PerformAppraiserCheckInMutation.PerformAppraiserCheckIn.toCustomCheckin() : Checkin {
    val gson = Gson()
    val checkinJson = gson.toJson(this)
    return gson.fromJson(checkinJson, Checkin::class.java)
}

fun SubmitCheckinMutation.PerformEmployeeCheckIn.toCustomCheckin() : Checkin {
    val gson = Gson()
    val checkinJson = gson.toJson(this)
    return gson.fromJson(checkinJson, Checkin::class.java)
}

fun RetrieveCompetencyScaleQuery.CheckInCompetencyScale.toCCAnswers(): CCAnswer {
    val gson = Gson()
    val answer = gson.toJson(this)
    return gson.fromJson(answer, CCAnswer::class.java)
}

fun CheckInCreateMutation.CheckInCreate.toCheckin() : Checkin {
    val gson = Gson()
    val checkinJson = gson.toJson(this)
    return gson.fromJson(checkinJson, Checkin::class.java)
}

/**
 * nodes() is serialized as a JSON array and read back as Array<Checkin>, then the spread copies it
 * into a read-only list, so an empty nodes() gives an empty list.
 */
fun GetCheckInsQuery.CheckIns.toCheckinList() : List<Checkin> {
    val gson = Gson()
    val checkinJson = gson.toJson(nodes())
    val checkins = gson.fromJson(checkinJson, Array<Checkin>::class.java)
    return listOf(*checkins)
}

fun CheckInTemplatesQuery.CheckInTemplates.toCheckinTemplates() : List<CheckinTemplate> {
    val gson = Gson()
    val templatesJson = gson.toJson(nodes())
    val templates = gson.fromJson(templatesJson, Array<CheckinTemplate>::class.java)
    return listOf(*templates)
}

fun CheckInCompetencyTemplatesQuery.CheckInCompetencyTemplates.toCompetencyTemplates() : List<CompetencyTemplate> {
    val gson = Gson()
    val templatesJson = gson.toJson(nodes())
    val templates = gson.fromJson(templatesJson, Array<CompetencyTemplate>::class.java)
    return listOf(*templates)
}

/**
 * Reads the same nodes() as toCompetencyTemplates but parses them into CheckinCoreCompetency, so
 * each node yields one element in both lists.
 */
fun CheckInCompetencyTemplatesQuery.CheckInCompetencyTemplates.toCoreCompetencies() : List<CheckinCoreCompetency> {
    val gson = Gson()
    val competenciesJson = gson.toJson(nodes())
    val competencys = gson.fromJson(competenciesJson, Array<CheckinCoreCompetency>::class.java)
    return listOf(*competencys)
}

fun UnscheduledCheckInsQuery.UnscheduledCheckIns.toUnscheduledList() : List<Unscheduled> {
    val gson = Gson()
    val unscheduledJosn = gson.toJson(nodes())
    val unscheduleds = gson.fromJson(unscheduledJosn, Array<Unscheduled>::class.java)
    return listOf(*unscheduleds)
}
