/*
 * Shows a fixed list of ride coupons in a one-column RecyclerView, with a banner ad and a detail
 * screen on tap. onCreate loads the codes from a string-array resource and has prepareDataSource
 * build the matching CouponItems list before either is used. A tap looks up the entry and the code
 * at the same index and sends both, with the screen title, to DetailActivity. The list and the
 * codes array line up only by position, so an edit to one needs the same change in the other.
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
public class HailoActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private CouponRecycleAdapter recycleAdapter;
    private ArrayList<CouponItems> arrayList;
    private String barTitle;
    private String[] codes;

    private AdView mAdView;
    private AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hailo);

        // Plays the left-slide enter animation. Both exit paths below use the right-slide pair, so
        // leaving mirrors arriving.
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

        barTitle="Free Hailo Coupons";
        //enables back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(barTitle);

        //find and link your recycleview
        recyclerView= findViewById(R.id.recycleView);

        // Code i belongs to the i-th entry added by prepareDataSource; their position is the only
        // thing that links them.
        codes=getResources().getStringArray(R.array.hailo_codes);

        prepareDataSource();

        // The adapter takes the list built just above, so prepareDataSource must run first or the
        // adapter would get null.
        recycleAdapter=new CouponRecycleAdapter(HailoActivity.this, arrayList);

        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recycleAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(recycleAdapter);
        //OnItemClickListener
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplication(), new RecyclerTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position comes from RecyclerTouchListener and indexes both arrays; for example,
                // tapping the second row gives position 1, which sends arrayList.get(1) with
                // codes[1].
                CouponItems couponItems=arrayList.get(position);
                String code=codes[position];
                Intent intent=new Intent(HailoActivity.this, DetailActivity.class);
                intent.putExtra("code", code);
                intent.putExtra("barTitle",barTitle);
                // Passing the CouponItems object straight to putExtra compiles only because the
                // class is Serializable or Parcelable.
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

                // The banner follows the ad outcome: it is shown once an ad arrives, and on
                // failure it is set to GONE so it takes no layout space.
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
     * Builds a new list on each call, and the order of the add calls sets each entry's position.
     * All three entries share the image, validity value and instructions, and differ only in their
     * second text.
     */
    private void prepareDataSource(){

        arrayList=new ArrayList<>();

        arrayList.add(new CouponItems("Hailo Cab Coupons", "Free Taxi Ride anywhere in UK",
                R.drawable.display, "Valid Till:", "30-Apr-2018",
                "How to use Coupon!",
                "Open Hailo App go to the Account selection tap Wallet and Enter Promo Code."));

        arrayList.add(new CouponItems("Hailo Cab Coupons", "Found of travelling? Get Free ride in UK",
                R.drawable.display, "Valid Till:", "30-Apr-2018",
                "How to use Coupon!",
                "Open Hailo App go to the Account selection tap Wallet and Enter Promo Code."));

        arrayList.add(new CouponItems("Hailo Cab Coupons", "Free Ride in UK",
                R.drawable.display, "Valid Till:", "30-Apr-2018",
                "How to use Coupon!",
                "Open Hailo App go to the Account selection tap Wallet and Enter Promo Code."));
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first; the override that follows swaps in the right-slide
        // exit animation.
        super.onBackPressed();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Calling finish() here makes the Up arrow close the screen like Back and play the same
        // exit animation.
        finish();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        return super.onSupportNavigateUp();
    }
}
