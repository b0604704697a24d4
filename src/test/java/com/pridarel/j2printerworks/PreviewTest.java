/*
 * Drives the print preview and page images of J2Printer. A Swing timer waits for the preview
 * window to show, hands it to a test callback, and then clicks its Close button so that
 * showPrintPreviewDialog returns and the test can check what the callback recorded. Other tests
 * render pages to images and check pixel bands for body, header, footer and colour, and
 * printToHTML is checked for an HTML file plus one image per page.
 */
package com.pridarel.j2printerworks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.function.Consumer;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.Timer;

import org.junit.Test;

public class PreviewTest {

    /** The preview's button with that label, or null. */
    static AbstractButton button(Container container, String text) {
        for (Component component : container.getComponents()) {
            if (component instanceof AbstractButton && text.equals(((AbstractButton)component).getText())) {
                return (AbstractButton)component;
            }
            if (component instanceof Container) {
                AbstractButton button = button((Container)component, text);
                if (button != null) {
                    return button;
                }
            }
        }
        return null;
    }

    /** Opens the preview over a frame, hands it to 'use' once it shows, then closes it with its Close button. */
    static void preview(J2Printer printer, Consumer<bg> use) {
        // The timer is made with no listener so that the listener added next can refer to the
        // timer and stop it.
        Timer timer = new Timer(300, null);
        timer.addActionListener(e -> {
            for (Window window : Window.getWindows()) {
                if (window instanceof bg && window.isShowing()) {
                    // Stopping first means 'use' runs once, even though the timer would fire again
                    // while the preview stays open.
                    timer.stop();
                    try {
                        use.accept((bg)window);
                    }
                    finally {
                        // The finally block clicks Close even when 'use' throws, so the preview
                        // closes and the test fails instead of hanging.
                        button((bg)window, "Close").doClick();
                    }
                }
            }
        });
        timer.start();
        // The asserts after each preview() call read what the callback stored, so they rely on
        // this call returning only after the preview has closed.
        printer.showPrintPreviewDialog(new JFrame());
    }

    @Test(timeout = 60000)
    public void previewOpensAtThePageAndScaleSetAndItsButtonsWork() {
        J2Printer printer = PrintTest.printer();
        printer.setPageable(PrintTest.book(3));
        printer.setPrintPreviewPageNumber(2);
        printer.setPrintPreviewScale(0.25);
        // The lambda cannot assign to locals, so its findings go into this array.
        Object[] seen = new Object[5];

        preview(printer, dialog -> {
            seen[0] = printer.getCurrentPrintPreviewPageNumber();
            seen[1] = printer.getCurrentPrintPreviewScale();
            seen[2] = printer.isPrintPreviewClosed();
            button(dialog, "Next").doClick();
            seen[3] = printer.getCurrentPrintPreviewPageNumber();
            button(dialog, "Two Pages").doClick();
            seen[4] = printer.isCurrentPrintPreviewTwoPageDisplay();
        });
        // The preview opens on page 2 at scale 0.25, and Next moves it to page 3 of the three-page
        // book.
        assertEquals(Arrays.asList(2, 0.25, false, 3, true), Arrays.asList(seen));
        assertTrue(printer.isPrintPreviewClosed());
    }

    @Test(timeout = 60000)
    public void aReplacedLabelShowsInThePreview() {
        J2Printer printer = PrintTest.printer();
        // Replacing the "Next" label means the button is looked up by its new text, and the old
        // text finds nothing.
        printer.setPrintPreviewString("Next", "Onward");
        AbstractButton[] found = new AbstractButton[2];

        preview(printer, dialog -> {
            found[0] = button(dialog, "Onward");
            found[1] = button(dialog, "Next");
        });
        assertNotNull(found[0]);
        assertNull(found[1]);
    }

    @Test
    public void pageImagesShowThePageItsHeadersAndFootersAndCanBeMonochrome() {
        J2Printer printer = PrintTest.printer();
        printer.setPageable(PrintTest.book(2));
        printer.setCenterHeader("Title");

        // At scale 0.5 the header lies in rows 36 to 41, the body below, the footer above row 360.

        BufferedImage page = printer.getPageImage(1, 0.5, true, false);
        // Letter paper is 612 by 792 points, so scale 0.5 gives 306 by 396 pixels.
        assertEquals(306, page.getWidth());
        assertEquals(396, page.getHeight());
        // The band starts at x 36 and ends at x 270, the 72-point margins (612 - 72 = 540) scaled
        // by 0.5.
        assertTrue(PrintTest.ink(page, 36, 36, 270, 41));
        // A pixel well inside the body shows the book's red fill.
        assertTrue(PrintTest.ink(page, 150, 200, 151, 201));
        assertFalse(PrintTest.ink(page, 0, 0, 306, 35));
        // With the third argument false, the header rows stay blank.
        assertFalse(PrintTest.ink(printer.getPageImage(1, 0.5, false, false), 36, 36, 270, 41));

        printer.setCenterFooter("Page");
        // Plain footer text draws the same pixels on pages 1 and 2; a MessageFormat with {0} makes
        // them differ, so its argument differs by page.
        assertTrue(Arrays.equals(footer(printer, 1), footer(printer, 2)));
        printer.setCenterFooter(new MessageFormat("Page {0}"));
        assertFalse(Arrays.equals(footer(printer, 1), footer(printer, 2)));

        // The red body makes the default page image coloured.
        assertTrue(colour(printer.getPageImage(1)));
        printer.setPageImagesMonochrome(true);
        // The finally block turns monochrome off again even if the assert fails.
        try {
            assertFalse(colour(printer.getPageImage(1)));
        }
        finally {
            printer.setPageImagesMonochrome(false);
        }
    }

    static int[] footer(J2Printer printer, int pageNumber) {
        // Reads a 234 by 10 band starting at (36, 350) at scale 0.5, with one row of 234 pixels
        // per stride, which lies in the footer area above row 360.
        return printer.getPageImage(pageNumber, 0.5, true, false).getRGB(36, 350, 234, 10, null, 0, 234);
    }

    static boolean colour(BufferedImage image) {
        for (int rgb : image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth())) {
            // Only red and blue are compared: grey pixels have equal channels, while pure red
            // (255, 0, 0) does not, and green is never looked at.
            if (((rgb >> 16) & 0xff) != (rgb & 0xff)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void printToHTMLWritesAJpegOfEachPage() throws Exception {
        J2Printer printer = PrintTest.printer();
        printer.setPageable(PrintTest.book(1));
        File dir = Files.createTempDirectory("html").toFile();

        // The file names come from hidden strings, which are empty: page n's image is "pages" + n.

        printer.printToHTML(dir.getPath(), "pages.html", 0.5);
        assertTrue(new File(dir, "pages.html").isFile());
        // A one-page book still gives two images, pages 1 and 2, because the printer adds one more
        // page to the pageable.
        for (int n = 1; n <= 2; n++) {
            BufferedImage image = ImageIO.read(new File(dir, "pages" + n));
            assertEquals(306, image.getWidth());
            assertEquals(396, image.getHeight());
        }
    }
}
