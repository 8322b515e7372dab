/*
 * Shows a second provider's coupons in a one-column RecyclerView and hands the tapped coupon to
 * DetailActivity. prepareDataSource builds the visible items, and R.array.grab_texi_codes supplies
 * their codes; nothing links the two except list position, so the resource order must follow the
 * list order. Each tap packs the code, the bar title and the CouponItems into the intent. A banner
 * ad is requested at the bottom of onCreate and hidden if it fails to load.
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

public class GrabTaxiActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private ArrayList<CouponItems> arrayList;
    private CouponRecycleAdapter recycleAdapter;
    private String barTitle;
    /**
     * Codes from the string-array resource, indexed by row position; the array must be at least as
     * long as arrayList or a tap on a later row reads past its end.
     */
    private String[] codes;
    private AdRequest adRequest;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grab_taxi);
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

        // Stored in a field because the click handler forwards it as the "barTitle" extra for
        // DetailActivity's action bar.
        barTitle = "Free GrabTaxi Coupons";
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(barTitle);
        recyclerView = findViewById(R.id.recycleView);

        codes = getResources().getStringArray(R.array.grab_texi_codes);
        // The list has to exist before the adapter below is constructed with it.
        prepareDataSource();

        recycleAdapter = new CouponRecycleAdapter(this, arrayList);
        // Span count 1 gives one coupon per row.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recycleAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(recycleAdapter);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplication(), new RecyclerTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The item and the code share one index: with the two coupons below, row 0 sends
                // codes[0] and row 1 sends codes[1].
                CouponItems couponItems = arrayList.get(position);
                String code = codes[position];
                Intent intent = new Intent(GrabTaxiActivity.this, DetailActivity.class);
                intent.putExtra("code", code);
                intent.putExtra("barTitle", barTitle);
                // DetailActivity reads every coupon field from this object and casts it back from
                // getSerializableExtra.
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
                // The ad view appears only after a successful load; onAdFailedToLoad sets GONE so
                // it takes no room.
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
        // Recreated on each call, so the list always holds exactly the two coupons below in this
        // order.
        arrayList = new ArrayList<>();

        arrayList.add(new CouponItems("Free Taxi Ride Coupons", "Grab Promo Code: $7 Off on Rides From 10:00 am To 10:00 pm", R.drawable.display,"Valid Till:", "31-May-2018", "How to use Coupon!", "Download the GrabTaxi App and apply Grab Promo codes"));
        arrayList.add(new CouponItems("50% Off on Fixed Fare", "50% Off on Fixed Fare for  3 GrabShare Rides", R.drawable.display, "Valid Till:", "30-Apr-2018", "How to use Coupon!", "Download the GrabTaxi App and apply Grab Promo codes"));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Runs after super so the finishing screen leaves with the right-slide animation instead
        // of the default.
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    @Override
    public boolean onSupportNavigateUp() {


        // Finish comes before the transition call so the right-slide animation covers this
        // activity's exit; super's result is returned as the handled flag.
        finish();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        return super.onSupportNavigateUp();
    }
}
