package com.pelberel.btssings.callback;

import com.pelberel.btssings.data.data.DataAppMenu;

/**
 * Receives the toolbar menu entry that was tapped (the DataAppMenu kept as the slot's tag).
 */
public interface AppMenuHandler {
    void onMenuSelected(DataAppMenu menu);
}
