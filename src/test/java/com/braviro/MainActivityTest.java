/*
 * Creates the library's sample activity with Robolectric and expects its sample_text view to read
 * "1", the version string the screen shows.
 */
package com.braviro;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 18: the beauty library's sample screen shows the library's version. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void showsTheLibraryVersion() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("1", ((TextView) activity.findViewById(R.id.sample_text)).getText().toString());
    }
}
