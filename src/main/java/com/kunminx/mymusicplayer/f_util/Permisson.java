/*
 * Empty activity that only runs the base onCreate and sets no layout.
 */
package com.kunminx.mymusicplayer.f_util;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Permisson extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
  }
}
