/*
 * Gives typed access to the app's stored profile, account, sync and endpoint values. The login
 * stores the profile in "PDM", and copyProfileToMims then copies part of it into "MIMS". The sync
 * workers read and write pages, per-table dates and flags through the methods below. Endpoint URLs
 * are built on each call from ServerSettings' base URL plus a fixed path. Most writes go through
 * the put helpers, which apply asynchronously; a few use commit or the shared editor.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.talrira.pdm.api.ServerSettings;

/**
 * The app's preferences: file "PDM" (profile written at login, sync state, flags) and "MIMS".
 * pref, preferences, sharedPreferences and chartSettings are the same "PDM" preferences; several
 * getters are other names for the same stored value (getName = getUserName = getDoctorName ...).
 */
public class PrefManager {
    private static final String PREF_NAME = "PDM";
    private static final String MIMS_PREF_NAME = "MIMS";
    /**
     * Fallback for table sync dates, the specialty date and the last notification date when
     * nothing is stored. defaultSyncDate also returns it.
     */
    private static final String DEFAULT_DATE = "2020-06-13";

    /**
     * The four fields point to one object, so a write through any of them is seen through the
     * others.
     */
    public final SharedPreferences pref;
    public final SharedPreferences preferences;
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences chartSettings;
    public final SharedPreferences MIMS_PREF;
    /**
     * One editor is opened at construction and shared. setLoginInfo commits through it, and since
     * the field is public, edits other code leaves on it are committed together with that call.
     */
    public final SharedPreferences.Editor editor;
    /** Set while a SyncWorker step runs; kept in memory only. */
    public boolean BusyStatus;
    /** Copy of "DB_UPDATE_STATUS", kept current by setUpdating. */
    public boolean dBUpdateStatus;

    public PrefManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        preferences = pref;
        sharedPreferences = pref;
        chartSettings = pref;
        MIMS_PREF = context.getSharedPreferences(MIMS_PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
        // Read once here. Only setUpdating on this same instance keeps the copy current; a write
        // by another instance is not seen.
        dBUpdateStatus = pref.getBoolean("DB_UPDATE_STATUS", false);
    }

    private String string(String key) {
        // A missing key reads as the empty string, so profile getters return "" rather than null.
        return pref.getString(key, "");
    }

    private void put(String key, String value) {
        // Each put opens a new editor and applies it: the in-memory value changes at once, and the
        // disk write follows later.
        pref.edit().putString(key, value).apply();
    }

    private void put(String key, boolean value) {
        pref.edit().putBoolean(key, value).apply();
    }

    // Profile, as stored by OtpActivity at login.

    public String getUserId() { return string("userid"); }

    public String getName() { return string("realname"); }

    public String getUserName() { return getName(); }

    public String getDoctorName() { return getName(); }

    public String getEmail() { return string("email"); }

    public String getUserEmail() { return getEmail(); }

    public String getPhone() { return string("phone"); }

    public String getUserPhone() { return getPhone(); }

    /**
     * The user type is the occupation itself, so it and the isDoctor-style checks read the same
     * stored value.
     */
    public String getUserType() { return getOccupation(); }

    public String getOccupation() { return string("occupation"); }

    public String getUserOccupation() { return getOccupation(); }

    public String getSpecialty() { return string("specialty"); }

    public String getSpeciality() { return getSpecialty(); }

    public String getUserSpecialty() { return getSpecialty(); }

    public String getUserSpeciality() { return getSpecialty(); }

    public String getDoctorSpecialty() { return getSpecialty(); }

    public String getQualification() { return string("qualification"); }

    public String getDoctorDegree() { return getQualification(); }

    public String getDesignation() { return string("designation"); }

    public String getDoctorDesignation() { return getDesignation(); }

    public String getBmdc() { return string("bmdc"); }

    public String getBmdcRegNo() { return getBmdc(); }

    public String getRegNo() { return getBmdc(); }

    public String getProvisionalBmdc() { return string("pro_bmdc"); }

    /** The chamber address from the login response. */
    public String getAddress() { return string("address"); }

    public String getChamberAddress() { return getAddress(); }

    /** The appointment (serial) phone number from the login response. */
    public String getAppNo() { return string("serial_phone"); }

    public String getApplicationNo() { return getAppNo(); }

    public String getChamberPhone() { return getAppNo(); }

    public String getMedicalCollege() { return string("medical_college"); }

    public String getDistrict() { return string("district"); }

    public String getUserDistrict() { return getDistrict(); }

    /**
     * Builds a JSON-shaped string by plain concatenation. Each value is inserted as stored, and
     * absent fields appear as "".
     */
    public String getUserProfileInfo() {
        return "{\"name\":\"" + getName() + "\",\"speciality\":\"" + getSpecialty() + "\",\"occupation\":\""
                + getOccupation() + "\",\"email\":\"" + getEmail() + "\",\"phone\":\"" + getPhone() + "\"}";
    }

    /**
     * The match is exact and case-sensitive. An empty occupation makes all three checks false.
     */
    public boolean isDoctor() { return "Doctor".equals(getOccupation()); }

    public boolean isInternDoctor() { return "Intern Doctor".equals(getOccupation()); }

    public boolean isMedicalStudent() { return "Medical Student".equals(getOccupation()); }

    /**
     * Copies the profile the log-in and sign-up have just stored here into "MIMS", where the
     * prescription screen reads it (speciality spelt so there). The login carries no chamber name,
     * so chamber_name gets what "PDM" holds, normally empty, and no earlier account's stays.
     */
    public void copyProfileToMims() {
        // Uses commit, so the copy is written before the method returns, unlike the put helpers.
        // Every listed key is overwritten, with "" when "PDM" lacks it.
        MIMS_PREF.edit()
                .putString("occupation", getOccupation())
                .putString("speciality", getSpecialty())
                .putString("qualification", getQualification())
                .putString("designation", getDesignation())
                .putString("bmdc", getBmdc())
                .putString("chamber_name", string("chamber_name"))
                .putString("address", getAddress())
                .commit();
    }

    // Account and app state.

    /** Sync auth token saved from api/getkey. */
    public String getToken() { return string("X_Token"); }

    public String getFcmToken() { return string("fcm_token"); }

    public void setFcmToken(String token) { put("fcm_token", token); }

    /** 999 while on trial, 0 with neither trial nor subscription. */
    public long getPremiumStatus() { return pref.getLong("premiumStatus", 0L); }

    public void setPremiumStatus(long status) { pref.edit().putLong("premiumStatus", status).apply(); }

    /** When the trial started (ms); 0 when no trial was ever set up. */
    public long getTrialTime() { return pref.getLong("trialTime", 0L); }

    public void setTrialTime(long time) { pref.edit().putLong("trialTime", time).apply(); }

    public void setLastSubscriptionCheckTime(long time) {
        pref.edit().putLong("lastSubscriptionCheckTime", time).apply();
    }

    /**
     * Writes IsFirstTimeLaunch = false through the shared editor and commits synchronously.
     */
    public void setLoginInfo() { editor.putBoolean("IsFirstTimeLaunch", false).commit(); }

    /**
     * The base URL is taken from ServerSettings on every call, not from the preferences, so every
     * url() result follows it.
     */
    public String getBaseUrl() { return ServerSettings.baseUrl(); }

    public String getLastUpdateDate() { return string("last_update_date"); }

    public boolean isNotificationsUpdated() { return pref.getBoolean("notifications_updated", false); }

    public void setNotificationsUpdated() { put("notifications_updated", true); }

    public void setNotificationDbUpdated() { put("notification_db_update_version", false); }

    public void setHomeActive(boolean active) { put("home_active", active); }

    public void setStateFlag(String flag) { put("state_flag", flag); }

    /** Where a drug list was opened from ("generic_List_AI" / "brand_List_AI" from the AI chat). */
    public String getFromWhere() { return string("from_where"); }

    /**
     * getSearchSource and getListType both read "from_where", the same key setFromWhere writes.
     */
    public String getSearchSource() { return getFromWhere(); }

    public String getListType() { return getFromWhere(); }

    public void setFromWhere(String source) { put("from_where", source); }

    public int getChipAnimationCount() { return pref.getInt("chipAnimationCount", 0); }

    /**
     * chartSettings is the "PDM" file, so chart_selection is stored beside the profile keys.
     */
    public void setChartSelection(int selection) {
        chartSettings.edit().putInt("chart_selection", selection).apply();
    }

    // Sync state: SyncWorker uses the property forms, PeriodicSyncWorker the method forms.

    public boolean isLoading() { return pref.getBoolean("sync_running", false); }

    /**
     * setLoadingFlag, setSyncRunning and setSyncInProgress all end here, so each of them writes
     * "sync_running".
     */
    public void setLoading(boolean loading) { put("sync_running", loading); }

    public void setLoadingFlag(boolean loading) { setLoading(loading); }

    public void setSyncRunning(boolean running) { setLoading(running); }

    /**
     * Updates the in-memory copy before the stored key, so readers of dBUpdateStatus on this
     * instance see the change at once.
     */
    public void setUpdating(boolean updating) {
        dBUpdateStatus = updating;
        put("DB_UPDATE_STATUS", updating);
    }

    public void setSyncFinished(boolean finished) { put("sync_finished", finished); }

    /**
     * Defaults to page 1. setPage, setCurrentPage and setSyncPage all write this one "page" key.
     */
    public int getPage() { return pref.getInt("page", 1); }

    public void setPage(int page) { pref.edit().putInt("page", page).apply(); }

    public int getCurrentPage() { return getPage(); }

    public void setCurrentPage(int page) { setPage(page); }

    public int getSavedPage() { return getPage(); }

    /**
     * A fixed size that is not stored and cannot be changed through the preferences.
     */
    public int getPageSize() { return 500; }

    /**
     * Stored as a String with default "0"; resetSyncCount writes "0" back.
     */
    public String getSyncValue() { return pref.getString("sync", "0"); }

    public void resetSyncCount() { put("sync", "0"); }

    public void resetSyncProgress() { pref.edit().putInt("sync_progress", 0).apply(); }

    /**
     * Sets "parameter_page" to 1, the same first page that getPage defaults to.
     */
    public void resetParameterProgress() { pref.edit().putInt("parameter_page", 1).apply(); }

    public boolean isNotificationPending() { return pref.getBoolean("notification_pending", false); }

    public void clearNotificationPending() { put("notification_pending", false); }

    public boolean isNotificationDisabled() { return pref.getBoolean("notification_disabled", false); }

    public String getLastNotificationDate() { return pref.getString("last_notification_date", DEFAULT_DATE); }

    public void setLastNotificationDate(String date) { put("last_notification_date", date); }

    public void setChamberCheckDate(String date) { put("chamber_check_date", date); }

    /** The server's rate-limit flag ("MIMS" "429"): 1 after a 429 answer, else 0. */
    public int syncState() { return MIMS_PREF.getInt("429", 0); }

    /** Clears the rate-limit flag once its retry has been scheduled. */
    public void clearSyncFlags() { MIMS_PREF.edit().putInt("429", 0).apply(); }

    public void setSyncInProgress(boolean inProgress) { setSyncRunning(inProgress); }

    public void setSyncPage(int page) { setPage(page); }

    public void setSpecialtyPending(boolean pending) { put("specialty_pending", pending); }

    public void setSpecialtyRetry(boolean retry) { put("specialty_retry", retry); }

    /**
     * The current sync date is the specialty date read from "SUP", not a getTableDate key.
     */
    public String currentSyncDate() { return getSpecialityDate(); }

    public String defaultSyncDate() { return DEFAULT_DATE; }

    /**
     * Reads "lastAdUpdate4" with its own default, which differs from DEFAULT_DATE.
     */
    public String getLastAdUpdate() { return pref.getString("lastAdUpdate4", "2018-06-13"); }

    /** "yyyy-MM-dd" of a table's last sync, under "last_update_date_" + table. */
    public String getTableDate(String table) {
        // For example, getTableDate("brand") reads "last_update_date_brand". The table name is
        // appended as given, so setTableDate must use the same spelling.
        return pref.getString("last_update_date_" + table, DEFAULT_DATE);
    }

    public void setTableDate(String table, String date) { put("last_update_date_" + table, date); }

    /**
     * getDate, getChamberDate and getDiseaseDate pass through to the image, doctor_chamber and
     * disease dates.
     */
    public String getDate() { return getImagesDate(); }

    public String getChamberDate() { return getDoctorChamberDate(); }

    public String getDiseaseDate() { return getDiseaseDataDate(); }

    public String getAreaDate() { return getTableDate("area"); }

    public String getBannersDate() { return getTableDate("banner"); }

    public String getBrandsDate() { return getTableDate("brand"); }

    public String getCompanyDate() { return getTableDate("company"); }

    /**
     * The "chamber" key differs from the "doctor_chamber" key that getChamberDate reads.
     */
    public String getDataChamberDate() { return getTableDate("chamber"); }

    public String getDiseaseCategoryDate() { return getTableDate("disease_category"); }

    public String getDiseaseDataDate() { return getTableDate("disease"); }

    public String getDiseaseValueDate() { return getTableDate("disease_value"); }

    public String getDistrictDate() { return getTableDate("district"); }

    public String getDoctorChamberDate() { return getTableDate("doctor_chamber"); }

    public String getDoctorDate() { return getTableDate("doctor"); }

    public String getGenericDate() { return getTableDate("generic"); }

    /**
     * "banner_slider" is kept apart from "banner", which getBannersDate reads.
     */
    public String getImageSliderDate() { return getTableDate("banner_slider"); }

    public String getImagesDate() { return getTableDate("image"); }

    public String getInvestigationCategoryDate() { return getTableDate("investigation_category"); }

    public String getInvestigationDate() { return getTableDate("investigation"); }

    public String getInvestigationValueDate() { return getTableDate("investigation_value"); }

    public String getOrganizationDate() { return getTableDate("organization"); }

    public String getParameterDataDate() { return getTableDate("parameter"); }

    public String getParameterValueDate() { return getTableDate("parameter_value"); }

    public String getPregnancyDataDate() { return getTableDate("pregnancy"); }

    /** Written as "SUP" by the specialty sync when its last page is stored. */
    public String getSpecialityDate() { return pref.getString("SUP", DEFAULT_DATE); }

    public String getTherapeuticDate() { return getTableDate("therapeutic"); }

    public String getTherapeuticGenericDate() { return getTableDate("therapeutic_generic"); }

    // Server endpoints the SyncWorker steps read.

    private String url(String path) { return getBaseUrl() + path; }

    public String getAdUrl() { return url("api/banner"); }

    public String getBrandsUrl() { return url("api/brand"); }

    public String getCompanyUrl() { return url("api/company"); }

    public String getDosageFormUrl() { return url("api/dosageform"); }

    public String getFeedbackUrl() { return url("api/feedback"); }

    public String getGenericUrl() { return url("api/generic"); }

    public String getInteractionUrl() { return url("api/interaction"); }

    public String getInvestigationUrl() { return url("api/investigation"); }

    public String getInvestigationCategoryUrl() { return url("api/investigation/category"); }

    public String getInvestigationValueUrl() { return url("api/investigation/value"); }

    public String getMedicineSyncUrl() { return url("api/sync"); }

    public String getNewsUrl() { return url("api/news"); }

    public String getPrescriptionUrl() { return url("api/prescription"); }

    /**
     * Despite the name, this returns the disease category endpoint.
     */
    public String getSystemUrl() { return url("api/disease/category"); }

    public String getTherapeuticUrl() { return url("api/therapeutic"); }

    public String getTherapeuticGroupUrl() { return url("api/therapeutic/generic"); }
}
