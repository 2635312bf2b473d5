/*
 * Binds charge products to list rows and tracks one selected row. Each row shows coin count with
 * unit, description, price and coupon, and the row at adapter position 0 gets a hot icon. Changing
 * the selection redraws every row, so the check icon and checked background move to the new
 * position.
 */
package app.charge;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vtan.apppublicmodule.R;

import app.live.data.model.bean.ChargeProduct;

public class ChargeProductAdapter extends BaseQuickAdapter<ChargeProduct, BaseViewHolder> {

    /**
     * Index of the selected row; 0 selects the first product by default. There is no range check,
     * so a value outside the list leaves every row unchecked.
     */
    public int selectedPosition = 0;

    public ChargeProductAdapter() {
        super(R.layout.list_item_fast_charge_product);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Refreshes all rows, since both the old and the new selected row must be redrawn.
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, ChargeProduct item) {
        helper.setText(R.id.tv_coin, String.format("%s %s", item.coinCount, item.coinUnit))
                .setText(R.id.tv_desc, item.desc)
                .setText(R.id.tv_money, item.money)
                .setText(R.id.tv_coupon, TextUtils.isEmpty(item.coupon) ? "" : item.coupon);
        ((TextView) helper.getView(R.id.tv_coin)).setCompoundDrawablesWithIntrinsicBounds(0, 0, helper.getAdapterPosition() == 0 ? R.mipmap.ic_hot : 0, 0);
        ((TextView) helper.getView(R.id.tv_money)).setCompoundDrawablesWithIntrinsicBounds(0, 0, selectedPosition == helper.getAdapterPosition() ? R.mipmap.ic_check : R.mipmap.ic_uncheck, 0);
        helper.itemView.setBackgroundResource(selectedPosition == helper.getAdapterPosition() ? R.drawable.bg_fast_charge_product_item_check : R.drawable.bg_fast_charge_product_item_uncheck);
        // The description block is hidden when desc is null or empty, so rows without text keep no
        // empty area.
        helper.getView(R.id.layout_desc).setVisibility(TextUtils.isEmpty(item.desc) ? View.GONE : View.VISIBLE);
    }
}
