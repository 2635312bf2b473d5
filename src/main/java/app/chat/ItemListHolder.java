/*
 * Exposes a getter and a setter for a ModelList of ChargeProduct items.
 */
package app.chat;

import app.live.data.model.bean.ChargeProduct;

public interface ItemListHolder {
    ModelList<ChargeProduct> getItems();
    void setItems(ModelList<ChargeProduct> items);
}
