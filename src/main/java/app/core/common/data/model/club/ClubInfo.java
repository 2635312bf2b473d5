package app.core.common.data.model.club;

/**
 * Empty model class that declares no fields or methods.
 */
public class ClubInfo {
}
