/*
 * Wires the network layer: init builds one OkHttp client with a per-request interceptor, then one
 * Retrofit on the https domain with the RxJava2 call adapter and the Gson converter, and fills the
 * static service fields from it; call then unwraps every service answer. init must run before any
 * service field is used, which ChatApplication does at startup.
 */
package app.network;

import app.core.data.api.ApiService;
import app.core.data.model.entity.OrderInfo;
import app.net.api.ApiUrls;
import app.network.api.GiftService;
import app.network.api.NearbyApi;
import app.network.api.PaymentService;
import app.network.api.SettingsService;
import app.network.api.SystemService;
import app.network.api.UrlFetchService;
import app.network.api.UserService;
import app.network.api.VideoService;
import app.network.response.ApiResponse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one Retrofit of the app and its services. When the system property app.server is
 * set (e.g. http://127.0.0.1:8080), every request goes to its scheme, host and port instead of the
 * one written in the service; the signed-in user's token rides in the "token" header.
 */
public class ApiClient {
    public static final String SERVER_PROPERTY = "app.server";

    /**
     * Every service field stays null until init runs.
     */
    public static UserService userService;
    public static GiftService giftService;
    public static PaymentService paymentService;
    public static SettingsService settingsService;
    public static SystemService systemService;
    public static UrlFetchService urlFetchService;
    public static VideoService videoService;
    public static NearbyApi nearbyApi;

    public static void init() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        Request.Builder builder = request.newBuilder();
                        // The property is read on every request, so setting it later takes effect
                        // without rebuilding the client.
                        String server = System.getProperty(SERVER_PROPERTY);
                        if (server != null) {
                            HttpUrl local = HttpUrl.get(server);
                            builder.url(request.url().newBuilder().scheme(local.scheme())
                                    .host(local.host()).port(local.port()).build());
                        }
                        // The stored user is parsed on every request, so a new login applies to
                        // the next call; with no user or no token the header is left out.
                        OrderInfo user = ApiService.getOrderInfo();
                        if (user != null && user.token != null) {
                            builder.header("token", user.token);
                        }
                        return chain.proceed(builder.build());
                    }
                })
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://" + ApiUrls.domain + "/")
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        userService = retrofit.create(UserService.class);
        giftService = retrofit.create(GiftService.class);
        paymentService = retrofit.create(PaymentService.class);
        settingsService = retrofit.create(SettingsService.class);
        systemService = retrofit.create(SystemService.class);
        urlFetchService = retrofit.create(UrlFetchService.class);
        videoService = retrofit.create(VideoService.class);
        nearbyApi = retrofit.create(NearbyApi.class);
    }

    /**
     * Runs the request on the io scheduler and answers on the main thread: code 0 gives data, any
     * other code fails with the server's msg.
     */
    public static <T> Flowable<T> call(Flowable<ApiResponse<T>> request) {
        // The map runs on the io thread as well, because subscribeOn sets where the upstream runs;
        // only the work after observeOn moves to the main thread.
        return request.map(new Function<ApiResponse<T>, T>() {
            @Override
            public T apply(ApiResponse<T> response) throws Exception {
                if (response.code != 0) {
                    // The message reaches ResponseSubscriber.onError(String); e.g. code 1 with msg
                    // busy ends as onError("busy").
                    throw new Exception(response.msg);
                }
                // RxJava forbids null values, so a code 0 answer with null data fails the stream.
                return response.data;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
