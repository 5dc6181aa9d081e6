/*
 * Builds form-encoded request bodies for account, drug, chamber, disease feedback, sync and
 * profile calls. Each method copies its arguments into named fields of an OkHttp FormBody. Fields
 * are added in parameter order, and the builder keeps that order in the encoded body. The methods
 * share no state, and the static block loads native-lib for the one native method.
 */
package com.talrira.pdm.api;

import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import kotlin.jvm.internal.Intrinsics;

public final class RegistrationRequestBuilder {
    public static final RegistrationRequestBuilder INSTANCE = new RegistrationRequestBuilder();

    private RegistrationRequestBuilder() {
    }

    /**
     * Produces the fields userid and activationcode. For example, user 42 with code 9876 encodes
     * as userid=42&activationcode=9876.
     */
    public final RequestBody activationBody(String user_id, String ac) {
        Intrinsics.checkNotNullParameter(user_id, "user_id");
        Intrinsics.checkNotNullParameter(ac, "ac");
        FormBody.Builder aVar = new FormBody.Builder();
        aVar.add("userid", user_id);
        aVar.add("activationcode", ac);
        return aVar.build();
    }

    /**
     * Six required strings become six fields with matching names. A null argument makes
     * checkNotNullParameter throw, naming the parameter, before any field is added.
     */
    public final RequestBody AddDrugBody(String brandname, String strength, String form, String genericname, String company, String userid) {
        Intrinsics.checkNotNullParameter(brandname, "brandname");
        Intrinsics.checkNotNullParameter(strength, "strength");
        Intrinsics.checkNotNullParameter(form, "form");
        Intrinsics.checkNotNullParameter(genericname, "genericname");
        Intrinsics.checkNotNullParameter(company, "company");
        Intrinsics.checkNotNullParameter(userid, "userid");
        FormBody.Builder aVar = new FormBody.Builder();
        aVar.add("brandname", brandname);
        aVar.add("strength", strength);
        aVar.add("form", form);
        aVar.add("genericname", genericname);
        aVar.add("company", company);
        aVar.add("userid", userid);
        return aVar.build();
    }

    /**
     * Adds userid, os, chamber_name, address and phone in that order, and checks each for null
     * before the builder is created.
     */
    public final RequestBody AddChamberBody(String userid, String os, String chamber_name, String address, String phone) {
        Intrinsics.checkNotNullParameter(userid, "userid");
        Intrinsics.checkNotNullParameter(os, "os");
        Intrinsics.checkNotNullParameter(chamber_name, "chamber_name");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(phone, "phone");
        FormBody.Builder aVar = new FormBody.Builder();
        aVar.add("userid", userid);
        aVar.add("os", os);
        aVar.add("chamber_name", chamber_name);
        aVar.add("address", address);
        aVar.add("phone", phone);
        return aVar.build();
    }

    /**
     * Unlike most builders here, this one uses checkNotNull, so a null still throws but without
     * naming the parameter. By then the earlier fields have already gone into a builder that is
     * then discarded.
     */
    public final RequestBody DiseaseFeedbackBody(String userid, String diseaseid, String helpfulness) {
        FormBody.Builder aVar = new FormBody.Builder();
        Intrinsics.checkNotNull(userid);
        aVar.add("userid", userid);
        Intrinsics.checkNotNull(diseaseid);
        aVar.add("diseaseid", diseaseid);
        Intrinsics.checkNotNull(helpfulness);
        aVar.add("helpfulness", helpfulness);
        return aVar.build();
    }

    /**
     * Same pattern with a fourth field, note. An empty note is accepted and sent as an empty
     * value; only null throws.
     */
    public final RequestBody DiseaseRatingBody(String userid, String diseaseid, String rating, String note) {
        FormBody.Builder aVar = new FormBody.Builder();
        Intrinsics.checkNotNull(userid);
        aVar.add("userid", userid);
        Intrinsics.checkNotNull(diseaseid);
        aVar.add("diseaseid", diseaseid);
        Intrinsics.checkNotNull(rating);
        aVar.add("rating", rating);
        Intrinsics.checkNotNull(note);
        aVar.add("note", note);
        return aVar.build();
    }

    /**
     * The gcmid argument is sent under the field name fcm, not gcmid.
     */
    public final RequestBody GcmBody(String userid, String gcmid) {
        Intrinsics.checkNotNullParameter(userid, "userid");
        Intrinsics.checkNotNullParameter(gcmid, "gcmid");
        FormBody.Builder aVar = new FormBody.Builder();
        aVar.add("userid", userid);
        aVar.add("fcm", gcmid);
        return aVar.build();
    }

    /**
     * A null id or password throws a NullPointerException from checkNotNull before the body is
     * built.
     */
    public final RequestBody LogInBody(String id, String password) {
        FormBody.Builder aVar = new FormBody.Builder();
        Intrinsics.checkNotNull(id);
        aVar.add("id", id);
        Intrinsics.checkNotNull(password);
        aVar.add("password", password);
        return aVar.build();
    }

    public final native String stringaeskey();

    public final RequestBody SaveVersionBody(String userid, String version) {
        Intrinsics.checkNotNullParameter(userid, "userid");
        Intrinsics.checkNotNullParameter(version, "version");
        FormBody.Builder aVar = new FormBody.Builder();
        aVar.add("userid", userid);
        aVar.add("version", version);
        return aVar.build();
    }

    /**
     * Both values are sent exactly as given, so the caller decides the number and date format.
     */
    public final RequestBody SyncBody(String limit, String date) {
        Intrinsics.checkNotNullParameter(limit, "limit");
        Intrinsics.checkNotNullParameter(date, "date");
        FormBody.Builder aVar = new FormBody.Builder();
        aVar.add("limit", limit);
        aVar.add("date", date);
        return aVar.build();
    }

    /**
     * Two empty lists of names and values give a body with no fields, which encodes to zero bytes.
     */
    public final RequestBody SyncBody1() {
        ArrayList<String> arrayList = new ArrayList<>();
        ArrayList<String> arrayList2 = new ArrayList<>();
        return new FormBody(arrayList, arrayList2);
    }

    /**
     * Ten required strings map one-to-one to fields of the same name. Any null throws before the
     * builder is created, so no partial body is built.
     */
    public final RequestBody UpdateProfileBody(String userid, String name, String email, String phone, String occupation, String specialty, String organization, String bmdc, String qualification, String designation) {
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
        FormBody.Builder aVar = new FormBody.Builder();
        aVar.add("userid", userid);
        aVar.add("name", name);
        aVar.add("email", email);
        aVar.add("phone", phone);
        aVar.add("occupation", occupation);
        aVar.add("specialty", specialty);
        aVar.add("organization", organization);
        aVar.add("bmdc", bmdc);
        aVar.add("qualification", qualification);
        aVar.add("designation", designation);
        return aVar.build();
    }

    static {
        // Loads the same native-lib as ApiCall. The load must succeed before stringaeskey can be
        // called.
        System.loadLibrary("native-lib");
    }
}
