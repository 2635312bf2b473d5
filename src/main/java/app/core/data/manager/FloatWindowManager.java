/*
 * Process-wide switch for the floating window, on until setEnabled(false); the value lives only in
 * memory.
 */
package app.core.data.manager;

public class FloatWindowManager {
    private static final FloatWindowManager instance = new FloatWindowManager();

    private boolean enabled = true;

    public static FloatWindowManager getInstance() {
        return instance;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
