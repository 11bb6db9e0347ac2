/*
 * Holds the shared String and Int constants that the app's other code matches exactly: app and
 * module keys, form type codes, intent extra names, HTTP header names, SharedPreferences keys,
 * event-bus keys, clock-in actions and permission strings. Only the string values matter at run
 * time, and several differ from their names, so always go by the value. The only values worked out
 * at run time are the three endpoint addresses, which are fixed when the object is first
 * initialized, and permissionList, which is built from the permission and feature constants above
 * it.
 */
package com.lorsavex.connect.app.core.utils

import com.lorsavex.connect.app.BuildConfig

/**
 * Kotlin initializes this object on its first access. The system property lookups below run at
 * that point and only once.
 */
object ConstantsV2 {

    /**
     * APP_TASKS and MODULE_TASKS both hold "tasks", so a bare string cannot tell which of the two
     * was meant.
     */
    const val APP_TASKS = "tasks"
    const val APP_LOGBOOKS = "logbooks"
    const val APP_CRM = "crm"
    const val APP_MY_LORSAVEX = "my_lorsavex"
    const val APP_TEAM = "team"

    //DynForms
    const val DYNFORMS_QT_0 = "QT_0"
    /**
     * The QT_ and AIMT_ codes are compared as exact strings. Nothing in this object orders them or
     * maps them to anything.
     */
    const val DYNFORMS_QT_1 = "QT_1"
    const val DYNFORMS_QT_2 = "QT_2"
    const val DYNFORMS_QT_3 = "QT_3"
    const val DYNFORMS_QT_4 = "QT_4"
    const val DYNFORMS_QT_5 = "QT_5"
    const val DYNFORMS_QT_6 = "QT_6"
    const val DYNFORMS_QT_7 = "QT_7"
    const val DYNFORMS_QT_8 = "QT_8"
    const val DYNFORMS_QT_9 = "QT_9"
    const val DYNFORMS_QT_10 = "QT_10"
    const val DYNFORMS_QT_11 = "QT_11"
    const val DYNFORMS_QT_12 = "QT_12"
    const val DYNFORMS_AIMT_0 = "AIMT_0"
    const val DYNFORMS_AIMT_1 = "AIMT_1"
    const val DYNFORMS_AIMT_2 = "AIMT_2"
    const val DYNFORMS_AIMT_3 = "AIMT_3"
    const val DYNFORMS_AIMT_4 = "AIMT_4"
    const val DYNFORMS_AIMT_5 = "AIMT_5"
    const val DYNFORMS_AIMT_6 = "AIMT_6"
    const val DYNFORMS_AIMT_7 = "AIMT_7"
    const val DYNFORMS_AIMT_8 = "AIMT_8"
    const val DYNFORMS_AIMT_9 = "AIMT_9"
    const val DYNFORMS_AIMT_10 = "AIMT_10"
    const val DYNFORMS_PACKID = "pack_id"
    const val DYNFORMS_EMPTY = "no type"

    /**
     * These are the start and end pieces of one address. Nothing here joins them or puts text
     * between them.
     */
    const val BACKGROUND_URL_1 = "https://backgrounds.hotel-connect.example/"
    const val BACKGROUND_URL_2 = "c.mobile.jpeg"

    const val INTENT_SHOW_CHECKBOX = "showTutorial"
    const val INTENT_COME_FROM_CHAT_WITH = "chat_with"
    const val INTENT_COME_FROM_CHAT_WITH_USER_ID = "chat_with_user_id"
    const val INTENT_COME_FROM_IN_APP_LOGIN_NOTIFICATION = "in_app_login_notification"
    /**
     * The value is spelled "sucess". Senders and readers must both use this constant rather than
     * retyping the word.
     */
    const val INTENT_INFO_SUCCESS_FORM = "sucess"
    const val INTENT_INFO_MULTIPLEFORMS = "multiple"
    const val INTENT_KEY_WHEREFROM = "dyn_where"
    const val INTENT_KEY_WHEREFROM_START = "dyn_start"
    const val INTENT_KEY_ROOMID = "roomId"
    /**
     * Unlike the HEADER_ names below, this is a header value, not a header name.
     */
    const val HTTP_HEADER_X_I_AM_CLIENT = "android_app"

    const val MODULE_SUPPLIERS = "suppliers"
    const val MODULE_TASKS = "tasks"
    const val MODULE_SHIFT_NOTES = "shift_notes"
    const val MODULE_VISITORS = "visitors"
    const val MODULE_APPOINTMENTS = "appointments"
    const val MODULE_CHECKINS = "checkins"
    const val MODULE_MAINTENANCE = "maintenance"
    const val MODULE_HOUSEKEEPING = "housekeeping"
    /**
     * This module key uses a hyphen, while the other module keys use underscores. It must match
     * exactly.
     */
    const val MODULE_LOST_AND_FOUND = "lost-items"
    const val MODULE_APPROVALS = "approvals"
    const val MODULE_AUTOMATION = "automation"
    const val MODULE_BOARD = "board"
    const val MODULE_CHECKLISTS = "checklists"
    const val MODULE_MOMENTS = "moments"
    const val MODULE_NEWS = "news"
    const val MODULE_SURVEY = "surveys"
    const val PLATFORM = "android"

    /**
     * These are HTTP header names. HTTP treats header names without regard to case, so the
     * upper-case "X-USER-ID" is sent and read like the lower-case names.
     */
    const val HEADER_APP = "x-app-token"
    const val HEADER_ACCESS = "x-access-token"
    const val HEADER_LANGUAGE = "accept-language"
    const val HEADER_DEVICE = "x-device-token"
    const val HEADER_VERSIONNO = "x-app-version"
    const val HEADER_USER = "x-user-token"
    const val HEADER_EMAIL = "x-user-email"
    const val HEADER_USER_ID = "X-USER-ID"
    const val HEADER_PROVIDER = "x-provider-device-token"

    /**
     * These are storage keys. Changing a value leaves data already saved under the old key
     * unreadable through the new one.
     */
    const val SHARED_PREFERENCE_NEWUSER = "newUser"
    const val SHARED_PREFERENCE_TUTORIAL = "tutorial"
    const val SHARED_PREFERENCE_ANNOUNCEMENT_SHOWED = "announcement_showed"
    const val SHARED_PREFERENCE_APP_TOKEN = "appToken"
    const val SHARED_PREFERENCE_DEVICE_TOKEN = "gcm_pref_token"
    const val SHARED_PREFERENCE_HOTEL_TOKEN = "hotel_token"
    /**
     * Some keys use their own constant name as their value. Others use a short word.
     */
    const val SHARED_PREFERENCE_USER_TOKEN = "SHARED_PREFERENCE_USER_TOKEN"
    const val SHARED_PREFERENCE_USER_GRAPHQL_TOKEN = "SHARED_PREFERENCE_USER_GRAPHQL_TOKEN"
    const val SHARED_PREFERENCE_VERSIONNO_TOKEN = "versionNo"
    const val SHARED_PREFERENCE_PROVIDER_TOKEN = "fcm"
    const val SHARED_PREFERENCE_LOGGED_USER = "isLogged"
    const val SHARED_PREFERENCE_USER_AVATAR = "avatar"
    const val SHARED_PREFERENCE_USER_EMAIL = "SHARED_PREFERENCE_USER_EMAIL"
    /**
     * "email" and "SHARED_PREFERENCE_USER_EMAIL" are two separate keys. A value written under one
     * is not seen through the other.
     */
    const val SHARED_PREFERENCE_EMAIL = "email"
    const val SHARED_PREFERENCE_USER_NAME = "userName"
    const val SHARED_PREFERENCE_USER_LASTNAME = "userLastname"
    const val SHARED_PREFERENCE_ORG_HOTEL = "org_hotel"
    const val SHARED_PREFERENCE_USER_HOTEL_ID = "hotelId"
    const val SHARED_PREFERENCE_USER_HOTEL_NAME = "hotel_name"
    const val SHARED_PREFERENCE_USER_ID = "userId"
    /**
     * This key is separate from "userId" above, so the two can hold different values.
     */
    const val SHARED_PREFERENCE_X_USER_ID = "SHARED_PREFERENCE_X_USER_ID"
    const val SHARED_PREFERENCE_PENDING_NFC_OFFLINE_TAG = "PENDING_NFC_OFFLINE_TAG"
    const val SHARED_PREFERENCE_NFC_OFFLINE_TAG_LIST = "NFC_OFFLINE_TAG_LIST"

    const val SHARED_PREFERENCE_SHARED_MESSAGE = "shareMessage"

    const val SHARED_PREFERENCE_USER_DEPARTMENT_NAME = "departmentName"
    const val SHARED_PREFERENCE_USER_DEPARTMENT_ID = "departmentId"
    const val SHARED_PREFERENCE_TUTORIAL_REQUIRED = "tutorial_required"
    const val SHARED_PREFERENCE_NEW_VERSION_SEEN_AT = "newVersionFirstSeenAt"

    const val SHARED_PREFERENCE_USER_PHONENUMBER = "SHARED_PREFERENCE_USER_PHONENUMBER"

    const val SHARED_PREFERENCE_USER_COUNTRYCODE = "SHARED_PREFERENCE_USER_COUNTRYCODE"

    const val SHARED_PREFERENCE_USER_MASKEDPHONE = "SHARED_PREFERENCE_USER_MASKEDPHONE"

    const val SHARED_PREFERENCE_NEW_TOKEN = "newToken"

    /**
     * Stored data depends on this exact spelling, "verfiedUserId".
     */
    const val SHARED_PREFERENCE_VERIFIED_USER = "verfiedUserId"

    const val SHARED_PREFERENCE_MOMENT_ID = "momentId"

    const val SHARED_PREFERENCE_IS_MOMENT = "isMoment"

    const val SHARED_PREFERENCE_UPDATE_LAST_REMINDER = "SHARED_PREFERENCE_UPDATE_LAST_REMINDER"
    const val SHARED_PREFERENCE_CHECKLISTS_ENABLED = "CHECKLISTS_ENABLED"


    const val GENERIC_ERROR = "Generic Error"
    /**
     * Matches only the exact string "tpil".
     */
    const val HOLIDAY_TYPE_TOIL = "tpil"

    /**
     * These are event-bus keys. A poster and its listener must use the same constant, or the event
     * is never matched.
     */
    const val BUS_REFRESH_NEWS = "RefreshNewsScreen"
    const val BUS_REFRESH_TASKS = "RefreshTaskScreen"
    const val BUS_TASK_FILTER_TEXT = "filterTasks"
    const val BUS_REFRESH_LEAVES = "RefreshLeaves"
    const val BUS_REFRESH_ROOM = "RefreshRoom"
    const val BUS_ONCHATBACK = "onBackChat"
    const val BUS_LOCALAPOLLO_UNAUTH = "localApolloMessage"
    const val BUS_LOCALAPOLLO_403 = "error403"

    const val CLOCKIN_ACTION_BREAK = "break"
    const val CLOCKIN_ACTION_CLOCKIN = "clockin"
    const val CLOCKIN_ACTION_CLOCKOUT = "clockout"
    const val CLOCKIN_ACTION_PROFILE = "profile"
    const val CLOCKIN_ACTION_SETUP = "setup"
    /**
     * This is a preference key, even though it sits among the clock-in action values.
     */
    const val SHARED_PREFERENCE_CLOCKIN_PROFILE = "profilebutton_allowed"

    /**
     * PERMISSION_CREATE_NEWS and PERMISSION_CREATE_SPECIAL_NEWS hold the same string, so any check
     * against one also matches the other.
     */
    const val PERMISSION_CREATE_NEWS = "Special::create_news"
    const val PERMISSION_CREATE_SPECIAL_NEWS = "Special::create_news"
    const val PERMISSION_MYSCHEDULE_MANAGER = "MySchedule::manager"
    const val PERMISSION_HAS_ORACLE_SYNC = "Special::has_oracle_sync"
    const val PERMISSION_READ_ONLY_SHIFTNOTES = "Logbooks::shiftnotes_read"
    const val PERMISSION_MAINTENANCE = "Logbooks::mobile_maintenance"
    const val PERMISSION_HOUSEKEEPING = "Logbooks::mobile_housekeeping"
    const val PERMISSION_POLL = "Product::team_surveys"
    const val PERMISSION_POLL_READ = "Team::surveys_read"
    const val PERMISSION_LINK_NFC = "Logbooks::add_nfc_tags"
    /**
     * The FEATURE_ values do not use the "Area::name" form of the permissions, yet permissionList
     * includes them.
     */
    const val FEATURE_LOGIN_REQUESTS = "loginRequests"
    const val FEATURE_EVACUATION_LIST = "evacList"

    const val DYNFORM_VALIDATION_REGEX = "REGEX"
    const val DYNFORM_VALIDATION_DATE_BEFORE = "DATE_BEFORE"
    const val DYNFORM_VALIDATION_DATE_AFTER = "DATE_AFTER"

    /**
     * Responses are matched against these codes by exact text.
     */
    const val DYNFORM_PACK_COMPLETED = "PUS_2"
    const val APOLLO_REQUEST_STATUS_OK = "H200"
    const val APOLLO_REQUEST_STATUS_USER_ALREADY_LOGGED_IN = "H422"

    /**
     * These three Int codes are distinct, so a when over them picks exactly one branch.
     */
    const val ALERTER_ERROR = 1
    const val ALERTER_INFO = 2
    const val ALERTER_SUCCESS = 3

    const val NEWS_PARAM = "news_param"
    /**
     * This is a string, so it is compared as text. For example, "0981" or the number 981 would not
     * match it.
     */
    const val HOTEL_ABBEY_ID = "981"

    const val INTENT_COME_FROM_CHAT_NOTIFICATION = "chat_notification"
    const val INTENT_COME_FROM_CHAT_NOTIFICATION_ROOM_ID = "chat_notification_room_id"

    const val PREFERENCE_SHAKE_TO_REPORT = "shake"

    /**
     * The GraphQL and websocket addresses, read here only. The system properties
     * lorsavex.graphql.endpoint and lorsavex.websocket.endpoint point them elsewhere (runs, tests);
     * by default they are the build's.
     */
    @JvmField
    val LORSAVEX_GRAPHQL_URL: String = System.getProperty("lorsavex.graphql.endpoint", BuildConfig.GRAPHQL_ENDPOINT)

    @JvmField
    val LORSAVEX_WEBSOCKET_URL: String = System.getProperty("lorsavex.websocket.endpoint", BuildConfig.WEBSOCKET_ENDPOINT)

    /**
     * Unlike the two addresses above, no system property can change this value. It always comes
     * from the build.
     */
    @JvmField
    val LORSAVEX_WEBSOCKET_ORIGIN: String = BuildConfig.WEBSOCKET_ORIGIN

    const val TEMSCONDITIONS_URL = "https://public.hotel-connect.example/docs/t_c.html"

    /**
     * This read-only list holds eleven entries in the order written, and the create-news string
     * appears twice. PERMISSION_READ_ONLY_SHIFTNOTES is not among them.
     */
    @JvmField
    val permissionList = listOf(
        PERMISSION_CREATE_NEWS,
        PERMISSION_CREATE_SPECIAL_NEWS,
        PERMISSION_MYSCHEDULE_MANAGER,
        FEATURE_EVACUATION_LIST,
        PERMISSION_HAS_ORACLE_SYNC,
        PERMISSION_LINK_NFC,
        FEATURE_LOGIN_REQUESTS,
        PERMISSION_POLL,
        PERMISSION_POLL_READ,
        PERMISSION_HOUSEKEEPING,
        PERMISSION_MAINTENANCE
    )
}
