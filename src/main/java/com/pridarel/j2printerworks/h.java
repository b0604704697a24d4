package com.pridarel.j2printerworks;

import java.awt.print.PrinterJob;

/**
 * The settings shared by every <code>J2Printer</code>: the page layout, the
 * paper size, the starting page number and what the printer was last told.
 *
 */

final class h {

    /**
     * The lock taken around the print dialog and the print.
     *
     */

    static final Object G = new Object();

    /**
     * The page layout.
     *
     */

    static final p F = new p();

    private static String param;
    private static PrinterJob printerJob;
    private static int defaultOrientation;
    private static int startingPageNumber = 1;
    private static double paperWidth  = 8.5 * J2Printer.POINTS_PER_INCH;
    private static double paperHeight = 11 * J2Printer.POINTS_PER_INCH;


    /**
     * Keeps the param passed to 'setParam(String)'.
     *
     * @param s
     *   the param.
     */

    static void a(String s) {
        param = s;
    }


    /**
     * Whether the param passed to 'setParam(String)' is accepted.  No param
     * is named as accepted, so none is.
     *
     * @return
     *   'false'.
     */

    static boolean a() {
        return false;
    }


    /**
     * Sets the paper size, in points, of the paper as it lies in portrait.
     *
     * @param width
     *   the paper width.
     *
     * @param height
     *   the paper height.
     */

    static void a(double width, double height) {
        paperWidth = width;
        paperHeight = height;
    }


    /**
     * @return
     *   the paper width in points.
     */

    static double f() {
        return paperWidth;
    }


    /**
     * @return
     *   the paper height in points.
     */

    static double g() {
        return paperHeight;
    }


    /**
     * Keeps the default orientation of the printer job.
     *
     * @param orientation
     *   the orientation.
     */

    static void a(int orientation) {
        defaultOrientation = orientation;
    }


    /**
     * Keeps the printer job about to be used for a dialog or a print.
     *
     * @param job
     *   the printer job.
     */

    static void a(PrinterJob job) {
        printerJob = job;
    }


    /**
     * Sets the number of the first page.
     *
     * @param pageNumber
     *   the starting page number.
     */

    static void e(int pageNumber) {
        startingPageNumber = pageNumber;
    }


    /**
     * @return
     *   the number of the first page.
     */

    static int r() {
        return startingPageNumber;
    }


    /**
     * Told that 'print()' starts.
     *
     */

    static void s() {
    }
}
