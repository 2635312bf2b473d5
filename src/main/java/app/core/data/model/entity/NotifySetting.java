/*
 * Ring and vibrate flags for messages and calls, plus a message float flag.
 */
package app.core.data.model.entity;

public class NotifySetting {
    public boolean ringMsg;
    public boolean vibrateMsg;
    public boolean ringCall;
    public boolean vibrateCall;
    public boolean msgFloat;
}
