package com.pridarel.j2printerworks;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.PrinterException;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The print preview dialog, and the page images it shows.
 *
 */

class bg extends JDialog implements ActionListener {

    private static int pageImageBuffers = 4;
    private static boolean monochrome;
    private static double currentScale = 0.5D;
    private static int currentPageNumber = 1;
    private static boolean currentTwoPageDisplay;

    // For each J2Printer, its replacement strings keyed by the original ones.

    private static Hashtable replacements = new Hashtable();

    private J2Printer printer;
    private Pageable pageable;
    private JPanel pages = new JPanel();
    private JButton previous, next, zoomIn, zoomOut, twoPage, print, pageSetup, close;

    // The page images kept, keyed by page number and scale, the least recently shown first.

    private LinkedHashMap images = new LinkedHashMap(16, 0.75f, true) {
        protected boolean removeEldestEntry(Map.Entry eldest) {
            return size() > pageImageBuffers;
        }
    };


    /**
     * Create a new print preview dialog.
     *
     * @param frame
     *   the parent <code>Frame</code>.
     *
     * @param modal
     *   'true' for a modal dialog.
     *
     * @param printer
     *   the <code>J2Printer</code> whose settings and print the preview uses.
     *
     * @param pageable
     *   the pages to preview.
     */

    bg(Frame frame, boolean modal, J2Printer printer, Pageable pageable) {
        super(frame, modal);
        this.printer = printer;
        this.pageable = pageable;

        currentScale = printer.getPrintPreviewScale();
        currentPageNumber = Math.max(1, Math.min(printer.getPrintPreviewPageNumber(), pageable.getNumberOfPages()));
        currentTwoPageDisplay = printer.isPrintPreviewTwoPageDisplay();

        JPanel buttons = new JPanel();
        previous  = button(buttons, "Previous");
        next      = button(buttons, "Next");
        zoomIn    = button(buttons, "Zoom In");
        zoomOut   = button(buttons, "Zoom Out");
        twoPage   = button(buttons, "");
        print     = button(buttons, "Print");
        pageSetup = button(buttons, "Page Setup");
        close     = button(buttons, "Close");
        pageSetup.setVisible(printer.isPrintPreviewPageSetupButton());

        setTitle(label("Print Preview"));
        getContentPane().add(buttons, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(pages), BorderLayout.CENTER);
        showPages();

        pack();
        Dimension screen = getToolkit().getScreenSize();
        setSize(Math.min(getWidth(), screen.width), Math.min(getHeight(), screen.height));
        setLocationRelativeTo(frame);
    }


    // Adds a button with that label, or its replacement, to the button panel.

    private JButton button(JPanel buttons, String text) {
        JButton button = new JButton(label(text));
        button.addActionListener(this);
        buttons.add(button);
        return button;
    }


    // A label as this printer's previews show it.

    private String label(String text) {
        Hashtable strings = (Hashtable)replacements.get(printer);
        return (strings != null && strings.containsKey(text))? (String)strings.get(text): text;
    }


    // Shows the current page (and the next one in two-page display) at the current scale.

    private void showPages() {
        int step = currentTwoPageDisplay? 2: 1;
        int count = pageable.getNumberOfPages();

        pages.removeAll();
        for (int n = currentPageNumber; n < currentPageNumber + step && n <= count; n++) {
            Object key = n + " " + currentScale;
            BufferedImage image = (BufferedImage)images.get(key);
            if (image == null) {
                image = a(printer, pageable, n, currentScale, true, false);
                images.put(key, image);
            }
            pages.add(new JLabel(new ImageIcon(image)));
        }
        pages.revalidate();
        pages.repaint();

        previous.setEnabled(currentPageNumber > 1);
        next.setEnabled(currentPageNumber + step <= count);
        twoPage.setText(label(currentTwoPageDisplay? "One Page": "Two Pages"));
    }


    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        int step = currentTwoPageDisplay? 2: 1;

        if (source == previous) {
            currentPageNumber = Math.max(1, currentPageNumber - step);
        }
        else if (source == next) {
            currentPageNumber += step;
        }
        else if (source == zoomIn) {
            currentScale *= 1.25D;
        }
        else if (source == zoomOut) {
            currentScale /= 1.25D;
        }
        else if (source == twoPage) {
            currentTwoPageDisplay = !currentTwoPageDisplay;
        }
        else if (source == print) {
            if (printer.isPrintPreviewCloseOnPrint()) {
                setVisible(false);
            }
            printer.print();
            return;
        }
        else if (source == pageSetup) {
            Dialog dialog = printer.getPrintPreviewPageSetupDialog();
            if (dialog != null) {
                dialog.setVisible(true);
            }
            else {
                printer.showPageSetupDialog();
            }
            images.clear();
        }
        else if (source == close) {
            setVisible(false);
            return;
        }
        showPages();
    }


    /**
     * Lets go of the page images kept.
     *
     */

    void x() {
        images.clear();
    }


    /**
     * Draws a page image: the page as the layout lays it out, on white, at a scale.
     *
     * @param printer
     *   the <code>J2Printer</code> whose layout is used.
     *
     * @param pageable
     *   the pages.
     *
     * @param pageNumber
     *   the page number (from 1).
     *
     * @param scale
     *   the scale of the image.
     *
     * @param printHeaders
     *   'true' to draw headers and footers.
     *
     * @param useTrace
     *   'true' to report the page through 'setPageBeingPrinted'.
     *
     * @return
     *   the page image, in gray when page images are monochrome.
     */

    static BufferedImage a(J2Printer printer, Pageable pageable, int pageNumber, double scale,
                           boolean printHeaders, boolean useTrace) {
        PageFormat pageFormat = h.F.h();
        int width = (int)Math.ceil(pageFormat.getWidth() * scale);
        int height = (int)Math.ceil(pageFormat.getHeight() * scale);
        BufferedImage image = new BufferedImage(width, height,
                monochrome? BufferedImage.TYPE_BYTE_GRAY: BufferedImage.TYPE_INT_RGB);

        Graphics2D g = image.createGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, width, height);
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.scale(scale, scale);
        try {
            new w(printer, pageable).a(g, pageNumber - 1, printHeaders, useTrace);
        }
        catch (PrinterException e) {
            e.printStackTrace();
        }
        g.dispose();
        return image;
    }


    /**
     * From now on, 'printer''s previews show 'replacement' for the label 'original'.
     *
     */

    static void a(J2Printer printer, String original, String replacement) {
        Hashtable strings = (Hashtable)replacements.get(printer);
        if (strings == null) {
            strings = new Hashtable();
            replacements.put(printer, strings);
        }
        strings.put(original, replacement);
    }


    /**
     * Sets how many page images a preview keeps.
     *
     */

    static void a(int buffers) {
        pageImageBuffers = buffers;
    }


    /**
     * Sets whether page images are drawn in gray.
     *
     */

    static void a(boolean enable) {
        monochrome = enable;
    }


    /**
     * @return
     *   the scale the preview shows now, or showed last.
     */

    static double a() {
        return currentScale;
    }


    /**
     * @return
     *   the page number the preview shows now, or showed last.
     */

    static int b() {
        return currentPageNumber;
    }


    /**
     * @return
     *   'true' if the preview shows two pages now, or did last.
     */

    static boolean c() {
        return currentTwoPageDisplay;
    }
}
