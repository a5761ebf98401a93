/*
 * Process-wide helper for form POST requests: one OkHttpClient sends the request asynchronously,
 * and a main-looper Handler delivers the outcome to the caller's HttpPostCallback. Exactly one of
 * onPostFailure or onPostResponse is posted per request, on the UI thread.
 */
package com.example.nzkjcdz.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUtils {
    private static HttpUtils instance;
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper so callbacks run on the UI thread and may touch views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Synchronized lazy creation, so all callers share one client and its connection pool.
     */
    public static synchronized HttpUtils getInstance() {
        if (instance == null) {
            instance = new HttpUtils();
        }
        return instance;
    }

    /**
     * POST表单文本,结果在主线程回调
     */
    public void postString(String url, String body, final PostHttp.HttpPostCallback callback) {
        // The body is sent as given, so the caller must already have built and URL-encoded it, for
        // example a=1&b=2.
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), body)).build();
        // enqueue returns at once; the callbacks below run on an OkHttp worker thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Network errors and timeouts reach here; the exception is not passed to
                        // the caller.
                        callback.onPostFailure();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any HTTP status arrives here, so error pages also come to onPostResponse as
                // text. The body is read on the worker thread; an IOException while reading leaves
                // this callback without posting either result.
                final String result = response.body().string();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onPostResponse(result);
                    }
                });
            }
        });
    }
}
