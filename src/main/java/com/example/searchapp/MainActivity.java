package com.example.searchapp;

import android.app.Activity;

/**
 * 搜索 (DingSo): the search sub-app's screen. Its content is not part of this app yet: it opens
 * with its title, the label the manifest gives it.
 */
public class MainActivity extends Activity {
}
