/*
 * Shows a list of coupon records in a RecyclerView, one inflated list_items row per record, with
 * six text values copied from each record into that row. The six constructors differ only in the
 * activity type they accept, and each stores the given list. RecyclerView calls getItemCount to
 * bound positions, onCreateViewHolder to build rows and onBindViewHolder to fill them by position,
 * all reading the same shared list.
 */
package com.norrebex.cabcoupons.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrebex.cabcoupons.GettTaxiActivity;
import com.norrebex.cabcoupons.GrabTaxiActivity;
import com.norrebex.cabcoupons.HailoActivity;
import com.norrebex.cabcoupons.LYFTActivity;
import com.norrebex.cabcoupons.OlaActivity;
import com.norrebex.cabcoupons.R;
import com.norrebex.cabcoupons.UberActivity;
import com.norrebex.cabcoupons.dto.CouponItems;

import java.util.ArrayList;

public class CouponRecycleAdapter extends RecyclerView.Adapter<CouponRecycleAdapter.MyViewHolder> {
    /**
     * Held by reference, so later changes to the list appear only once the adapter is notified. A
     * null list would make getItemCount throw.
     */
    private ArrayList<CouponItems> couponItems;

    /**
     * Looks up the six text views once per inflated row, so rebinding a recycled row skips
     * repeated findViewById calls.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, description, dateTitle, date, backtitle, backCondition;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            description = view.findViewById(R.id.description);
            dateTitle = view.findViewById(R.id.date_title);
            date = view.findViewById(R.id.date);
            backtitle = view.findViewById(R.id.backtitle);
            backCondition = view.findViewById(R.id.backCondition);
        }
    }

    public CouponRecycleAdapter(OlaActivity olaActivity, ArrayList<CouponItems> couponItemsArrayList) {
        this.couponItems = couponItemsArrayList;
    }

    public CouponRecycleAdapter(HailoActivity hailoActivity, ArrayList<CouponItems> couponItemsArrayList) {
        this.couponItems = couponItemsArrayList;
    }

    public CouponRecycleAdapter(GrabTaxiActivity grabTaxiActivity, ArrayList<CouponItems> couponItemsArrayList) {
        this.couponItems = couponItemsArrayList;
    }

    public CouponRecycleAdapter(LYFTActivity lyftActivity, ArrayList<CouponItems> couponItemsArrayList) {
        this.couponItems = couponItemsArrayList;
    }

    public CouponRecycleAdapter(GettTaxiActivity gettTaxiActivity, ArrayList<CouponItems> couponItemsArrayList) {
        this.couponItems = couponItemsArrayList;
    }

    public CouponRecycleAdapter(UberActivity uberActivity, ArrayList<CouponItems> couponItemsArrayList) {
        this.couponItems = couponItemsArrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. Attaching
        // here would make inflate return the parent rather than the row.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_items, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Positions map straight to list indexes: with three coupons, positions 0, 1 and 2 read
        // entries 0, 1 and 2.
        CouponItems item = couponItems.get(position);
        holder.title.setText(item.getTitle());
        holder.description.setText(item.getDescription());
        holder.dateTitle.setText(item.getDateTitle());
        holder.date.setText(item.getDate());
        holder.backtitle.setText(item.getBackTitle());
        holder.backCondition.setText(item.getBackCondition());
    }

    @Override
    public int getItemCount() {
        // Counts every entry, duplicates included, and an empty list yields zero rows.
        return couponItems.size();
    }
}
