/*
 * Empty activity; the splash tests expect it to be started once the ad flow ends.
 */
package demo;

import android.app.Activity;

public class LoadSoActivity extends Activity {
}
