package com.pridarel.j2printerworks;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.font.LineMetrics;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

/**
 * Lays out each page of a <code>Pageable</code> on the page of the layout
 * <code>h.F</code>: headers on top, footers at the bottom, and the page
 * itself in the body between them, moved inside the margins and scaled.
 *
 */

class w implements Pageable {

    private J2Printer printer;
    private Pageable pageable;


    /**
     * Create a new <code>w</code> for the pages of 'pageable'.
     *
     * @param printer
     *   the <code>J2Printer</code> that prints, told of the page being printed.
     *
     * @param pageable
     *   the user's pages.
     */

    w(J2Printer printer, Pageable pageable) {
        this.printer = printer;
        this.pageable = pageable;
    }


    public int getNumberOfPages() {
        return pageable.getNumberOfPages();
    }


    public PageFormat getPageFormat(int pageIndex) {
        return h.F.h();
    }


    public Printable getPrintable(final int pageIndex) {
        return new Printable() {
            public int print(Graphics g, PageFormat pageFormat, int index) throws PrinterException {
                return a(g, pageIndex, true, true);
            }
        };
    }


    /**
     * Draws a page: its headers and footers, then the user's page in the body.
     *
     * @param g
     *   the graphics of the whole page.
     *
     * @param pageIndex
     *   the page index (from 0).
     *
     * @param printHeaders
     *   'true' to draw headers and footers.
     *
     * @param useTrace
     *   'true' to report the page through 'setPageBeingPrinted'.
     *
     * @return
     *   what the user's page answers: <code>Printable.PAGE_EXISTS</code> or
     *   <code>Printable.NO_SUCH_PAGE</code>.
     */

    int a(Graphics g, int pageIndex, boolean printHeaders, boolean useTrace) throws PrinterException {

        if (useTrace) {
            printer.setPageBeingPrinted(pageIndex + 1);
        }

        p layout = h.F;
        PageFormat pageFormat = layout.h();
        int pageNumber = printer.getStartingPageNumber() + pageIndex;
        int whichPage = pageNumber & 1;
        double x = pageFormat.getImageableX();
        double y = pageFormat.getImageableY();
        double width = pageFormat.getImageableWidth();
        double height = pageFormat.getImageableHeight();

        Graphics2D g2 = (Graphics2D)g.create();
        g2.setColor(Color.black);

        if (printHeaders) {
            a(g2, new Object[] { layout.C(whichPage), layout.D(whichPage), layout.E(whichPage) },
              layout.l(whichPage, true), pageNumber, x, y, width, true);
            a(g2, new Object[] { layout.z(whichPage), layout.A(whichPage), layout.B(whichPage) },
              layout.l(whichPage, false), pageNumber, x, y + height, width, false);
        }

        // The body: below the header, scaled, clipped, with a page format of its own size.

        double bodyWidth = layout.j();
        double bodyHeight = layout.c(pageNumber);
        double scale = layout.W();

        g2.translate(x, y + layout.m(pageNumber, true));
        g2.clip(new Rectangle2D.Double(0, 0, bodyWidth * scale, bodyHeight * scale));
        g2.scale(scale, scale);

        Paper paper = new Paper();
        paper.setSize(bodyWidth, bodyHeight);
        paper.setImageableArea(0, 0, bodyWidth, bodyHeight);
        PageFormat body = new PageFormat();
        body.setPaper(paper);

        int answer = pageable.getPrintable(pageIndex).print(g2, body, pageIndex);
        g2.dispose();
        return answer;
    }


    /**
     * Draws a row of left, center and right texts.
     *
     * @param g2
     *   the graphics.
     *
     * @param texts
     *   the left, center and right header or footer.
     *
     * @param font
     *   the font in its style.
     *
     * @param pageNumber
     *   the page number, for a <code>MessageFormat</code>.
     *
     * @param x
     *   left end of the row.
     *
     * @param edge
     *   the top of a header row, or the bottom of a footer row.
     *
     * @param width
     *   width of the row.
     *
     * @param header
     *   'true' for a header row (it hangs below 'edge'), 'false' for a footer row.
     */

    private static void a(Graphics2D g2, Object[] texts, Font font, int pageNumber,
                          double x, double edge, double width, boolean header) {
        g2.setFont(font);

        for (int a = 0; a < texts.length; a++) {
            String text = p.n(texts[a], pageNumber);
            if (text.length() == 0) {
                continue;
            }
            LineMetrics metrics = font.getLineMetrics(text, g2.getFontRenderContext());
            double textWidth = font.getStringBounds(text, g2.getFontRenderContext()).getWidth();
            double baseline = header? edge + metrics.getAscent(): edge - metrics.getDescent();

            g2.drawString(text, (float)(x + (width - textWidth) * a / 2), (float)baseline);
        }
    }
}
