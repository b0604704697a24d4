package com.pridarel.j2printerworks;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

/**
 * Lays out 'nup' pages of a <code>Pageable</code> on each sheet, in a grid of
 * about square shape, each page scaled down to fit its cell.
 *
 */

class f implements Pageable {

    private Pageable pageable;
    private int nup;


    /**
     * Create a new <code>f</code>.
     *
     * @param pageable
     *   the pages to lay out.
     *
     * @param nup
     *   the number of pages on each sheet.
     */

    f(Pageable pageable, int nup) {
        this.pageable = pageable;
        this.nup = nup;
    }


    public int getNumberOfPages() {
        return (pageable.getNumberOfPages() + nup - 1) / nup;
    }


    public PageFormat getPageFormat(int sheetIndex) {
        return pageable.getPageFormat(sheetIndex * nup);
    }


    public Printable getPrintable(final int sheetIndex) {
        return new Printable() {
            public int print(Graphics g, PageFormat pageFormat, int index) throws PrinterException {

                int columns = (int)Math.ceil(Math.sqrt(nup));
                int rows = (nup + columns - 1) / columns;
                double cellWidth = pageFormat.getImageableWidth() / columns;
                double cellHeight = pageFormat.getImageableHeight() / rows;

                for (int a = 0; a < nup; a++) {
                    int page = sheetIndex * nup + a;
                    if (page >= pageable.getNumberOfPages()) {
                        break;
                    }
                    PageFormat format = pageable.getPageFormat(page);
                    double scale = Math.min(cellWidth / format.getWidth(), cellHeight / format.getHeight());

                    Graphics2D g2 = (Graphics2D)g.create();
                    g2.translate(pageFormat.getImageableX() + (a % columns) * cellWidth,
                                 pageFormat.getImageableY() + (a / columns) * cellHeight);
                    g2.scale(scale, scale);
                    g2.clip(new Rectangle2D.Double(0, 0, format.getWidth(), format.getHeight()));
                    pageable.getPrintable(page).print(g2, format, page);
                    g2.dispose();
                }
                return PAGE_EXISTS;
            }
        };
    }
}
