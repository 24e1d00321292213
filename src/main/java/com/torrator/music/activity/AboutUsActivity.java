/*
 * An activity with no behaviour of its own; the About Us menu entry opens it.
 */
package com.torrator.music.activity;

import android.app.Activity;

public class AboutUsActivity extends Activity {
}
