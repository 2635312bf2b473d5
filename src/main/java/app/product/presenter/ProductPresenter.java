/*
 * Loads the home screen data by zipping three requests (app config, product list and user profile)
 * into one HomeData for the view. Each request reads the READ_CACHE preference, which defaults to
 * false. A success goes to onDataLoaded and an error message to onTipMsg. The subscription is
 * registered through addSubscribe.
 */
package app.product.presenter;

import com.pingan.baselibs.utils.PropertiesUtil;
import com.vtan.modellib.data.model.Product;

import app.base.lib.ui.mvp.base.BasePresenter;
import app.core.common.product.view.ProductView;
import app.core.data.api.ApiService;
import app.core.model.api.ProductApi;
import app.core.model.data.HomeData;
import app.data.model.AppConfig;
import app.data.model.UserProfile;
import app.core.data.net.callback.ResponseSubscriber;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;

import java.util.List;

import org.reactivestreams.Publisher;

public class ProductPresenter extends BasePresenter<ProductView>
{
	public ProductPresenter(ProductView v)
	{
		super(v);
	}

	public void loadProducts()
	{
		boolean readCache = PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.READ_CACHE, false);
		// Each source swaps any error for Flowable.empty(). Because zip pairs the n-th item of
		// every source, an empty source makes the zip complete without emitting, so onDataLoaded
		// is then not called and that error never reaches onError.
		addSubscribe(
				Flowable.zip(
						ProductApi.getConfig(readCache)
								.onErrorResumeNext(new Function<Throwable, Publisher<? extends AppConfig>>()
								{
									@Override
									public Publisher<? extends AppConfig> apply(Throwable throwable)
											throws Exception
									{
										return Flowable.empty();
									}
								}),
						ProductApi.getProducts(readCache)
								.onErrorResumeNext(new Function<Throwable, Publisher<? extends List<Product>>>()
								{
									@Override
									public Publisher<? extends List<Product>> apply(Throwable throwable)
											throws Exception
									{
										return Flowable.empty();
									}
								}),
						ApiService
								.getUserProfile(101, readCache)
								.onErrorResumeNext(new Function<Throwable, Publisher<? extends UserProfile>>()
								{
									@Override
									public Publisher<? extends UserProfile> apply(Throwable throwable)
											throws Exception
									{
										return Flowable.empty();
									}
								}),
						new Function3<AppConfig, List<Product>, UserProfile, HomeData>()
						{
							@Override
							public HomeData apply(AppConfig appConfig, List<Product> products,
												  UserProfile userProfile) throws Exception
							{
								// Each field takes the first item its source emitted.
								HomeData result = new HomeData();
								result.config = appConfig;
								result.products = products;
								result.userProfile = userProfile;
								return result;
							}
						}
				).subscribeWith(new ResponseSubscriber<HomeData>()
				{
					@Override
					public void onNext(HomeData homeData)
					{
						// super.onNext runs before the view is updated, keeping ResponseSubscriber's
						// own handling first.
						super.onNext(homeData);
						mView.onDataLoaded(homeData);
					}

					@Override
					public void onError(String msg)
					{
						mView.onTipMsg(msg);
					}
				})
		);
	}

}
