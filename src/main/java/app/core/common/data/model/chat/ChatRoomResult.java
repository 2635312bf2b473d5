package app.core.common.data.model.chat;

/**
 * Empty model class that declares no fields or methods.
 */
public class ChatRoomResult {
}
