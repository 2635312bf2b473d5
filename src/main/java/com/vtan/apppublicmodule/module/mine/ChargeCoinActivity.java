/*
 * Lists coin products in a vertical list and starts a payment order when a child view inside a row
 * is clicked. The adapter is built in init before the presenter loads anything, so onDataLoaded,
 * which fills the adapter, always finds it ready. ProductPresenter fetches the list and answers
 * through the ProductView callbacks: products go to onDataLoaded and messages to onTipMsg.
 * onDestroy detaches the presenter before the activity's own teardown runs.
 */
package com.vtan.apppublicmodule.module.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pingan.baselibs.base.BaseActivity;
import com.vtan.apppublicmodule.R;

import app.charge.pay.PayManager;
import app.common.base.utils.ToastUtils;
import app.core.common.product.view.ProductView;
import app.core.model.data.HomeData;
import app.product.adapter.ProductAdapter;
import app.product.presenter.ProductPresenter;

/**
 * The coin products; a row's pay button orders that product and pays it through Alipay.
 */
public class ChargeCoinActivity extends BaseActivity implements ProductView {
    public ProductPresenter presenter;
    public ProductAdapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_charge_coin;
    }

    @Override
    public void init() {
        RecyclerView recyclerView = findViewById(R.id.rv_product);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProductAdapter();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                // The click is resolved to the product at the clicked position, and its id is
                // ordered through a new PayManager bound to this activity each time.
                new PayManager(ChargeCoinActivity.this).order(adapter.getItem(position).id);
            }
        });
        recyclerView.setAdapter(adapter);
        // The presenter is created only after the adapter exists and is set on the list, because
        // its results are written straight into the adapter.
        presenter = new ProductPresenter(this);
        presenter.loadProducts();
    }

    @Override
    public void initView() {
        getTitleBar().setTitle("充值").setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onDataLoaded(HomeData data) {
        // setNewData swaps in data.products as the whole list, so each load replaces the rows
        // instead of adding to them.
        adapter.setNewData(data.products);
    }

    @Override
    public void onTipMsg(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
