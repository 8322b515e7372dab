/*
 * Shows four ride coupons as a single-column list with a banner ad, and opens DetailActivity for
 * the tapped row. onCreate reads the codes resource, then prepareDataSource builds the CouponItems
 * list that CouponRecycleAdapter displays. The click handler pulls the code and the entry at the
 * tapped position and passes both, with the title, as intent extras. Entries and codes are matched
 * only by index, so reordering one without the other sends the wrong code.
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
public class OlaActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private CouponRecycleAdapter recycleAdapter;
    private ArrayList<CouponItems> arrayList;
    /**
     * The click handler reads this field and passes it on, so DetailActivity can show the same
     * heading as this screen.
     */
    private String barTitle;
    private String[] codes;

    private AdView mAdView;
    private AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ola);

        // The left-slide enter animation here is mirrored by the right-slide exit animation in
        // both back handlers.
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

        barTitle="Free Ola Coupons";
        //enables back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(barTitle);

        //find and link your recycleview
        recyclerView= findViewById(R.id.recycleView);
        // codes[i] pairs with the i-th entry below. Because entries 3 and 4 repeat the texts of 1
        // and 2, the position is what tells them apart.
        codes=getResources().getStringArray(R.array.ola_codes);
        prepareDataSource();

        // prepareDataSource has already set arrayList here; building the adapter earlier would
        // pass it null.
        recycleAdapter=new CouponRecycleAdapter(OlaActivity.this, arrayList);
        // Span count 1 gives one column, so the grid acts as a vertical list.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recycleAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(recycleAdapter);
        //OnItemClickListener
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplication(), new RecyclerTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The code is read before the entry here, and the order has no effect because both
                // come from the same position; for example, the fourth row gives position 3, which
                // sends codes[3] and arrayList.get(3).
                String code=codes[position];
                Intent intent=new Intent(OlaActivity.this, DetailActivity.class);
                intent.putExtra("code", code);
                intent.putExtra("barTitle",barTitle);
                CouponItems couponItems=arrayList.get(position);
                // CouponItems goes whole into the intent, which is possible only because it is
                // Serializable or Parcelable.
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

                // The banner is shown once an ad is delivered; the failure callback below hides it
                // with GONE so no blank strip is left.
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
     * Builds a new list of four entries, which come as two identical pairs: entry 3 copies entry 1
     * and entry 4 copies entry 2. Every entry shares the image and the instruction text.
     */
    private void prepareDataSource(){

        arrayList=new ArrayList<>();

        arrayList.add(new CouponItems("Free Ola Ride Coupons", "Get Free Ride worth Rs 100 in your city",
                R.drawable.display, "Valid Till:", "31-May-2018",
                "How to use Coupon!",
                "Copy the Coupon Code and Paste this code while booking a Cab in " +
                        "Ola App under COUPONS AVAILABLE section"));

        arrayList.add(new CouponItems("Free Ola Worth Rs 100", "Get Free Ride in your town in seconds",
                R.drawable.display, "Valid Till:", "30-Apr-2018",
                "How to use Coupon!",
                "Copy the Coupon Code and Paste this code while booking a Cab in " +
                        "Ola App under COUPONS AVAILABLE section"));

        arrayList.add(new CouponItems("Free Ola Ride Coupons", "Get Free Ride worth Rs 100 in your city",
                R.drawable.display, "Valid Till:", "31-May-2018",
                "How to use Coupon!",
                "Copy the Coupon Code and Paste this code while booking a Cab in " +
                        "Ola App under COUPONS AVAILABLE section"));

        arrayList.add(new CouponItems("Free Ola Worth Rs 100", "Get Free Ride in your town in seconds",
                R.drawable.display, "Valid Till:", "30-Apr-2018",
                "How to use Coupon!",
                "Copy the Coupon Code and Paste this code while booking a Cab in " +
                        "Ola App under COUPONS AVAILABLE section"));

    }
    @Override
    public void onBackPressed() {
        // super finishes the activity, then the override puts the right-slide exit animation in
        // place of the default.
        super.onBackPressed();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // finish() lets the Up arrow close the screen with the same exit animation as Back.
        finish();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        return super.onSupportNavigateUp();
    }
}
