package com.torrator.music.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** Shows a page of the app's terms; its contents are not part of this code. */
public class WebViewActivity extends Activity {

    /** Page 1 is the user service terms, 0 the privacy policy. */
    public static void start(Context context, int page) {
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("page", page));
    }
}
