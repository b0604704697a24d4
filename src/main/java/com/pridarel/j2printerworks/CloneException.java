package com.pridarel.j2printerworks;

/**
 * <code>CloneException</code> is thrown by 'J2Printer.clone(Object)' when an
 * object can't be deep-cloned, for example because it is not serializable.
 *
 */

public class CloneException extends RuntimeException {

    /**
     * Create a new <code>CloneException</code>.
     *
     * @param message
     *   what went wrong.
     */

    public CloneException(String message) {
        super(message);
    }
}
