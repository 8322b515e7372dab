/*
 * Checks the launch screen: each of the six service buttons has its label, and a click starts the
 * matching list activity. The three arrays are parallel, so index i pairs a button id, its label
 * and its target class.
 */
package com.norrebex.cabcoupons;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachServiceButtonOpensItsList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.uber, R.id.ola, R.id.lyft, R.id.gett, R.id.grab_taxi, R.id.hailo};
        String[] labels = {"Uber", "Ola", "LYFT", "Gett", "GrabTaxi", "Hailo"};
        Class<?>[] lists = {UberActivity.class, OlaActivity.class, LYFTActivity.class,
                GettTaxiActivity.class, GrabTaxiActivity.class, HailoActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            Button button = main.findViewById(buttons[i]);
            assertEquals(labels[i], button.getText().toString());
            // getNextStartedActivity removes the Intent it returns, so each pass of the loop sees
            // only the start from its own button.
            button.performClick();
            assertEquals(lists[i].getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
