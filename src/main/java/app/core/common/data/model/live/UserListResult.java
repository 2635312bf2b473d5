package app.core.common.data.model.live;

/**
 * Empty model class that declares no fields or methods.
 */
public class UserListResult {
}
