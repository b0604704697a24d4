package com.pridarel.j2printerworks;

import java.awt.Graphics;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

/**
 * The extra page that 'getPageable()' appends while the param is not accepted.
 * It is a page in the layout's page format that draws nothing of its own.
 *
 */

class y extends Book {

    y() {
        append(new Printable() {
            public int print(Graphics g, PageFormat pageFormat, int pageIndex) {
                return PAGE_EXISTS;
            }
        }, h.F.h());
    }
}
