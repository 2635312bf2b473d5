package app.core.model.data.bean;

/**
 * Empty model class that declares no fields or methods.
 */
public class OrderItem {
}
