package com.torrator.music.net.interceptors;

/** The answer to a ServerApi call, given on the main thread. */
public interface OnResponseListener {

    /** response is the answer's data: a JSONObject or a JSONArray. */
    void onSuccess(Object response);

    /** errorCode is the server's, or "-1" when the server could not be reached. */
    void onError(String errorCode, String errorMsg, String url);
}
