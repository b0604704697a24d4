package com.pridarel.j2printerworks;

import java.awt.print.Book;
import java.awt.print.PageFormat;

/**
 * A <code>J2Pageable</code> is a <code>Book</code> whose pages all share one
 * <code>PageFormat</code>, so that 'J2Printer.showPageSetupDialog(j2Pageable)'
 * can edit the format of the whole document at once.
 *
 */

public class J2Pageable extends Book {

    static int w;
    static int x;

    private PageFormat pageFormat = new PageFormat();


    /**
     * Gets the <code>PageFormat</code> shared by all pages.
     *
     * @return
     *   the shared <code>PageFormat</code>.
     */

    public PageFormat getPageFormat() {
        return pageFormat;
    }


    /**
     * Sets the <code>PageFormat</code> shared by all pages.
     *
     * @param pageFormat
     *   the new <code>PageFormat</code>.
     */

    public void setPageFormat(PageFormat pageFormat) {
        this.pageFormat = pageFormat;
    }


    /**
     * Gets the <code>PageFormat</code> of a page: the shared one.
     *
     * @param pageIndex
     *   the page index (from 0).
     *
     * @return
     *   the shared <code>PageFormat</code>.
     */

    public PageFormat getPageFormat(int pageIndex) {
        return pageFormat;
    }
}
