/*
 * Shows one coupon's details, passed in by a list screen through the launching intent, and lets
 * the user copy or share its code. onCreate reads the extras "barTitle", "code" and the serialized
 * "OBJECT" item, copies the item's fields into fields of this activity, binds them to the layout's
 * text views, and wires two click handlers that reuse the stored code and title. It also loads a
 * banner ad whose view is hidden if loading fails. Back and up navigation both play the
 * right-slide transition, the reverse of the left-slide one used on entry.
 */
package com.norrebex.cabcoupons;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.norrebex.cabcoupons.dto.CouponItems;

public class DetailActivity extends AppCompatActivity {

    /**
     * Coupon code from the "code" extra; the copy and share handlers read this field when they are
     * clicked, not when they are created.
     */
    private String code;
    private String barTitle;
    private TextView codeTV;
    private Button shareBTN;
    private String title,description;
    private TextView title1,description1,dateTitle1,date1,date_issuetitle1,issuedate1,backtitleTV,backConditionTV;
    private ClipboardManager clipboard;
    private ClipData clipData;
    private TextView touch_onClick;
    private AdRequest adRequest;
    private AdView mAdView;
    private CouponItems couponItems;

    private String backtitle,backCondition,date,dateTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        barTitle = getIntent().getStringExtra("barTitle");
        getSupportActionBar().setTitle(barTitle);
        code = getIntent().getStringExtra("code");
        // The caller must put a CouponItems under "OBJECT"; the getters below use it straight
        // away, so a launch without this extra fails here.
        couponItems = (CouponItems) getIntent().getSerializableExtra("OBJECT");
        title = couponItems.getTitle();
        description  = couponItems.getDescription();
        dateTitle = couponItems.getDateTitle();
        date = couponItems.getDate();
        backtitle = couponItems.getBackTitle();
        backCondition = couponItems.getBackCondition();

        // Fetched once and kept so each tap on the code only has to build a new clip.
        clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        title1 = findViewById(R.id.title1);
        description1 = findViewById(R.id.description1);
        dateTitle1 = findViewById(R.id.date_title1);
        date1 = findViewById(R.id.date1);
        date_issuetitle1 = findViewById(R.id.date_issuetitle1);
        issuedate1 = findViewById(R.id.issuedate1);
        backtitleTV = findViewById(R.id.backtitle);
        backConditionTV = findViewById(R.id.backCondition);
        shareBTN = findViewById(R.id.share_BTN1);
        codeTV = findViewById(R.id.code);
        touch_onClick = findViewById(R.id.touch_onClick);

        title1.setText(title);
        description1.setText(description);
        dateTitle1.setText(dateTitle);
        date1.setText(date);
        // These three labels are fixed text rather than coupon data, so every coupon shows the
        // same issue date and hint.
        date_issuetitle1.setText("Date of Issue");
        issuedate1.setText("20-Mar-2017");
        touch_onClick.setText("Touch on the above code to copy");
        backtitleTV.setText(backtitle);
        backConditionTV.setText(backCondition);
        codeTV.setText(code);

        codeTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label "code" only describes the clip; what gets pasted is the code string
                // itself.
                clipData = ClipData.newPlainText("code",code);
                clipboard.setPrimaryClip(clipData);
                Toast.makeText(DetailActivity.this.getApplicationContext(),"Code Copied",Toast.LENGTH_SHORT).show();
            }
        });

        shareBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(Intent.ACTION_SEND);
                in.setType("text/plain");
                // For example, title "Free Ride" and code "ABC" give the body "Free Ride\nCoupon
                // Code - ABC".
                String body = title + "\n" + "Coupon Code - " + code;
                in.putExtra(Intent.EXTRA_TEXT, body);
                // The chooser lists the apps that accept a text/plain send, headed "Share Via".
                startActivity(Intent.createChooser(in, "Share Via"));
            }
        });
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
                // The banner appears only once an ad arrives; on failure GONE removes it from
                // layout so no empty slot is left.
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                mAdView.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Set right after super so the finishing activity slides out to the right instead of using
        // the default animation.
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    @Override
    public boolean onSupportNavigateUp() {

        // Finishing first and then setting the transition makes the right-slide animation apply to
        // this closing activity; the result of super is returned as the handled flag.
        finish();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        return super.onSupportNavigateUp();
    }
}
