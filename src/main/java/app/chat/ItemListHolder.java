package app.chat;

import app.data.model.pay.entity.ChargeProduct;

public interface ItemListHolder {
    ModelList<ChargeProduct> getItems();
    void setItems(ModelList<ChargeProduct> items);
}
