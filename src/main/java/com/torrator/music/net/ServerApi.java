package com.torrator.music.net;

import android.os.Handler;
import android.os.Looper;

import com.torrator.music.MyApplication;
import com.torrator.music.net.interceptors.OnResponseListener;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import main.kit.app.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's server. Each call is an HTTP GET on a thread of its own, answered on the main thread.
 * The server answers {"code": "0", "data": ...} or {"code": .., "msg": ..} for an error.
 */
public class ServerApi {

    /** The server's address: the stand-in in stubs/ listens here unless told otherwise. */
    public static String baseUrl = "http://localhost:8080/";
    /** How many uploads a page holds. */
    public static final int PAGE_SIZE = 12;

    public static void getUserInfo(String token, OnResponseListener listener) {
        get("user/info?token=" + encode(token), listener);
    }

    /** The rings of the ring account stored in the app. */
    public static void getRingList(OnResponseListener listener) {
        get("ring/list?account=" + encode(AppUtils.getRingAccount(MyApplication.app)), listener);
    }

    /** The user's uploads of one type, page by page from 0. */
    public static void getUploadResources(int type, int page, OnResponseListener listener) {
        get("upload/list?token=" + encode(MyApplication.getToken()) + "&type=" + type + "&page=" + page + "&size=" + PAGE_SIZE, listener);
    }

    static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    static void get(String path, OnResponseListener listener) {
        String url = baseUrl + path;
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                JSONObject answer = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                String code = answer.optString("code");
                if ("0".equals(code)) {
                    main.post(() -> listener.onSuccess(answer.opt("data")));
                } else {
                    main.post(() -> listener.onError(code, answer.optString("msg"), url));
                }
            } catch (IOException | JSONException e) {
                main.post(() -> listener.onError("-1", e.toString(), url));
            }
        }).start();
    }
}
