/*
 * Lists two ride coupons in a single-column RecyclerView, with a banner ad under it. onCreate
 * reads a string array of codes, fills the CouponItems list through prepareDataSource, and hands
 * the list to CouponRecycleAdapter. Tapping a row sends the entry, its code and the title to
 * DetailActivity. The two collections match by index alone, so the number of entries and the order
 * of the codes have to agree.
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

public class LYFTActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private CouponRecycleAdapter recycleAdapter;
    private ArrayList<CouponItems> arrayList;
    /**
     * The click handler reads this field and forwards it as the "barTitle" extra, so the detail
     * screen shows the same heading.
     */
    private String barTitle;
    private String[] codes;

    private AdView mAdView;
    private AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lyft);

        // The enter animation slides in from the left, and the back and Up handlers use the
        // right-slide pair to reverse it.
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

        barTitle="Free LYFT Coupons";
        //enables back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(barTitle);

        //find and link your recycleview
        recyclerView= findViewById(R.id.recycleView);
        // Indexed by list position: codes[0] goes with the first entry added below and codes[1]
        // with the second.
        codes=getResources().getStringArray(R.array.lyft_codes);
        prepareDataSource();

        // The adapter holds the list reference built by prepareDataSource, which is why that call
        // comes first.
        recycleAdapter=new CouponRecycleAdapter(LYFTActivity.this, arrayList);
        // A span count of 1 turns the grid into a plain vertical list.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recycleAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(recycleAdapter);
        //OnItemClickListener
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplication(), new RecyclerTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The same position selects both the entry and its code, so the first row always
                // pairs with codes[0].
                CouponItems couponItems=arrayList.get(position);
                String code=codes[position];
                Intent intent=new Intent(LYFTActivity.this, DetailActivity.class);
                intent.putExtra("code", code);
                intent.putExtra("barTitle",barTitle);
                // The whole CouponItems object travels in the intent under the "OBJECT" key, next
                // to the separate "code" and "barTitle" strings.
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

                // The banner becomes visible only after an ad loads; on failure it is GONE and
                // frees its space.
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
     * Creates a fresh list of two entries. They share the image and the instruction steps; the
     * first has a different validity value from the second, and each has its own headline texts.
     */
    private void prepareDataSource(){

        arrayList=new ArrayList<>();

        arrayList.add(new CouponItems("LYFT Free Ride Coupon", "Get Free Ride anywhere in US",
                R.drawable.display, "Valid Till:", "30-Apr-2017",
                "How to use Coupon!",
                "Tap the button in the upper-left corner of the app." +
                        " Tap Payments, scroll to the bottom, then enter code " +
                        "in the 'Add credit code' box, then apply."));

        arrayList.add(new CouponItems("$16 Off on your ride", "Ride in US",
                R.drawable.display, "Valid Till:", "30-Apr-2018",
                "How to use Coupon!",
                "Tap the button in the upper-left corner of the app." +
                        " Tap Payments, scroll to the bottom, then enter code " +
                        "in the 'Add credit code' box, then apply."));
    }
    @Override
    public void onBackPressed() {
        // Lets super finish the activity, then replaces its default exit with the right-slide
        // animation.
        super.onBackPressed();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Finishes explicitly so the Up arrow behaves the same as Back, including the exit
        // animation.
        finish();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        return super.onSupportNavigateUp();
    }
}
