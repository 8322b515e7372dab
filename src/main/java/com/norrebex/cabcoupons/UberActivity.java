/*
 * Presents nine ride coupons in a one-column RecyclerView, with a banner ad that is shown or
 * hidden depending on whether an ad loads. onCreate reads the codes array, runs prepareDataSource
 * to build the CouponItems list, then wires the adapter, layout manager and touch listener. A tap
 * sends the entry at that position, the code at the same index and the screen title to
 * DetailActivity. Rows and codes match only by index, so the codes resource must follow the exact
 * order of the add calls in prepareDataSource.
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

@SuppressWarnings("ALL")
public class UberActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private CouponRecycleAdapter recycleAdapter;
    /**
     * Filled only by prepareDataSource and read by both the adapter and the click handler, which
     * together treat its indexes as the shared key with codes.
     */
    private ArrayList<CouponItems> arrayList;
    /**
     * Stored as a field so the click handler can send it as the "barTitle" extra.
     */
    private String barTitle;
    /**
     * Parallel to arrayList: element i is the code shown for row i.
     */
    private String[] codes;

    private AdView mAdView;
    private AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uber);

        // The left-slide enter animation is undone by the right-slide exit animation in both back
        // handlers.
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

        barTitle="Free Uber Coupons";
        //enables back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(barTitle);

        //find and link your recycleview
        recyclerView= findViewById(R.id.recycleView);
        // The resource must list codes in the same order as the entries below, because codes[i] is
        // shown for the i-th row.
        codes=getResources().getStringArray(R.array.uber_codes);
        prepareDataSource();

        // The adapter gets the list that prepareDataSource just built; swapping these two steps
        // would give it null.
        recycleAdapter=new CouponRecycleAdapter(UberActivity.this, arrayList);
        // A span count of 1 gives a single column, so the rows stack vertically.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recycleAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(recycleAdapter);
        //OnItemClickListener
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplication(), new RecyclerTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes both collections; for example, tapping the fifth row gives
                // position 4, which sends codes[4] with arrayList.get(4).
                String code=codes[position];
                Intent intent=new Intent(UberActivity.this, DetailActivity.class);
                intent.putExtra("code", code);
                intent.putExtra("barTitle",barTitle);
                CouponItems couponItems=arrayList.get(position);
                // The entry goes into the intent as a whole object, which requires CouponItems to
                // be Serializable or Parcelable.
                intent.putExtra("OBJECT", couponItems);
                startActivity(intent);
            }
        }));


        mAdView = findViewById(R.id.adView);
        adRequest = new AdRequest.Builder()
                .build();

        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                // The banner is visible only after a successful load; a failure sets it to GONE so
                // it takes no space in the layout.
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);

                mAdView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds a new list of nine entries that alternate between two text variants, starting and
     * ending with the first one, so rows 1, 3, 5, 7 and 9 look alike. They differ only by position
     * and therefore by code. Every entry uses the same image, validity value and instruction text.
     */
    private void prepareDataSource(){

        arrayList=new ArrayList<>();

        arrayList.add(new CouponItems("Free Uber Ride Coupon", "Get Free Ride in your City",
                R.drawable.display, "Valid Till:", "30-Apr-2018",
                "How to use Coupon!",
                "Copy the Coupon Code and open Uber App and paste the code under PROMOTIONS menu of Uber App"));

        arrayList.add(new CouponItems("UBER Free Ride Coupon", "Get Free Ride anywhere in the world",
                R.drawable.display, "Valid Till:", "30-Apr-2018",
                "How to use Coupon!",
                "Copy the Coupon Code and open Uber App and paste the code under PROMOTIONS menu of Uber App"));

        arrayList.add(new CouponItems("Free Uber Ride Coupon", "Get Free Ride in your City",
                R.drawable.display, "Valid Till:", "30-Apr-2018",
                "How to use Coupon!",
                "Copy the Coupon Code and open Uber App and paste the code under PROMOTIONS menu of Uber App"));

        arrayList.add(new CouponItems("UBER Free Ride Coupon", "Get Free Ride anywhere in the world",
                R.drawable.display, "Valid Till:", "30-Apr-2018",
                "How to use Coupon!",
                "Copy the Coupon Code and open Uber App and paste the code under PROMOTIONS menu of Uber App"));

        arrayList.add(new CouponItems("Free Uber Ride Coupon", "Get Free Ride in your City",
                R.drawable.display, "Valid Till:", "30-Apr-2018",
                "How to use Coupon!",
                "Copy the Coupon Code and open Uber App and paste the code under PROMOTIONS menu of Uber App"));

        arrayList.add(new CouponItems("UBER Free Ride Coupon", "Get Free Ride anywhere in the world",
                R.drawable.display, "Valid Till:", "30-Apr-2018",
                "How to use Coupon!",
                "Copy the Coupon Code and open Uber App and paste the code under PROMOTIONS menu of Uber App"));

        arrayList.add(new CouponItems("Free Uber Ride Coupon", "Get Free Ride in your City",
                R.drawable.display, "Valid Till:", "30-Apr-2018",
                "How to use Coupon!",
                "Copy the Coupon Code and open Uber App and paste the code under PROMOTIONS menu of Uber App"));

        arrayList.add(new CouponItems("UBER Free Ride Coupon", "Get Free Ride anywhere in the world",
                R.drawable.display, "Valid Till:", "30-Apr-2018",
                "How to use Coupon!",
                "Copy the Coupon Code and open Uber App and paste the code under PROMOTIONS menu of Uber App"));

        arrayList.add(new CouponItems("Free Uber Ride Coupon", "Get Free Ride in your City",
                R.drawable.display, "Valid Till:", "30-Apr-2018",
                "How to use Coupon!",
                "Copy the Coupon Code and open Uber App and paste the code under PROMOTIONS menu of Uber App"));

    }
    @Override
    public void onBackPressed() {
        // super finishes the activity, after which the override applies the right-slide exit
        // animation.
        super.onBackPressed();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // finish() makes the Up arrow close the screen exactly like Back, including the exit
        // animation.
        finish();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        return super.onSupportNavigateUp();
    }

}
