/*
 * Runs blocking HTTP GET and POST calls through a caller's OkHttpClient and returns the response
 * body as text. Each method builds a request, adds one header and executes it on the calling
 * thread. For GET and POST, the header name and value both come from the native library loaded at
 * class initialisation. A status of exactly 200 returns the body text; any other status closes the
 * response and returns the string false.
 */
package com.talrira.pdm.api;

import android.util.Log;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import kotlin.jvm.internal.Intrinsics;

public final class ApiCall {
    public static final ApiCall INSTANCE = new ApiCall();

    private ApiCall() {
    }

    public final String GET(OkHttpClient client, String url) throws IOException {
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(url, "url");
        Request.Builder aVar = new Request.Builder();
        aVar.url(url);
        aVar.addHeader(stringFromJNI1(), stringFromJNI());
        // execute blocks until the response arrives, so callers must stay off the main thread.
        // Network errors surface as IOException.
        Response execute = client.newCall(aVar.build()).execute();
        Log.e("response", ""+execute.code());
        String result;
        // Only 200 counts as success, so a 201 or 204 also returns false. A body whose text is
        // false cannot be told apart from a failure.
        if (execute.code() == 200) {
            ResponseBody responseBody = execute.body();
            Intrinsics.checkNotNull(responseBody);
            // string reads the whole body and closes the response.
            result = responseBody.string();
        } else {
            execute.close();
            result = "false";
        }
        return result;
    }

    public final String POST(OkHttpClient client, String url, RequestBody body) throws IOException {
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(body, "body");
        Request.Builder aVar = new Request.Builder();
        aVar.url(url);
        aVar.addHeader(stringFromJNI1(), stringFromJNI());
        aVar.method("POST", body);
        Response execute = client.newCall(aVar.build()).execute();
        Log.e("response", ""+execute.code());
        String result;
        if (execute.code() == 200) {
            ResponseBody responseBody = execute.body();
            Intrinsics.checkNotNull(responseBody);
            result = responseBody.string();
        } else {
            execute.close();
            result = "false";
        }
        return result;
    }

    public final String POST1(OkHttpClient client, String url, RequestBody body, String key1) throws IOException {
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(body, "body");
        Intrinsics.checkNotNullParameter(key1, "key1");
        Request.Builder aVar = new Request.Builder();
        aVar.url(url);
        // Unlike in POST, the header value here is the caller's key1; only the header name comes
        // from native code.
        aVar.addHeader(stringJNI(), key1);
        aVar.method("POST", body);
        Response execute = client.newCall(aVar.build()).execute();
        Log.e("response", ""+execute.code());
        String result;
        if (execute.code() == 200) {
            ResponseBody responseBody = execute.body();
            Intrinsics.checkNotNull(responseBody);
            result = responseBody.string();
        } else {
            execute.close();
            result = "false";
        }
        return result;
    }

    public final native String stringFromJNI();

    public final native String stringFromJNI1();

    public final native String stringJNI();

    static {
        // Runs on the first use of the class, so the native methods are bound before INSTANCE can
        // call them.
        System.loadLibrary("native-lib");
    }
}
