/*
 * An empty page; it only gains foreground tracking from BaseActivity.
 */
package com.qf.dfsk.activitys;

public class MainActivity extends BaseActivity {
}
