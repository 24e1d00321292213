/*
 * Checks that ServerApi passes both a server error and a failed connection to onError on the main
 * looper, with the codes 404 and -1 in that order.
 */
package com.torrator.music;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.torrator.music.net.ServerApi;
import com.torrator.music.net.interceptors.OnResponseListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ServerApiTest extends TestBase {

    @Test
    public void errorsReachTheListenerOnTheMainThread() throws Exception {
        // With no users in the data, the stub answers code 404 for any token.
        serve("{'users': {}}");
        List<String> codes = new ArrayList<>();
        OnResponseListener listener = new OnResponseListener() {
            @Override
            public void onSuccess(Object response) {
                codes.add("success");
            }

            @Override
            public void onError(String errorCode, String errorMsg, String url) {
                // Recording a marker instead of the code makes any call off the main thread fail
                // the final equality check.
                codes.add(Looper.myLooper() == Looper.getMainLooper() ? errorCode : "off the main thread");
            }
        };
        ServerApi.getUserInfo("nobody", listener);
        idleUntil(() -> codes.size() == 1);
        // Stopping the server makes the second request fail to connect instead of getting an
        // answer.
        server.stop(0);
        ServerApi.getUserInfo("nobody", listener);
        idleUntil(() -> codes.size() == 2);
        assertEquals(List.of("404", "-1"), codes);
    }
}
