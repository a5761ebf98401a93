/*
 * Holds the callback interface through which HttpUtils delivers POST results on the main thread.
 */
package com.example.nzkjcdz.http.okhttp;

public class PostHttp {

    public interface HttpPostCallback {
        void onPostFailure();

        void onPostResponse(String result);
    }
}
