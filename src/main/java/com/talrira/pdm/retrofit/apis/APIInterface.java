/*
 * Declares the server's HTTP endpoints as a Retrofit service interface, which ApiConfig and
 * ApiConfig2 turn into working proxies; the OkHttp client behind each proxy supplies the shared
 * headers and timeouts. Most methods return a Call that the caller runs with execute or enqueue,
 * while the two AI methods take a trailing Continuation and are awaited as Kotlin suspend
 * functions. No path here has a leading slash, so each resolves under the path of
 * ServerSettings.baseUrl(). The list endpoints share one pattern: a page query parameter, an
 * ImagesBodyModel JSON body, and an auth token sent as one header, as a header map, or not at all.
 */
package com.talrira.pdm.retrofit.apis;

import com.talrira.pdm.model.AreaResponseModel;
import com.talrira.pdm.model.BannerResponseModel;
import com.talrira.pdm.model.BannerSliderResponseModel;
import com.talrira.pdm.model.BrandResponseModel;
import com.talrira.pdm.model.ChamberResponseModel;
import com.talrira.pdm.model.CompanyResponseModel;
import com.talrira.pdm.model.DiseaseCategoryResponseModel;
import com.talrira.pdm.model.DiseaseResponseModel;
import com.talrira.pdm.model.DiseaseValueResponseModel;
import com.talrira.pdm.model.DistrictResponseModel;
import com.talrira.pdm.model.DoctorChamberResponseModel;
import com.talrira.pdm.model.DoctorResponseModel;
import com.talrira.pdm.model.GenericResponseModel;
import com.talrira.pdm.model.ImageResponseModel;
import com.talrira.pdm.model.InvestigationCategoryResponseModel;
import com.talrira.pdm.model.InvestigationResponseModel;
import com.talrira.pdm.model.InvestigationValueResponseModel;
import com.talrira.pdm.model.OrganizationResponseModel;
import com.talrira.pdm.model.ParameterResponseModel;
import com.talrira.pdm.model.ParameterValueResponseModel;
import com.talrira.pdm.model.PregnancyResponseModel;
import com.talrira.pdm.model.SpecialityResponseModel;
import com.talrira.pdm.model.TherapeuticClassResponseModel;
import com.talrira.pdm.model.TherapeuticGenericResponseModel;
import com.talrira.pdm.retrofit.models.allModels.showCardRecord.showCardRecordRequestModel.ShowCardRecordRequestModel;
import com.talrira.pdm.retrofit.models.allModels.showCardRecord.showCardRecordResponseModel.ShowCardRecordResponseModel;
import com.talrira.pdm.retrofit.models.body.ImagesBodyModel;
import com.talrira.pdm.retrofit.models.body.LoginBodyModel;
import com.talrira.pdm.retrofit.models.body.RegistrationBodyModel;
import com.talrira.pdm.retrofit.models.body.SaveFcmBodyModel;
import com.talrira.pdm.retrofit.models.body.SaveVersionBodyModel;
import com.talrira.pdm.retrofit.models.body.UpdateProfileBodyModel;
import com.talrira.pdm.retrofit.models.responses.ResponseAbbreviation;
import com.talrira.pdm.retrofit.models.responses.ResponseDocSpecialtyLabel;
import com.talrira.pdm.retrofit.models.responses.ResponseGetKey;
import com.talrira.pdm.retrofit.models.responses.ResponseGetVersion;
import com.talrira.pdm.retrofit.models.responses.ResponseLogin;
import com.talrira.pdm.retrofit.models.responses.ResponseRegistration;
import com.talrira.pdm.retrofit.models.responses.ResponseRegistrationError;
import com.talrira.pdm.retrofit.models.responses.ResponseSaveFCM;
import com.talrira.pdm.retrofit.models.responses.ResponseSaveVersion;
import com.talrira.pdm.retrofit.models.responses.ResponseUpdateProfile;
import com.talrira.pdm.retrofit.models.responses.showCards.ResponseShowCard;
import com.talrira.pdm.retrofit.models.responses.valueAddedContent.ResponseValueAddedContent;
import com.talrira.pdm.ui.ContinueConversationResponseModel;
import com.talrira.pdm.ui.TreatmentResponseModel;

import com.google.gson.JsonObject;

import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface APIInterface {

    /**
     * Sends the LoginBodyModel as a JSON body through the Gson converter of the building config
     * and parses the reply into ResponseLogin.
     */
    @POST("api/login")
    Call<ResponseLogin> login(
            @Body LoginBodyModel data);

    /**
     * First step of phone login: the phone goes out as a form-encoded field, and the reply stays a
     * raw JsonObject, so callers read its members by name.
     */
    @FormUrlEncoded
    @POST("api/sms/login")
    Call<JsonObject> loginWithOTP(
            @Field("phone") String phone);

    /**
     * Second step of phone login, after loginWithOTP: sends the same phone together with the
     * received code as two form fields.
     */
    @FormUrlEncoded
    @POST("api/sms/login/verify-otp")
    Call<JsonObject> loginOTP(
            @Field("phone") String phone,
            @Field("otp") String otp);

    /**
     * Registration counterpart of loginWithOTP, sending only the phone as a form field.
     */
    @FormUrlEncoded
    @POST("api/sms/registration/otp-send")
    Call<JsonObject> registerWithOTP(
            @Field("phone") String phone);

    @FormUrlEncoded
    @POST("api/sms/registration/verify-otp")
    Call<JsonObject> registerOTP(
            @Field("phone") String phone,
            @Field("otp") String otp);

    /**
     * Overload of registerWithOTP, chosen by argument types. Each FieldMap entry becomes an extra
     * form field after verification_key, so a map holding name and city adds two more fields.
     * Retrofit rejects a map with a null key or value before sending.
     */
    @FormUrlEncoded
    @POST("api/sms/registration")
    Call<JsonObject> registerWithOTP(
            @Field("verification_key") String verification_key,
            @FieldMap Map<String, String> map);

    @POST("api/register")
    Call<ResponseRegistration> register(
            @Body RegistrationBodyModel data);

    /**
     * Same path and body as register; only the type Gson parses the reply into differs, so the
     * caller picks which shape to read.
     */
    @POST("api/register")
    Call<ResponseRegistrationError> registerError(
            @Body RegistrationBodyModel data);

    /**
     * Has no parameters, so for this POST Retrofit sends an empty body and the request carries
     * only the headers the client adds.
     */
    @POST("api/getkey")
    Call<ResponseGetKey> getKey();

    @POST("api/value_added_content")
    Call<ResponseValueAddedContent> valueAddedContent();

    @POST("api/version")
    Call<ResponseGetVersion> getVersion();

    @POST("api/saveversion")
    Call<ResponseSaveVersion> saveVersion(
            @Body SaveVersionBodyModel body);

    @POST("api/fcm")
    Call<ResponseSaveFCM> saveFCM(
            @Body SaveFcmBodyModel body);

    @POST("api/updateprofile")
    Call<ResponseUpdateProfile> updateProfile(
            @Body UpdateProfileBodyModel body);

    /**
     * Like getKey, this posts an empty body; the reply is parsed into ResponseShowCard.
     */
    @POST("api/showcard")
    Call<ResponseShowCard> showCard();

    @POST("api/showcard/view")
    Call<ShowCardRecordResponseModel> saveShowCardRecord(
            @Body ShowCardRecordRequestModel body);

    /**
     * The page query is always sent, so page 2 gives api/generic?page=2. Retrofit leaves out the
     * X-Auth-Token header when auth is null.
     */
    @POST("api/generic")
    public Call<GenericResponseModel> generics(
            @Query("page") int page,
            @Header("X-Auth-Token") String auth,
            @Body ImagesBodyModel data);

    @POST("api/therapeutic/generic")
    Call<TherapeuticGenericResponseModel> therapiticGeneric(
            @Query("page") int page,
            @Header("X-Auth-Token") String auth,
            @Body ImagesBodyModel data);

    @POST("api/brand")
    Call<BrandResponseModel> brands(
            @Query("page") int page,
            @Header("X-Auth-Token") String auth,
            @Body ImagesBodyModel data);

    /**
     * Takes its headers as a map instead: each entry becomes one request header, so an auth token
     * is sent only if the caller puts it in under its header name. Retrofit rejects a null key or
     * value.
     */
    @POST("api/company")
    Call<CompanyResponseModel> company(
            @Query("page") int page,
            @HeaderMap Map<String, String> header,
            @Body ImagesBodyModel data);

    @POST("api/disease")
    Call<DiseaseResponseModel> diseaseData(
            @Query("page") int page,
            @HeaderMap Map<String, String> header,
            @Body ImagesBodyModel data);

    /**
     * Single-header form like generics, not the header map used by diseaseData.
     */
    @POST("api/disease/category")
    Call<DiseaseCategoryResponseModel> diseaseCategory(
            @Query("page") int page,
            @Header("X-Auth-Token") String auth,
            @Body ImagesBodyModel data);

    @POST("api/therapeutic")
    public Call<TherapeuticClassResponseModel> therapitic(
            @Query("page") int page,
            @HeaderMap Map<String, String> header,
            @Body ImagesBodyModel data);

    @POST("api/image")
    public Call<ImageResponseModel> images(
            @Query("page") int page,
            @Header("X-Auth-Token") String auth,
            @Body ImagesBodyModel data);

    /**
     * Sends no auth header of its own. Beyond the JSON content type, the only headers are those
     * the building OkHttp client adds; the same holds for organization, dataChamber, area,
     * district, doctorChamber and specialty.
     */
    @POST("api/doctor")
    public Call<DoctorResponseModel> doctors(
            @Query("page") int page,
            @Body ImagesBodyModel data);

    @POST("api/organization")
    public Call<OrganizationResponseModel> organization(
            @Query("page") int page,
            @Body ImagesBodyModel data);

    @POST("api/chamber")
    public Call<ChamberResponseModel> dataChamber(
            @Query("page") int page,
            @Body ImagesBodyModel data);

    @POST("api/area")
    public Call<AreaResponseModel> area(
            @Query("page") int page,
            @Body ImagesBodyModel data);

    @POST("api/district")
    public Call<DistrictResponseModel> district(
            @Query("page") int page,
            @Body ImagesBodyModel data);

    @POST("api/doctor/chamber")
    public Call<DoctorChamberResponseModel> doctorChamber(
            @Query("page") int page,
            @Body ImagesBodyModel data);


    /**
     * Header-map form, so any token must be placed in the map by the caller.
     */
    @POST("api/pregnancy")
    Call<PregnancyResponseModel> pregnancy(
            @Query("page") int page,
            @HeaderMap Map<String, String> header,
            @Body ImagesBodyModel data);

    @POST("api/specialty")
    public Call<SpecialityResponseModel> specialty(
            @Query("page") int page,
            @Body ImagesBodyModel data);

    /**
     * Single X-Auth-Token form; a null auth omits the header.
     */
    @POST("api/label")
    public Call<ResponseDocSpecialtyLabel> specialtyLabel(
            @Query("page") int page,
            @Header("X-Auth-Token") String auth,
            @Body ImagesBodyModel data);

    @POST("api/abbreviation")
    public Call<ResponseAbbreviation> abbreviation(
            @Query("page") int page,
            @HeaderMap Map<String, String> header,
            @Body ImagesBodyModel data);

    @POST("api/banner")
    public Call<BannerResponseModel> banner(
            @Query("page") int page,
            @HeaderMap Map<String, String> header,
            @Body ImagesBodyModel data);

    @POST("api/banner/slider")
    public Call<BannerSliderResponseModel> bannerSlider(
            @Query("page") int page,
            @HeaderMap Map<String, String> header,
            @Body ImagesBodyModel data);

    /**
     * Written in the form Retrofit uses for a Kotlin suspend function: the trailing Continuation
     * is not sent. The result arrives as a Response, so a non-2xx status is handed back for the
     * caller to inspect rather than thrown. The map is serialized by Gson as a JSON object of
     * string pairs.
     */
    @POST("api/ai/management")
    Object getTreatment(@Header("X-Auth-Token") String auth, @Body Map<String, String> data,
            Continuation<? super Response<TreatmentResponseModel>> continuation);

    /**
     * Same calling form and body shape as getTreatment, but the reply is parsed as a
     * ContinueConversationResponseModel.
     */
    @POST("api/treatment/ai/continueConversation")
    Object getContinueConversation(@Header("X-Auth-Token") String auth, @Body Map<String, String> data,
            Continuation<? super Response<ContinueConversationResponseModel>> continuation);

    //investigation
    @POST("api/investigation/category")
    Call<InvestigationCategoryResponseModel> investigationCategory(
            @Query("page") int page,
            @Header("X-Auth-Token") String auth,
            @Body ImagesBodyModel data);

    /**
     * Same page, header-map and body pattern as company.
     */
    @POST("api/investigation")
    Call<InvestigationResponseModel> investigation(
            @Query("page") int page,
            @HeaderMap Map<String, String> header,
            @Body ImagesBodyModel data);

    @POST("api/investigation/value")
    Call<InvestigationValueResponseModel> investigationValue(
            @Query("page") int page,
            @HeaderMap Map<String, String> header,
            @Body ImagesBodyModel data);

    /**
     * Header-map form like diseaseData, differing only in path and reply type.
     */
    @POST("api/disease/value")
    Call<DiseaseValueResponseModel> diseaseValueData(
            @Query("page") int page,
            @HeaderMap Map<String, String> header,
            @Body ImagesBodyModel data);

    @POST("api/parameter")
    Call<ParameterResponseModel> parameter(
            @Query("page") int page,
            @HeaderMap Map<String, String> header,
            @Body ImagesBodyModel data);

    /**
     * Header-map form like parameter, parsed into ParameterValueResponseModel.
     */
    @POST("api/parameter/value")
    Call<ParameterValueResponseModel> parameterValue(
            @Query("page") int page,
            @HeaderMap Map<String, String> header,
            @Body ImagesBodyModel data);

}
