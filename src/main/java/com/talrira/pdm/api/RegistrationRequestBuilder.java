package com.talrira.pdm.api;

import he.d0_2;
import he.q_2;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds form bodies for the API. The field names sent are the quoted strings, which can differ
 * from the parameter names.
 */
public final class RegistrationRequestBuilder {
    public static final RegistrationRequestBuilder INSTANCE = new RegistrationRequestBuilder();

    private RegistrationRequestBuilder() {
    }

    /**
     * Sends user_id as "userid" and ac as "activationcode".
     */
    public final d0_2 activationBody(String user_id, String ac) {
        Intrinsics.checkNotNullParameter(user_id, "user_id");
        Intrinsics.checkNotNullParameter(ac, "ac");
        q_2.a_2 aVar = new q_2.a_2(null, 1, null);
        aVar.a("userid", user_id);
        aVar.a("activationcode", ac);
        return aVar.b();
    }

    /**
     * All six fields are required non-null, and they are sent in this order. Empty strings pass
     * through unchanged.
     */
    public final d0_2 AddDrugBody(String brandname, String strength, String form, String genericname, String company, String userid) {
        Intrinsics.checkNotNullParameter(brandname, "brandname");
        Intrinsics.checkNotNullParameter(strength, "strength");
        Intrinsics.checkNotNullParameter(form, "form");
        Intrinsics.checkNotNullParameter(genericname, "genericname");
        Intrinsics.checkNotNullParameter(company, "company");
        Intrinsics.checkNotNullParameter(userid, "userid");
        q_2.a_2 aVar = new q_2.a_2(null, 1, null);
        aVar.a("brandname", brandname);
        aVar.a("strength", strength);
        aVar.a("form", form);
        aVar.a("genericname", genericname);
        aVar.a("company", company);
        aVar.a("userid", userid);
        return aVar.b();
    }

    public final d0_2 AddChamberBody(String userid, String os, String chamber_name, String address, String phone) {
        Intrinsics.checkNotNullParameter(userid, "userid");
        Intrinsics.checkNotNullParameter(os, "os");
        Intrinsics.checkNotNullParameter(chamber_name, "chamber_name");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(phone, "phone");
        q_2.a_2 aVar = new q_2.a_2(null, 1, null);
        aVar.a("userid", userid);
        aVar.a("os", os);
        aVar.a("chamber_name", chamber_name);
        aVar.a("address", address);
        aVar.a("phone", phone);
        return aVar.b();
    }

    /**
     * A null argument throws partway through. The local builder is then dropped, so no partial
     * body escapes.
     */
    public final d0_2 DiseaseFeedbackBody(String userid, String diseaseid, String helpfulness) {
        q_2.a_2 aVar = new q_2.a_2(null, 1, null);
        Intrinsics.checkNotNull(userid);
        aVar.a("userid", userid);
        Intrinsics.checkNotNull(diseaseid);
        aVar.a("diseaseid", diseaseid);
        Intrinsics.checkNotNull(helpfulness);
        aVar.a("helpfulness", helpfulness);
        return aVar.b();
    }

    /**
     * Same null rule as DiseaseFeedbackBody, with a fourth "note" field that is also required.
     */
    public final d0_2 DiseaseRatingBody(String userid, String diseaseid, String rating, String note) {
        q_2.a_2 aVar = new q_2.a_2(null, 1, null);
        Intrinsics.checkNotNull(userid);
        aVar.a("userid", userid);
        Intrinsics.checkNotNull(diseaseid);
        aVar.a("diseaseid", diseaseid);
        Intrinsics.checkNotNull(rating);
        aVar.a("rating", rating);
        Intrinsics.checkNotNull(note);
        aVar.a("note", note);
        return aVar.b();
    }

    public final d0_2 GcmBody(String userid, String gcmid) {
        Intrinsics.checkNotNullParameter(userid, "userid");
        Intrinsics.checkNotNullParameter(gcmid, "gcmid");
        q_2.a_2 aVar = new q_2.a_2(null, 1, null);
        aVar.a("userid", userid);
        // The gcmid argument is sent under the field name "fcm".
        aVar.a("fcm", gcmid);
        return aVar.b();
    }

    public final d0_2 LogInBody(String id, String password) {
        q_2.a_2 aVar = new q_2.a_2(null, 1, null);
        Intrinsics.checkNotNull(id);
        aVar.a("id", id);
        Intrinsics.checkNotNull(password);
        aVar.a("password", password);
        return aVar.b();
    }

    /**
     * Needs native-lib to be loaded, which happens in the static initializer below.
     */
    public final native String stringaeskey();

    public final d0_2 SaveVersionBody(String userid, String version) {
        Intrinsics.checkNotNullParameter(userid, "userid");
        Intrinsics.checkNotNullParameter(version, "version");
        q_2.a_2 aVar = new q_2.a_2(null, 1, null);
        aVar.a("userid", userid);
        aVar.a("version", version);
        return aVar.b();
    }

    /**
     * limit and date are passed as strings exactly as given, with no format check.
     */
    public final d0_2 SyncBody(String limit, String date) {
        Intrinsics.checkNotNullParameter(limit, "limit");
        Intrinsics.checkNotNullParameter(date, "date");
        q_2.a_2 aVar = new q_2.a_2(null, 1, null);
        aVar.a("limit", limit);
        aVar.a("date", date);
        return aVar.b();
    }

    /**
     * The two empty lists give a form body with no fields at all.
     */
    public final d0_2 SyncBody1() {
        ArrayList<String> arrayList = new ArrayList<>();
        ArrayList<String> arrayList2 = new ArrayList<>();
        return new q_2(arrayList, arrayList2);
    }

    /**
     * All ten profile fields are required non-null and are always sent, even when empty.
     */
    public final d0_2 UpdateProfileBody(String userid, String name, String email, String phone, String occupation, String specialty, String organization, String bmdc, String qualification, String designation) {
        Intrinsics.checkNotNullParameter(userid, "userid");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(occupation, "occupation");
        Intrinsics.checkNotNullParameter(specialty, "specialty");
        Intrinsics.checkNotNullParameter(organization, "organization");
        Intrinsics.checkNotNullParameter(bmdc, "bmdc");
        Intrinsics.checkNotNullParameter(qualification, "qualification");
        Intrinsics.checkNotNullParameter(designation, "designation");
        q_2.a_2 aVar = new q_2.a_2(null, 1, null);
        aVar.a("userid", userid);
        aVar.a("name", name);
        aVar.a("email", email);
        aVar.a("phone", phone);
        aVar.a("occupation", occupation);
        aVar.a("specialty", specialty);
        aVar.a("organization", organization);
        aVar.a("bmdc", bmdc);
        aVar.a("qualification", qualification);
        aVar.a("designation", designation);
        return aVar.b();
    }

    static {
        // Loaded when the class is initialized, so stringaeskey can be used on INSTANCE.
        System.loadLibrary("native-lib");
    }
}
