/*
 * Covers printing to a PostScript stream, the print thread, and how J2Printer merges, joins and
 * lays out pageables. The static helpers build a printer on a fixed letter layout, a book of
 * red-filled pages, a pixel test, and a PostScript PrinterJob whose output pages are counted by
 * their "%%Page:" markers. The other test classes reuse these helpers. Printing tests turn off the
 * print dialog and, where they call print(), the separate thread, so the output is complete when
 * the call returns.
 */
package com.pridarel.j2printerworks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.ByteArrayOutputStream;
import java.util.Vector;

import org.junit.Test;

public class PrintTest {

    /** A printer on the default layout: letter paper, portrait, inch margins, no headers. */
    static J2Printer printer() {
        J2Printer printer = new J2Printer();
        printer.setPaperSize(612, 792);
        printer.setOrientation(PageFormat.PORTRAIT);
        printer.setLeftMargin(72);
        printer.setRightMargin(72);
        printer.setTopMargin(72);
        printer.setBottomMargin(72);
        printer.setScale(1);
        printer.clearHeaders();
        printer.clearFooters();
        return printer;
    }

    /** A book whose pages fill their imageable area with red. */
    static Book book(int pages) {
        Book book = new Book();
        for (int a = 0; a < pages; a++) {
            // Each printable ignores its page index and always answers PAGE_EXISTS, so the number
            // of pages comes only from the book's count.
            book.append((g, pf, i) -> {
                g.setColor(Color.red);
                g.fillRect((int)pf.getImageableX(), (int)pf.getImageableY(),
                           (int)pf.getImageableWidth(), (int)pf.getImageableHeight());
                return Printable.PAGE_EXISTS;
            }, new PageFormat());
        }
        return book;
    }

    /** Whether any pixel in the rectangle is not white. */
    static boolean ink(BufferedImage image, int x0, int y0, int x1, int y1) {
        // Both ranges are half open: x1 and y1 themselves are not checked.
        for (int x = x0; x < x1; x++) {
            for (int y = y0; y < y1; y++) {
                // The mask drops the alpha byte, so only the colour decides.
                if ((image.getRGB(x, y) & 0xffffff) != 0xffffff) {
                    return true;
                }
            }
        }
        return false;
    }

    static PrinterJob postScriptJob(ByteArrayOutputStream out) throws PrinterException {
        PrinterJob job = PrinterJob.getPrinterJob();
        // Taking element 0 throws if the JVM has no PostScript stream print service.
        job.setPrintService(PrinterJob.lookupStreamPrintServices("application/postscript")[0].getPrintService(out));
        return job;
    }

    static int pages(ByteArrayOutputStream out) {
        // The limit of -1 keeps trailing empty pieces, so the count of pieces minus one is the
        // number of markers; three markers give four pieces and so 3.
        return out.toString().split("%%Page:", -1).length - 1;
    }

    @Test
    public void printsInPlaceWithTheExtraPageAndNothingWithoutCopies() throws Exception {
        J2Printer printer = printer();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        printer.setPrinterJob(postScriptJob(out));
        printer.setPrintDialogUsed(false);
        printer.setSeparatePrintThread(false);

        printer.setNumberOfCopies(0);
        printer.print(book(2));
        // With zero copies not a single byte reaches the stream.
        assertEquals(0, out.size());

        printer.setNumberOfCopies(1);
        printer.print(book(2));
        // The two-page book prints three pages, its own two plus the one the printer adds.
        assertEquals(3, pages(out));
        assertNull(printer.getException());
        assertFalse(printer.isPrinting());
        // After printing, the page being printed reads 0 again.
        assertEquals(0, printer.getPageBeingPrinted());
    }

    @Test
    public void aFailingPageIsReportedThroughGetException() throws Exception {
        J2Printer printer = printer();
        printer.setPrinterJob(postScriptJob(new ByteArrayOutputStream()));
        printer.setPrintDialogUsed(false);
        printer.setSeparatePrintThread(false);
        Book book = new Book();
        book.append((g, pf, i) -> { throw new PrinterException("broken page"); }, new PageFormat());

        printer.print(book);
        // The page's PrinterException is recorded in the printer, where getException finds it, and
        // printing still ends.
        assertNotNull(printer.getException());
        assertFalse(printer.isPrinting());
    }

    @Test
    public void thePrintThreadPrintsOnItsJobAndEnds() throws Exception {
        J2Printer printer = printer();
        printer.setPrintDialogUsed(false);
        printer.setPageable(book(2));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrinterJob job = postScriptJob(out);
        w pageablePrinter = new w(printer, printer.getPageable());
        job.setPageable(pageablePrinter);
        // Printing is marked as started before the thread runs; the assert after the join shows
        // the thread clears it when done.
        printer.setPrinting(true);

        bb thread = new bb(printer, job, pageablePrinter);
        thread.start();
        // Joining with a timeout lets the test fail on its asserts instead of hanging.
        thread.join(60000);
        assertEquals(3, pages(out));
        assertFalse(printer.isPrinting());
    }

    @Test
    public void pageablesAreMergedJoinedAndEndWithTheExtraPage() {
        J2Printer printer = printer();
        Book one = book(1);
        Book two = book(2);

        printer.setPageable(one);
        printer.addPageable(two);
        Pageable all = printer.getPageable();
        // One page plus two pages plus the extra page make 4.
        assertEquals(4, all.getNumberOfPages());
        assertSame(one.getPrintable(0), all.getPrintable(0));
        // Book two's second page lands at index 2, after book one's single page.
        assertSame(two.getPrintable(1), all.getPrintable(2));

        printer.clearPageable();
        // A cleared pageable still holds the extra page.
        assertEquals(1, printer.getPageable().getNumberOfPages());

        Vector pageables = new Vector();
        pageables.add(two);
        pageables.add(one);
        Pageable merged = printer.mergePageables(pageables);
        // Merging follows the order of the Vector with no extra page, so book one's page comes
        // last, at index 2.
        assertEquals(3, merged.getNumberOfPages());
        assertSame(one.getPrintable(0), merged.getPrintable(2));

        Pageable joined = printer.joinPageables(one, two);
        assertEquals(3, joined.getNumberOfPages());
        assertSame(two.getPrintable(0), joined.getPrintable(1));
        // Joining with an empty book hands back the other pageable itself.
        assertSame(one, printer.joinPageables(one, new Book()));
        assertSame(two, printer.joinPageables(new Book(), two));
    }

    @Test
    public void nupLaysOutTwoPagesSideBySide() {
        J2Printer printer = printer();
        printer.setNup(2);
        printer.setPageable(book(5));
        // The count of 4 comes from the five red pages laid out two to a sheet plus the added
        // page.
        assertEquals(4, printer.getPageable().getNumberOfPages());

        // At scale 0.5 the body runs from x 36 to 270: a cell of 117 pixels each.

        BufferedImage first = printer.getPageImage(1, 0.5, false, false);
        // The body from 36 to 270 splits at 153 into a left and a right cell, each 117 pixels
        // wide.
        assertTrue(ink(first, 36, 0, 153, 396));
        assertTrue(ink(first, 153, 0, 270, 396));

        BufferedImage third = printer.getPageImage(3, 0.5, false, false);
        assertTrue(ink(third, 36, 0, 153, 396));
        // The third sheet holds the fifth page alone, so its right cell stays white.
        assertFalse(ink(third, 153, 0, 270, 396));
    }
}
