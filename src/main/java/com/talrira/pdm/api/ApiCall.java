package com.talrira.pdm.api;

import android.util.Log;

import he.a0_2;
import he.d0_2;
import he.e0_2;
import he.f0_2;
import he.y;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Blocking HTTP helpers that return the response body as a string. An IOException is passed on to
 * the caller.
 */
public final class ApiCall {
    public static final ApiCall INSTANCE = new ApiCall();

    private ApiCall() {
    }

    public final String GET(y client, String url) throws IOException {
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(url, "url");
        a0_2.a_2 aVar = new a0_2.a_2();
        aVar.g(url);
        // Both the header name and its value come from the native library.
        aVar.b(stringFromJNI1(), stringFromJNI());
        e0_2 execute = ((le.e_2) client.a(aVar.a())).execute();
        Log.e("response", ""+execute.u);
        String result;
        // Only status 200 returns the body. Any other code, including other 2xx, returns the
        // literal "false", so a body of "false" cannot be told apart from a failure.
        if (execute.u == 200) {
            f0_2 responseBody = execute.x;
            Intrinsics.checkNotNull(responseBody);
            result = responseBody.string();
        } else {
            result = "false";
        }
        return result;
    }

    public final String POST(y client, String url, d0_2 body) throws IOException {
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(body, "body");
        a0_2.a_2 aVar = new a0_2.a_2();
        aVar.g(url);
        aVar.b(stringFromJNI1(), stringFromJNI());
        aVar.d("POST", body);
        e0_2 execute = ((le.e_2) client.a(aVar.a())).execute();
        Log.e("response", ""+execute.u);
        String result;
        if (execute.u == 200) {
            f0_2 responseBody = execute.x;
            Intrinsics.checkNotNull(responseBody);
            result = responseBody.string();
        } else {
            result = "false";
        }
        return result;
    }

    public final String POST1(y client, String url, d0_2 body, String key1) throws IOException {
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(body, "body");
        Intrinsics.checkNotNullParameter(key1, "key1");
        a0_2.a_2 aVar = new a0_2.a_2();
        aVar.g(url);
        // The header name comes from native code. Its value is the caller's key1.
        aVar.b(stringJNI(), key1);
        aVar.d("POST", body);
        e0_2 execute = ((le.e_2) client.a(aVar.a())).execute();
        Log.e("response", ""+execute.u);
        String result;
        if (execute.u == 200) {
            f0_2 responseBody = execute.x;
            Intrinsics.checkNotNull(responseBody);
            result = responseBody.string();
        } else {
            result = "false";
        }
        return result;
    }

    public final native String stringFromJNI();

    public final native String stringFromJNI1();

    public final native String stringJNI();

    static {
        // Runs when the class is first initialized, before any native method can be called.
        System.loadLibrary("native-lib");
    }
}
