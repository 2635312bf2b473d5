/*
 * Empty marker type that UserApi emits once the init request succeeds.
 */
package app.core.data.model.entity;

public class UserState {
}
