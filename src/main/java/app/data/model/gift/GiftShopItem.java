package app.data.model.gift;

/**
 * Empty model class that declares no fields or methods.
 */
public class GiftShopItem {
}
