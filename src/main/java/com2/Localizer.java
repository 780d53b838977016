package com2;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The user's language's text for a key, from the program's messages; a key without one stands for itself.
 */
public final class Localizer {

    public static String translate(String key) {
        try {
            return ResourceBundle.getBundle("com2.messages").getString(key);
        } catch (MissingResourceException e) {
            return key;
        }
    }
}
