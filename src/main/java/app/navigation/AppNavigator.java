/*
 * Declares the navigation and UI helpers that shared code calls without knowing the app's concrete
 * screens: opening pages, web views and links, closing activities, showing error dialogs, and
 * building formatted text, spannables and views. An implementation is stored in NavigatorHolder,
 * and the nested single-method callbacks carry string, boolean or activity-result answers back to
 * callers.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableString;
import android.view.View;

import com.pingan.baselibs.web.GoBackCustomAction;
import com.vtan.modellib.data.model.ErrorDialogInfo;

import app.core.data.model.entity.OrderInfo;
import app.core.model.data.bean.OrderItem;

import java.util.List;

public interface AppNavigator
{
	CharSequence formatText(String str, int maxLength, String defaultStr);

	SpannableString createSpannable(final Context context, String msg, boolean bold, int color);

	Class getTargetClass();

	void openMain(final Activity context);

	void openPage(Activity activity, String msg);

	void openOrderPage(final Activity context, OrderInfo orderInfo, List<OrderItem> itemList);

	void closeAll(Activity activity);

	void openWebView(Context context, String title, String url, boolean needShare, GoBackCustomAction action);

	void openLink(final Activity context, String url);
	
	void showErrorDialog(FragmentActivity act, final ErrorDialogInfo dialogInfo);

	View createView(final Activity context, String msg);

	interface StringCallback
	{
		void onResult(String text);
	}

	interface BooleanCallback
	{
		void onResult(boolean success);
	}

	interface ActivityResultCallback
	{
		void onResult(int requestCode, Intent data);
	}
}
