package app.data.model;

/**
 * Empty model class that declares no fields or methods.
 */
public class SupeiInfo {
}
