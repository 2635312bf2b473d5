/*
 * Turns the JSON array in the "data" extra into ChargeProduct rows in a RecyclerView and tracks
 * the tapped row as the adapter's selected position. When pay is tapped it passes that product's
 * productid to PayManager.order. init sets up the list and buttons, and initView, which
 * BaseActivity calls after it, sets the title.
 */
package com.vtan.apppublicmodule;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pingan.baselibs.base.BaseActivity;

import java.util.Arrays;

import app.charge.ChargeProductAdapter;
import app.charge.pay.PayManager;
import app.common.base.utils.JsonUtils;
import app.live.data.model.bean.ChargeProduct;

/**
 * Shows the products of the JSON "data" extra; a tap selects a row, the pay button orders and pays it.
 */
public class FastChargeActivity extends BaseActivity {
    public ChargeProductAdapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_fast_charge;
    }

    @Override
    public void init() {
        RecyclerView recyclerView = findViewById(R.id.rv_product);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChargeProductAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // Only records the choice in the adapter; nothing is ordered until btn_pay is
                // tapped.
                adapter.setSelectedPosition(position);
            }
        });
        recyclerView.setAdapter(adapter);
        // The parsed array is wrapped by Arrays.asList, a fixed-size list backed by that array.
        adapter.setNewData(Arrays.asList(JsonUtils.fromJson(getIntent().getStringExtra("data"), ChargeProduct[].class)));
        findViewById(R.id.btn_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new PayManager is made on each tap, and the order uses whatever position the
                // adapter holds at that moment.
                new PayManager(FastChargeActivity.this).order(adapter.getItem(adapter.getSelectedPosition()).productid);
            }
        });
    }

    @Override
    public void initView() {
        getTitleBar().setTitle("快速充值").setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
