/*
 * Robolectric tests for the coupon detail screen, opened the way the app opens it: @Before taps
 * row 2 of the Gett list and starts DetailActivity with the Intent from that tap. The tests then
 * check the shown texts, copying the code to the clipboard, the share chooser, closing through Up
 * and Back, and the hidden banner.
 */
package com.norrebex.cabcoupons;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    private DetailActivity detail;

    /** Opens the third Gett coupon the way the app does: a tap on its row in the Gett list. */
    @Before
    public void openFromGettList() {
        // The real tap path supplies the code, barTitle and OBJECT extras, so no Intent is built
        // by hand. If the tap starts nothing, the Intent is null and every test fails.
        Intent intent = CouponListTest.tapRow(CouponListTest.open(GettTaxiActivity.class), 2);
        detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    private String text(int id) {
        // Ids are looked up from the window's decor view, the root of the whole window.
        return CouponListTest.text(detail.getWindow().getDecorView(), id);
    }

    @Test
    public void showsTheCouponAndItsCode() {
        assertEquals("Gett Taxi Coupons and Offers", detail.getSupportActionBar().getTitle());
        assertEquals("Free £25 code for Gett", text(R.id.title1));
        assertEquals("Get Free Ride in your city", text(R.id.description1));
        assertEquals("Valid Till:", text(R.id.date_title1));
        assertEquals("31-May-2018", text(R.id.date1));
        // CouponItems has no issue-date field, so these two texts do not come from the OBJECT
        // extra.
        assertEquals("Date of Issue", text(R.id.date_issuetitle1));
        assertEquals("20-Mar-2017", text(R.id.issuedate1));
        assertEquals("How to use Coupon!", text(R.id.backtitle));
        assertEquals("Copy the Coupon Code and Paste this code while booking a Cab in GettTaxi App",
                text(R.id.backCondition));
        // The expected code is read from resources at index 2, the same position that was tapped,
        // so a change to the code string does not break the test.
        assertEquals(detail.getResources().getStringArray(R.array.gett_taxi_codes)[2], text(R.id.code));
        assertEquals("Touch on the above code to copy", text(R.id.touch_onClick));
    }

    @Test
    public void tapOnTheCodeCopiesIt() {
        // performClick runs the code view's listener at once, so the clipboard and toast can be
        // checked right after.
        detail.findViewById(R.id.code).performClick();
        ClipData clip = ((ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        assertEquals("code", clip.getDescription().getLabel());
        assertEquals(text(R.id.code), clip.getItemAt(0).getText().toString());
        assertEquals("Code Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersTheTitleAndCode() {
        detail.findViewById(R.id.share_BTN1).performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the ACTION_SEND Intent in EXTRA_INTENT; its text is the coupon title,
        // a newline, then the code.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Free £25 code for Gett\nCoupon Code - " + text(R.id.code),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void upFinishesWithTheClosingSlide() {
        shadowOf(detail).clickMenuItem(android.R.id.home);
        CouponListTest.assertClosedWithSlide(detail);
    }

    @Test
    public void backFinishesWithTheClosingSlide() {
        detail.onBackPressed();
        CouponListTest.assertClosedWithSlide(detail);
    }

    @Test
    public void bannerIsGoneWhenNoAdLoads() {
        // The banner's load result is posted to the main looper and handled only after the looper
        // is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, detail.findViewById(R.id.adView).getVisibility());
    }
}
