/*
 * Checks that J2Printer's paper, margin, scale and orientation settings come out in its PageFormat
 * and body size, and that a PageFormat handed back to it is taken over. A second test covers odd
 * and even header and footer text, fonts and styles. A third opens the page setup dialog, closes
 * it from a Swing timer, and checks that the answer is the J2Pageable's own format and that the
 * printer's orientation is left alone. Each test starts from PrintTest.printer(), so no setting
 * carries over from another test.
 */
package com.pridarel.j2printerworks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Dialog;
import java.awt.Font;
import java.awt.Window;
import java.awt.print.PageFormat;

import javax.swing.Timer;

import org.junit.Test;

public class LayoutTest {

    @Test
    public void settingsLandInThePageFormatAndTheBody() {
        J2Printer printer = PrintTest.printer();
        printer.setPaperSize(600, 800);
        printer.setLeftMargin(10);
        printer.setTopMargin(20);
        printer.setRightMargin(30);
        printer.setBottomMargin(40);
        printer.setScale(2);

        int[] orientations = { PageFormat.PORTRAIT, PageFormat.LANDSCAPE, PageFormat.REVERSE_LANDSCAPE };
        for (int a = 0; a < orientations.length; a++) {
            printer.setOrientation(orientations[a]);
            PageFormat format = printer.getPageFormat();
            // Portrait keeps the 600 by 800 paper; both landscape orientations swap it to 800 wide
            // by 600 high.
            double width = (a == 0)? 600: 800;
            double height = (a == 0)? 800: 600;
            assertEquals(orientations[a], format.getOrientation());
            assertEquals(width, format.getWidth(), 1e-6);
            assertEquals(10, format.getImageableX(), 1e-6);
            assertEquals(20, format.getImageableY(), 1e-6);
            // The imageable area loses left plus right margins (10 + 30 = 40) and top plus bottom
            // (20 + 40 = 60), so portrait gives 560 by 740.
            assertEquals(width - 40, format.getImageableWidth(), 1e-6);
            assertEquals(height - 60, format.getImageableHeight(), 1e-6);
            // The body is the imageable area divided by the scale of 2, so portrait gives 280 by
            // 370.
            assertEquals((width - 40) / 2, printer.getBodyWidth(), 1e-6);
            assertEquals((height - 60) / 2, printer.getBodyHeight(1), 1e-6);

            // The page setup dialog's answer becomes the layout.

            printer.setOrientation(PageFormat.PORTRAIT);
            // Portrait and a zero left margin are set first so that the asserts below can only
            // pass if setPageFormat overwrites them.
            printer.setLeftMargin(0);
            printer.setPageFormat(format);
            assertEquals(orientations[a], printer.getOrientation());
            assertEquals(10, printer.getLeftMargin(), 1e-6);
            assertEquals(40, printer.getBottomMargin(), 1e-6);
            // The paper width stays 600 in every orientation, unlike the page width read from the
            // format.
            assertEquals(600, printer.getPaperWidth(), 1e-6);
        }

        // A header on odd pages only takes room from odd pages' bodies alone.

        printer.setLeftHeader(1, "odd");
        printer.setGapBelowHeader(5);
        double odd = printer.getBodyHeight(1);
        // The loop leaves reverse landscape, where the body is (600 - 60) / 2 = 270 high; the
        // header and its 5 point gap, halved by the scale, must take at least 2.5 of that.
        assertTrue(odd < 270 - 5 / 2.0);
        printer.setGapBelowHeader(25);
        // Raising the gap by 20 points takes 20 / 2 = 10 more from the body at scale 2.
        assertEquals(odd - 10, printer.getBodyHeight(1), 1e-6);
        assertEquals(270, printer.getBodyHeight(2), 1e-6);
        // The panel's height is in whole pixels, so it is allowed to differ by 1.
        assertEquals(odd - 10, printer.makePagePanel(1).getHeight(), 1);
    }

    @Test
    public void headersAreKeptForOddAndEvenPagesAndUnsetStyleIsTheDefault() {
        J2Printer printer = PrintTest.printer();
        printer.setCenterHeader(1, "odd");
        // As the asserts show, 1 selects odd pages and 0 even pages.
        printer.setCenterHeader(0, "even");
        printer.setRightFooter("both");
        // The getter with no page argument answers for odd pages.
        assertEquals("odd", printer.getCenterHeader());
        assertEquals("even", printer.getCenterHeader(0));
        // A footer set without a page argument shows up on even pages too.
        assertEquals("both", printer.getRightFooter(0));

        Font font = new Font("Serif", Font.PLAIN, 14);
        printer.setHeaderFooterFont(font);
        assertSame(font, printer.getFooterFont(0));

        printer.setHeaderStyle(Font.BOLD);
        printer.setFooterStyle(0, Font.BOLD);
        assertEquals(Font.BOLD, printer.getHeaderStyle(0));
        assertEquals(Font.BOLD, printer.getFooterStyle(0));
        printer.setHeaderStyle(J2Printer.UNSET_J);
        printer.setFooterStyle(0, J2Printer.UNSET_J);
        // Setting UNSET_J makes the getter answer DEFAULT_STYLE.
        assertEquals(J2Printer.DEFAULT_STYLE, printer.getHeaderStyle(0));
        assertEquals(J2Printer.DEFAULT_STYLE, printer.getFooterStyle(0));
    }

    /**
     * The timeout ends the test if no dialog is ever closed and the call never returns.
     */
    @Test(timeout = 60000)
    public void pageSetupDialogAnswersWithTheJ2PageablesFormat() {
        J2Printer printer = PrintTest.printer();
        J2Pageable pageable = new J2Pageable();
        PageFormat format = new PageFormat();
        format.setOrientation(PageFormat.LANDSCAPE);
        pageable.setPageFormat(format);

        // Close the dialog, or the no-print-service message, once it shows.

        Timer timer = new Timer(500, e -> {
            for (Window window : Window.getWindows()) {
                if (window instanceof Dialog && window.isShowing()) {
                    window.dispose();
                }
            }
        });
        timer.start();
        PageFormat answer = printer.showPageSetupDialog(pageable);
        // Stopping the timer keeps it from closing dialogs opened later in the same JVM.
        timer.stop();

        // The dialog was closed without an answer, so the J2Pageable's own landscape format comes
        // back, and the printer's portrait setting stays as it was.
        assertSame(answer, pageable.getPageFormat());
        assertEquals(PageFormat.LANDSCAPE, answer.getOrientation());
        assertEquals(PageFormat.PORTRAIT, printer.getOrientation());
    }
}
