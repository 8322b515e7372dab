/*
 * Robolectric tests for the six coupon-list screens, driven by parallel tables: LISTS[i] goes with
 * TITLES[i], ROWS[i] and CODES[i]. open returns a fully started activity. row scrolls a position
 * into view and forces a layout pass so the row has bounds. tapRow taps the middle of those bounds
 * with real touch events and returns the Intent that the tap started. DetailActivityTest reuses
 * open, tapRow, text and assertClosedWithSlide.
 */
package com.norrebex.cabcoupons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.norrebex.cabcoupons.dto.CouponItems;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class CouponListTest {

    /**
     * Adding a service means adding an entry at the same index in all four arrays.
     */
    static final Class<?>[] LISTS = {UberActivity.class, OlaActivity.class, LYFTActivity.class,
            GettTaxiActivity.class, GrabTaxiActivity.class, HailoActivity.class};
    private static final String[] TITLES = {"Free Uber Coupons", "Free Ola Coupons",
            "Free LYFT Coupons", "Gett Taxi Coupons and Offers", "Free GrabTaxi Coupons",
            "Free Hailo Coupons"};
    /**
     * Each value must equal that list's adapter item count exactly; the last-row test taps ROWS[i]
     * - 1.
     */
    private static final int[] ROWS = {9, 4, 2, 3, 2, 3};
    private static final int[] CODES = {R.array.uber_codes, R.array.ola_codes, R.array.lyft_codes,
            R.array.gett_taxi_codes, R.array.grab_texi_codes, R.array.hailo_codes};

    @SuppressWarnings("unchecked")
    static AppCompatActivity open(Class<?> list) {
        // setup runs create, start, postCreate, resume and visible, so the layout and RecyclerView
        // exist on return. The cast is unchecked because the list classes are known only as
        // Class<?>.
        return Robolectric.buildActivity((Class<AppCompatActivity>) list).setup().get();
    }

    /** Taps the list at (x, y) of its RecyclerView and returns the Intent started, if any. */
    static Intent tapAt(Activity activity, float x, float y) {
        RecyclerView recyclerView = activity.findViewById(R.id.recycleView);
        // Both events share one down time. The up comes 50 ms later, short enough for
        // GestureDetector to count a single tap and not a long press.
        long now = SystemClock.uptimeMillis();
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling the main looper runs anything the tap posted before the started Intent is read.
        // getNextStartedActivity gives null when nothing started, and tapBelowTheRowsOpensNothing
        // relies on that.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps the row at the given adapter position, scrolled into view. */
    static Intent tapRow(Activity activity, int position) {
        RecyclerView recyclerView = activity.findViewById(R.id.recycleView);
        View row = row(recyclerView, position);
        // Example: a row with left 0, right 1080, top 200 and bottom 400 is tapped at (540, 300),
        // in the RecyclerView's own coordinates.
        return tapAt(activity, (row.getLeft() + row.getRight()) / 2f, (row.getTop() + row.getBottom()) / 2f);
    }

    private static View row(RecyclerView recyclerView, int position) {
        // scrollToPosition only asks for a layout. The explicit measure and layout, at the view's
        // current size, apply it now so findViewByPosition can return the row. That call still
        // gives null for a position off screen or out of range.
        recyclerView.scrollToPosition(position);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(recyclerView.getHeight(), View.MeasureSpec.EXACTLY));
        recyclerView.layout(recyclerView.getLeft(), recyclerView.getTop(), recyclerView.getRight(), recyclerView.getBottom());
        return recyclerView.getLayoutManager().findViewByPosition(position);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void eachListShowsItsTitleAndOneRowPerCoupon() {
        for (int i = 0; i < LISTS.length; i++) {
            AppCompatActivity list = open(LISTS[i]);
            assertEquals(TITLES[i], list.getSupportActionBar().getTitle());
            RecyclerView recyclerView = list.findViewById(R.id.recycleView);
            assertEquals(ROWS[i], recyclerView.getAdapter().getItemCount());
        }
        // Position 2 is the third Gett coupon; DetailActivityTest opens the same row and checks
        // the same texts.
        View row = row(open(GettTaxiActivity.class).findViewById(R.id.recycleView), 2);
        assertEquals("Free £25 code for Gett", text(row, R.id.title));
        assertEquals("Get Free Ride in your city", text(row, R.id.description));
        assertEquals("Valid Till:", text(row, R.id.date_title));
        assertEquals("31-May-2018", text(row, R.id.date));
        assertEquals("How to use Coupon!", text(row, R.id.backtitle));
        assertEquals("Copy the Coupon Code and Paste this code while booking a Cab in GettTaxi App",
                text(row, R.id.backCondition));
    }

    @Test
    public void tapOnFirstAndLastRowOpensDetailWithThatRowsCodeAndCoupon() {
        for (int i = 0; i < LISTS.length; i++) {
            AppCompatActivity list = open(LISTS[i]);
            String[] codes = list.getResources().getStringArray(CODES[i]);
            RecyclerView recyclerView = list.findViewById(R.id.recycleView);
            // Only the first and last positions are tapped; for a two-row list these are 0 and 1.
            for (int position : new int[]{0, ROWS[i] - 1}) {
                // The title is read before the tap so it can be compared with the CouponItems that
                // the Intent carries.
                String rowTitle = text(row(recyclerView, position), R.id.title);
                Intent intent = tapRow(list, position);
                assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
                assertEquals(codes[position], intent.getStringExtra("code"));
                assertEquals(TITLES[i], intent.getStringExtra("barTitle"));
                assertEquals(rowTitle, ((CouponItems) intent.getSerializableExtra("OBJECT")).getTitle());
            }
        }
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void tapBelowTheRowsOpensNothing() {
        AppCompatActivity list = open(LYFTActivity.class);
        RecyclerView recyclerView = list.findViewById(R.id.recycleView);
        // 10 pixels below the bottom of the last LYFT row, at position 1.
        float below = row(recyclerView, 1).getBottom() + 10;
        assertTrue(below < recyclerView.getHeight());
        assertNull(tapAt(list, recyclerView.getWidth() / 2f, below));
    }

    @Test
    public void upAndBackFinishEachListWithTheClosingSlide() {
        for (Class<?> listClass : LISTS) {
            AppCompatActivity list = open(listClass);
            // android.R.id.home is the action bar's Up item.
            shadowOf(list).clickMenuItem(android.R.id.home);
            assertClosedWithSlide(list);
            list = open(listClass);
            list.onBackPressed();
            assertClosedWithSlide(list);
        }
    }

    /**
     * Finishing is not enough: the screen must also have set the trans_right_in and
     * trans_right_out pair as its pending transition.
     */
    static void assertClosedWithSlide(Activity activity) {
        assertTrue(activity.isFinishing());
        assertEquals(R.anim.trans_right_in, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.trans_right_out, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void bannerIsGoneWhenNoAdLoads() {
        for (Class<?> listClass : LISTS) {
            AppCompatActivity list = open(listClass);
            View adView = list.findViewById(R.id.adView);
            // AdView posts its load result to the main looper, so the looper is idled before
            // visibility is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.GONE, adView.getVisibility());
        }
    }
}
