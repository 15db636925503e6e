package com.braviro;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Job 18: the beauty library's sample screen shows the library's version. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the sandbox of the other tests that load libBeauty: a JVM loads it once
public class MainActivityTest {
    @Test
    public void showsTheLibraryVersion() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("1", ((TextView) activity.findViewById(R.id.sample_text)).getText().toString());
    }
}
