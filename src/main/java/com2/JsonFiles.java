package com2;

import java.util.Date;

/**
 * Told of the date picked or typed in a {@link PopupPanel}.
 */
public interface JsonFiles {

    void dateSelected(Date date);
}
