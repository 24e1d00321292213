package com.torrator.music.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** The user's collections; its contents are not part of this code. */
public class MyCollectActivity extends Activity {

    /** Opens the screen on the tab given, showing downloads or wallpapers when the flag is true. */
    public static void start(Context context, int tab, boolean download) {
        context.startActivity(new Intent(context, MyCollectActivity.class).putExtra("tab", tab).putExtra("download", download));
    }
}
