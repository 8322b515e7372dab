/*
 * Launch screen that links six buttons, found by view id, each to its own coupon-list activity
 * through an explicit Intent. setContentView must run before opensOnClick, because the button
 * lookups search that layout.
 */
package com.norrebex.cabcoupons;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The launcher: one button per cab service, each opening that service's coupon list.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        opensOnClick(R.id.uber, UberActivity.class);
        opensOnClick(R.id.ola, OlaActivity.class);
        opensOnClick(R.id.lyft, LYFTActivity.class);
        opensOnClick(R.id.gett, GettTaxiActivity.class);
        opensOnClick(R.id.grab_taxi, GrabTaxiActivity.class);
        opensOnClick(R.id.hailo, HailoActivity.class);
    }

    /**
     * activity is final so the anonymous listener can capture it. findViewById returns null for an
     * id that is not in activity_main, so a wrong id throws when setOnClickListener is called in
     * onCreate.
     */
    private void opensOnClick(int buttonId, final Class<?> activity) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, activity));
            }
        });
    }
}
