/*
 * Callbacks a view gets for loaded home data or for a tip message.
 */
package app.core.common.product.view;

import app.core.model.data.HomeData;

public interface ProductView {

    void onDataLoaded(HomeData data);

    void onTipMsg(String msg);
}
