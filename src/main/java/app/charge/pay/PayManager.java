/*
 * Creates an Alipay order for a product and then runs the payment. order asks the payment service
 * for an order, pay runs the Alipay SDK call on a new thread, and the result map comes back as a
 * message to PayResultHandler. The handler shows a toast for the status and, on success, reopens
 * the coin charge page with FLAG_ACTIVITY_CLEAR_TOP. The activity given to the constructor both
 * starts the SDK task and launches pages.
 */
package app.charge.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.vtan.apppublicmodule.R;
import com.vtan.apppublicmodule.module.mine.ChargeCoinActivity;

import app.common.base.utils.ToastUtils;
import app.core.data.net.callback.ResponseSubscriber;
import app.data.model.PayOrder;
import app.network.ApiClient;

import java.util.Map;

/**
 *description: 管理支付过程相关
 */
public class PayManager {

    /**
     * Message.what value for a finished Alipay call; handleMessage ignores any other value.
     */
    public static final int SDK_PAY_FLAG = 1;

    /**
     * 充值支付结果处理
     *
     * */
    public class PayResultHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.showToast(R.string.pay_success);
                        // CLEAR_TOP brings back an existing ChargeCoinActivity in the task and
                        // closes the activities above it, instead of stacking a new copy.
                        activity.startActivity(new Intent(activity, ChargeCoinActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtils.showToast(activity.getString(R.string.pay_waiting));
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtils.showToast(R.string.pay_failed);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    public Activity activity;

    public Handler handler;

    public PayManager(Activity activity) {
        this.activity = activity;
        // Built with the no-argument Handler constructor, so it binds to the looper of the
        // constructing thread. PayManager must therefore be created on a thread with a looper,
        // normally the main thread, so that the toasts and startActivity in handleMessage run
        // there.
        handler = new PayResultHandler();
    }

    /**
     * Orders the product through Alipay and pays it; an order error shows the server's message.
     */
    public void order(String productId) {
        // Arguments are the product id, the channel "alipay", 1 and two nulls; the reply's payinfo
        // string is handed straight to pay.
        ApiClient.call(ApiClient.paymentService.createOrder(productId, "alipay", 1, null, null))
                .subscribe(new ResponseSubscriber<PayOrder>() {
                    @Override
                    public void onNext(PayOrder order) {
                        pay(order.payinfo);
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showToast(msg);
                    }
                });
    }

    public void pay(final String payInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // payV2 blocks until the user finishes paying, which is why it runs on its own
                // thread; true asks the SDK to show its loading UI.
                Map<String, String> result = alipay.payV2(payInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Sends the result map back to the handler's thread, where it is read as
                // Map<String, String>.
                handler.sendMessage(msg);
            }
        };
        // Each pay call starts a new thread.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
