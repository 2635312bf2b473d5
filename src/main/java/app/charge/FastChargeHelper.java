/*
 * Fetches the product list for a class code and room code behind a loading dialog. When the list
 * is non-empty, it opens the charge page with the products serialized as JSON. The shared instance
 * remembers the codes of the last non-empty response, and requestDefaultProducts sends them again;
 * before any such response both are null. The dialog is dismissed on error and after every
 * response, whether or not a page was opened.
 */
package app.charge;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.pingan.baselibs.utils.PropertiesUtil;
import com.vtan.apppublicmodule.FastChargeActivity;

import app.common.base.utils.JsonUtils;
import app.core.ui.dialog.LoadingDialog;
import app.core.model.api.ProductApi;
import app.live.data.model.bean.ChargeProduct;
import app.data.model.ProductListResponse;
import app.core.data.net.callback.ResponseSubscriber;

import java.util.List;

/**
 * 快速充值助手：请求充值商品列表并打开充值页面。
 * 全局共享一个实例，并记录最近一次成功请求时传入的两个key，供再次请求时使用。
 */
public class FastChargeHelper {

    /**
     * Created on the first getInstance call; requestProducts writes the remembered codes onto this
     * shared object.
     */
    public static FastChargeHelper instance;

    /**
     * Room code from the last request that returned products; sent back as roomCode by
     * requestDefaultProducts.
     */
    public String targetKey;
    /**
     * Class code from that same request; sent back as classCode by requestDefaultProducts.
     */
    public String sourceKey;

    public static FastChargeHelper getInstance() {
        if (instance == null) {
            synchronized (FastChargeHelper.class) {
                if (instance == null) instance = new FastChargeHelper();
            }
        }
        return instance;
    }

    /**
     * 获取充值商品数据，并打开充值页面
     *
     * @param context 上下文，跳转Activity
     */
    public void requestProducts(@NonNull Context context, String extraValue,String classCode,String roomCode) {
        if (context == null) return;
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();
        PropertiesUtil sp = PropertiesUtil.getInstance();
        // The READ_CACHE preference, false when unset, is forwarded to the product API.
        boolean readCache = sp.getBoolean(PropertiesUtil.SpKey.READ_CACHE, false);
        ProductApi.getProducts(readCache, classCode, roomCode)
                .subscribe(new ResponseSubscriber<ProductListResponse>() {
                    @Override
                    public void onError(String msg) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onNext(ProductListResponse response) {
                        super.onNext(response);

                        if (response != null) {
                            if (response.products != null && !response.products.isEmpty()) {

                                // The codes are stored only when products came back, so a failed
                                // or empty request keeps the previous pair for
                                // requestDefaultProducts.
                                instance.sourceKey = classCode;
                                instance.targetKey = roomCode;


                                startChargeActivity(context, response.products, extraValue);
                            }
                        }
                        dialog.dismiss();
                    }
                });
    }

    public void requestDefaultProducts(@NonNull Context context) {
        if (context == null) return;
        // Reuses the remembered codes, and the charge page receives a null extra.
        requestProducts(context, null,sourceKey,targetKey);
    }

    /**
     * The product list reaches the page as one JSON string under the "data" extra, extraValue
     * under "extra".
     */
    public static void startChargeActivity(Context context, List<ChargeProduct> data, String extraValue) {
        context.startActivity(new Intent(context, FastChargeActivity.class).putExtra("data", JsonUtils.toJson(data)).putExtra("extra", extraValue));
    }
}
