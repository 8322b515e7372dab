/*
 * Lists one cab provider's coupons in a single-column RecyclerView and opens DetailActivity for
 * the tapped one. Coupon texts come from prepareDataSource, while the codes come from a separate
 * string-array resource; the two are paired only by position, so entry i of the array is the code
 * for list item i. A tap sends the code, the bar title and the CouponItems object as intent
 * extras. A banner ad is loaded at the bottom of onCreate and hidden when loading fails.
 */
package com.norrebex.cabcoupons;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.norrebex.cabcoupons.adapters.CouponRecycleAdapter;
import com.norrebex.cabcoupons.dto.CouponItems;
import com.norrebex.cabcoupons.utils.RecyclerTouchListener;

import java.util.ArrayList;

public class GettTaxiActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private ArrayList<CouponItems> arrayList;
    private CouponRecycleAdapter recycleAdapter;
    private String barTitle;
    /**
     * Filled from R.array.gett_taxi_codes in onCreate; it needs at least as many entries as
     * arrayList, because a tapped row's position indexes it directly.
     */
    public String[] codes;
    private AdRequest adRequest;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gett_taxi);
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        // Kept in a field so the click handler can pass the same title on, and DetailActivity
        // shows it as its own bar title.
        barTitle = "Gett Taxi Coupons and Offers";
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(barTitle);
        recyclerView = findViewById(R.id.recycleView);

        // Loaded before the touch listener is added, so any tap finds the array already set.
        codes = getResources().getStringArray(R.array.gett_taxi_codes);
        // Must run before the adapter is built, since the adapter is handed arrayList and would
        // otherwise receive null.
        prepareDataSource();

        recycleAdapter = new CouponRecycleAdapter(this, arrayList);
        // A grid with a span count of 1 lays the rows out as a plain vertical list.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recycleAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(recycleAdapter);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplication(), new RecyclerTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The same index picks both the code and the item, e.g. a tap on row 1 sends
                // codes[1] with the second coupon.
                String code = codes[position];
                Intent intent = new Intent(GettTaxiActivity.this, DetailActivity.class);
                intent.putExtra("code", code);
                intent.putExtra("barTitle", barTitle);
                CouponItems couponItems = arrayList.get(position);
                // DetailActivity reads this back with getSerializableExtra under the same "OBJECT"
                // key and casts it to CouponItems.
                intent.putExtra("OBJECT",couponItems);
                startActivity(intent);
            }
        }));
        // Lookup the AdView as a resource from the layout.
        mAdView = findViewById(R.id.adView);
        // Create an ad request.
        adRequest =
                new AdRequest.Builder().build();
        // Start loading the ad.
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Shows the banner once an ad has loaded; a failed load sets GONE so the list can
                // use the freed space.
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                mAdView.setVisibility(View.GONE);
            }

        });
    }

    private void prepareDataSource() {
        // A new list is built on each call, so it always holds exactly the three coupons below, in
        // this order, matching codes by index.
        arrayList = new ArrayList<>();

        arrayList.add(new CouponItems("10 Rides Free @ Gett taxi", "Get Free Ride in your city", R.drawable.display, "Valid Till:", "31-May-2018", "How to use Coupon!", "Copy the Coupon Code and Paste this code while booking a Cab in GettTaxi App"));
        arrayList.add(new CouponItems("GetTaxi App - £30 Credit with voucher code", "Get Free Ride in your town in seconds", R.drawable.display, "Valid Till:", "30-Apr-2018", "How to use Coupon!", "Copy the Coupon Code and Paste this code while booking a Cab in GettTaxi App"));
        arrayList.add(new CouponItems("Free £25 code for Gett", "Get Free Ride in your city", R.drawable.display, "Valid Till:", "31-May-2018", "How to use Coupon!", "Copy the Coupon Code and Paste this code while booking a Cab in GettTaxi App"));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Set after super so the closing screen slides out to the right, reversing the entry
        // animation.
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    @Override
    public boolean onSupportNavigateUp() {

        // The transition is set after finish so it applies to this activity's exit; the result of
        // super is returned unchanged.
        finish();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        return super.onSupportNavigateUp();
    }
}
