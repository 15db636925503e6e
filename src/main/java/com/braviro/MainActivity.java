/*
 * Shows the native library's version number as text in sample_text when the activity is created.
 */
package com.braviro;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public final class MainActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        TextView sampleText = findViewById(R.id.sample_text);
        // String.valueOf is needed because setText(int) would treat the number as a string
        // resource id.
        sampleText.setText(String.valueOf(Beauty.BeautyVersion()));
    }
}
