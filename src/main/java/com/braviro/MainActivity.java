package com.braviro;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public final class MainActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_main);
        TextView sample_text = (TextView) findViewById(R.id.sample_text);
        sample_text.setText(String.valueOf(Beauty.BeautyVersion()));
    }
}
