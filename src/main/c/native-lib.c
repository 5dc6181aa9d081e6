/*
 * native-lib: the values the app reads from native code. They are this project's own values,
 * matching its asset database and the stand-in server in stubs/server/.
 */
#include <jni.h>
#include <stdio.h>

#define CONTENT_DB "pdm_content.db"
#define APP_KEY_HEADER "P-Auth-Token"
#define APP_KEY "pdm-local-app-key-2718"
#define TOKEN_HEADER "X-Auth-Token"
#define AES_KEY "pdm-local-aes-16"
#define FEEDBACK_PATH "api/disease/feedback"

static jstring feedback_url(JNIEnv *env) {
    jclass settings = (*env)->FindClass(env, "com/talrira/pdm/api/ServerSettings");
    if (settings == NULL) return NULL;
    jmethodID base = (*env)->GetStaticMethodID(env, settings, "baseUrl", "()Ljava/lang/String;");
    if (base == NULL) return NULL;
    jstring url = (jstring) (*env)->CallStaticObjectMethod(env, settings, base);
    if (url == NULL || (*env)->ExceptionCheck(env)) return NULL;
    const char *chars = (*env)->GetStringUTFChars(env, url, NULL);
    char buf[1024];
    snprintf(buf, sizeof buf, "%s%s", chars, FEEDBACK_PATH);
    (*env)->ReleaseStringUTFChars(env, url, chars);
    return (*env)->NewStringUTF(env, buf);
}

JNIEXPORT jstring JNICALL
Java_com_talrira_pdm_db_DatabaseOpenHelper_stringkeyurl(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, CONTENT_DB);
}

JNIEXPORT jstring JNICALL
Java_com_talrira_pdm_db_NotificationDatabaseOpenHelper_stringkeyurl(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, CONTENT_DB);
}

JNIEXPORT jstring JNICALL
Java_com_talrira_pdm_retrofit_apis_ApiConfig_stringFromJNI(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, APP_KEY);
}

JNIEXPORT jstring JNICALL
Java_com_talrira_pdm_retrofit_apis_RetrofitClientPremium_stringFromJNI(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, APP_KEY);
}

JNIEXPORT jstring JNICALL
Java_com_talrira_pdm_api_ApiCall_stringFromJNI(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, APP_KEY);
}

JNIEXPORT jstring JNICALL
Java_com_talrira_pdm_api_ApiCall_stringFromJNI1(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, APP_KEY_HEADER);
}

JNIEXPORT jstring JNICALL
Java_com_talrira_pdm_api_ApiCall_stringJNI(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, TOKEN_HEADER);
}

JNIEXPORT jstring JNICALL
Java_com_talrira_pdm_api_RegistrationRequestBuilder_stringaeskey(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, AES_KEY);
}

JNIEXPORT jstring JNICALL
Java_com_talrira_pdm_activity_HomeActivity_stringDiseaseFeedback(JNIEnv *env, jobject self) {
    return feedback_url(env);
}

JNIEXPORT jstring JNICALL
Java_com_talrira_pdm_activity_SystemDetailsActivity_stringDiseaseFeedback(JNIEnv *env, jobject self) {
    return feedback_url(env);
}
