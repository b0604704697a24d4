package com.pridarel.j2printerworks;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window listener of the version window shown by 'J2Printer.main':
 * closing the window ends the program.
 *
 */

class a_2 extends WindowAdapter {

    public void windowClosing(WindowEvent e) {
        System.exit(0);
    }
}
