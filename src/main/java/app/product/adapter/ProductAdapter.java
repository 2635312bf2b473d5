/*
 * Binds each Product to a list_item_product row: loads its image fit-centered, fills the price,
 * title, subtitle and coupon texts, and marks the pay button as a child click target.
 */
package app.product.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vtan.apppublicmodule.R;
import com.vtan.modellib.data.model.Product;

import app.base.lib.util.image.ImageLoader;

public class ProductAdapter extends BaseQuickAdapter<Product, BaseViewHolder>
{
	public ProductAdapter()
	{
		super(R.layout.list_item_product);
	}

	@Override
	public void convert(BaseViewHolder helper, Product item)
	{
		ImageLoader.loadImageScaled(item.image, helper.getView(R.id.iv_product), ImageView.ScaleType.FIT_CENTER);
		helper.setText(R.id.btn_pay, item.price)
				.setText(R.id.tv_title, item.title)
				.setText(R.id.tv_sub_title, item.subTitle)
				.setText(R.id.tv_coupon, TextUtils.isEmpty(item.coupon) ? "" : item.coupon);
		// Taps on the pay button are reported through the adapter's child click listener rather
		// than the row click.
		helper.addOnClickListener(R.id.btn_pay);
	}
}
