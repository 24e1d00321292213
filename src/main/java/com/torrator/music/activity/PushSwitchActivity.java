/*
 * An activity with no behaviour of its own; the push entry opens it.
 */
package com.torrator.music.activity;

import android.app.Activity;

public class PushSwitchActivity extends Activity {
}
