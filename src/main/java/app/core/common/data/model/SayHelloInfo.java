package app.core.common.data.model;

/**
 * Empty model class that declares no fields or methods.
 */
public class SayHelloInfo {
}
