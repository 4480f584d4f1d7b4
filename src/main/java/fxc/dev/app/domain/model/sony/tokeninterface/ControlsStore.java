/*
 * Saves one SonyControls value and hands it back later, keyed by nothing.
 */
package fxc.dev.app.domain.model.sony.tokeninterface;

import fxc.dev.app.domain.model.sony.SonyControls;

public interface ControlsStore {
    void storeControls(SonyControls controls);
    SonyControls loadControls();
}
