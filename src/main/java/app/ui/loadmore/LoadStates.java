/*
 * Two integer constants marking a load as idle (0) or active (1).
 */
package app.ui.loadmore;

public interface LoadStates {
    int STATE_IDLE = 0;
    int STATE_ACTIVE = 1;
}
