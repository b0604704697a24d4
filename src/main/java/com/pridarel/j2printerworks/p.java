package com.pridarel.j2printerworks;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.text.MessageFormat;

/**
 * The page layout: headers, footers, their fonts and styles for odd (1) and
 * even (0) pages, margins, gaps, scale and orientation.  The paper size is
 * kept by <code>h</code>.
 *
 */

class p {

    private Object[][] headers = { { "", "", "" }, { "", "", "" } };
    private Object[][] footers = { { "", "", "" }, { "", "", "" } };
    private Font[] headerFonts = { new Font("SansSerif", Font.PLAIN, 10), new Font("SansSerif", Font.PLAIN, 10) };
    private Font[] footerFonts = { new Font("SansSerif", Font.PLAIN, 10), new Font("SansSerif", Font.PLAIN, 10) };
    private int[] headerStyles = { J2Printer.DEFAULT_STYLE, J2Printer.DEFAULT_STYLE };
    private int[] footerStyles = { J2Printer.DEFAULT_STYLE, J2Printer.DEFAULT_STYLE };

    // Margins of the page as oriented, in points.

    private double leftMargin   = J2Printer.POINTS_PER_INCH;
    private double rightMargin  = J2Printer.POINTS_PER_INCH;
    private double topMargin    = J2Printer.POINTS_PER_INCH;
    private double bottomMargin = J2Printer.POINTS_PER_INCH;
    private double gapBelowHeader = 12;
    private double gapAboveFooter = 12;
    private double scale = 1D;
    private int orientation = PageFormat.PORTRAIT;


    // Headers.

    void d(int whichPage, Object header) { headers[whichPage][0] = header; }
    void e(int whichPage, Object header) { headers[whichPage][1] = header; }
    void f(int whichPage, Object header) { headers[whichPage][2] = header; }
    Object C(int whichPage) { return headers[whichPage][0]; }
    Object D(int whichPage) { return headers[whichPage][1]; }
    Object E(int whichPage) { return headers[whichPage][2]; }

    // Footers.

    void a(int whichPage, Object footer) { footers[whichPage][0] = footer; }
    void b(int whichPage, Object footer) { footers[whichPage][1] = footer; }
    void c(int whichPage, Object footer) { footers[whichPage][2] = footer; }
    Object z(int whichPage) { return footers[whichPage][0]; }
    Object A(int whichPage) { return footers[whichPage][1]; }
    Object B(int whichPage) { return footers[whichPage][2]; }

    // Header and footer styles and fonts.

    void a(int whichPage, int style) { headerStyles[whichPage] = style; }
    int G(int whichPage) { return headerStyles[whichPage]; }
    void b(int whichPage, int style) { footerStyles[whichPage] = style; }
    int I(int whichPage) { return footerStyles[whichPage]; }
    void a(int whichPage, Font font) { headerFonts[whichPage] = font; }
    Font x(int whichPage) { return headerFonts[whichPage]; }
    void b(int whichPage, Font font) { footerFonts[whichPage] = font; }
    Font y(int whichPage) { return footerFonts[whichPage]; }

    // Margins, gaps, scale and orientation.

    void e(double margin) { leftMargin = margin; }
    void f(double margin) { rightMargin = margin; }
    void g(double margin) { topMargin = margin; }
    void h(double margin) { bottomMargin = margin; }
    double Q() { return leftMargin; }
    double R() { return rightMargin; }
    double S() { return topMargin; }
    double T() { return bottomMargin; }
    void i(double gap) { gapBelowHeader = gap; }
    double U() { return gapBelowHeader; }
    void j(double gap) { gapAboveFooter = gap; }
    double V() { return gapAboveFooter; }
    void k(double s) { scale = s; }
    double W() { return scale; }
    void J(int o) { orientation = o; }
    int X() { return orientation; }


    /**
     * Builds the <code>PageFormat</code> of the paper, orientation and margins.
     *
     * @return
     *   a new <code>PageFormat</code> whose imageable area lies inside the margins.
     */

    PageFormat h() {

        // The margins of the page as oriented, turned onto the paper: 'turn' steps
        // from the page's left, top, right, bottom to the paper's left margin.

        double[] m = { leftMargin, topMargin, rightMargin, bottomMargin };
        int turn = (orientation == PageFormat.LANDSCAPE)? 1: (orientation == PageFormat.REVERSE_LANDSCAPE)? 3: 0;

        Paper paper = new Paper();
        paper.setSize(h.f(), h.g());
        paper.setImageableArea(m[turn], m[(turn + 1) % 4],
                               h.f() - m[turn] - m[(turn + 2) % 4],
                               h.g() - m[(turn + 1) % 4] - m[(turn + 3) % 4]);

        PageFormat pageFormat = new PageFormat();
        pageFormat.setPaper(paper);
        pageFormat.setOrientation(orientation);
        return pageFormat;
    }


    /**
     * Takes paper size, orientation and margins from a <code>PageFormat</code>.
     *
     * @param pageFormat
     *   the <code>PageFormat</code>, for example the page setup dialog's answer.
     */

    void a(PageFormat pageFormat) {
        h.a(pageFormat.getPaper().getWidth(), pageFormat.getPaper().getHeight());
        orientation  = pageFormat.getOrientation();
        leftMargin   = pageFormat.getImageableX();
        topMargin    = pageFormat.getImageableY();
        rightMargin  = pageFormat.getWidth() - leftMargin - pageFormat.getImageableWidth();
        bottomMargin = pageFormat.getHeight() - topMargin - pageFormat.getImageableHeight();
    }


    /**
     * @return
     *   the body width: the width inside the margins, divided by the scale.
     */

    double j() {
        return h().getImageableWidth() / scale;
    }


    /**
     * Gets the body height of a page: the height inside the margins, less
     * header, footer and their gaps, divided by the scale.
     *
     * @param pageNumber
     *   the page number, which makes the page odd or even.
     *
     * @return
     *   the body height.
     */

    double c(int pageNumber) {
        return (h().getImageableHeight() - m(pageNumber, true) - m(pageNumber, false)) / scale;
    }


    /**
     * Gets the header or footer font of odd or even pages, in its style.
     *
     * @param whichPage
     *   1 for odd pages, 0 for even ones.
     *
     * @param header
     *   'true' for the header, 'false' for the footer.
     *
     * @return
     *   the font to draw with.
     */

    Font l(int whichPage, boolean header) {
        return header? x(whichPage).deriveFont(G(whichPage)): y(whichPage).deriveFont(I(whichPage));
    }


    /**
     * Gets the height a header or footer takes on a page: one line of its
     * font and its gap where the page has any header (footer) text, else 0.
     *
     * @param pageNumber
     *   the page number.
     *
     * @param header
     *   'true' for the header, 'false' for the footer.
     *
     * @return
     *   the height in points.
     */

    double m(int pageNumber, boolean header) {
        int whichPage = pageNumber & 1;
        Object[] texts = header? headers[whichPage]: footers[whichPage];

        for (int a = 0; a < texts.length; a++) {
            if (n(texts[a], pageNumber).length() > 0) {
                double line = l(whichPage, header).getLineMetrics(
                        "", new FontRenderContext(null, false, false)).getHeight();
                return line + (header? gapBelowHeader: gapAboveFooter);
            }
        }
        return 0;
    }


    /**
     * Gets the text of a header or footer on a page: a <code>MessageFormat</code>
     * is formatted with the page number as {0}, any other object gives its string.
     *
     * @param text
     *   the header or footer.
     *
     * @param pageNumber
     *   the page number.
     *
     * @return
     *   the text to draw.
     */

    static String n(Object text, int pageNumber) {
        if (text instanceof MessageFormat) {
            return ((MessageFormat)text).format(new Object[] { Integer.valueOf(pageNumber) });
        }
        return String.valueOf(text);
    }
}
