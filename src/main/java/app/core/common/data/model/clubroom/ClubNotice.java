package app.core.common.data.model.clubroom;

/**
 * Empty model class that declares no fields or methods.
 */
public class ClubNotice {
}
