package com.pridarel.j2printerworks;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.ImageProducer;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.PrinterJob;
import java.beans.Beans;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

import org.xhtmlrenderer.css.parser.property.AbstractPropertyBuilder;

/**
 *
 * <h1><font color="red">J<sup>2</sup>Printer</font></h1> allows for advanced printing.  It is based on
 * the built-in Java Printing API and has methods to make printing easy.  You'll find methods
 * for setting headers, footers, margins and page numbering, and you'll find
 * convenience methods for page setup, print preview, and print.  Documents can also
 * be written out as HTML pages with JPEG page images.
 *
 */

public class J2Printer extends JComponent {

    private Vector pageables                = new Vector();
    private Vector reservedList             = new Vector();
    private  String printJobName;
    private  int numberOfCopies;
    private  boolean printDialogUsed        = false;
    private  boolean separatePrintThread    = true;
    private  boolean printing               = false;
    private  boolean printDialogResponse    = true;
    private  boolean printPreviewClosed     = true;
    private  Exception exception            = null;
    private  int pageBeingPrinted           = 0;
    private  int nup                        = 0;
    private  double printPreviewScale       = 0.50D;

    /**
     * <code>printPreviewPageSetupDialog</code> is the page setup dialog
     * registered for the print preview.
     *
     */
    private  Dialog printPreviewPageSetupDialog;

    /**
     * <code>printPreviewPageNumber</code> is the page number to be displayed at
     * print preview.
     *
     */
    private  int printPreviewPageNumber = 1;
    private  boolean printPreviewTwoPageDisplay;
    private  boolean printPreviewPageSetupButton;
    private  boolean printPreviewCloseOnPrint = true;
    protected static PrinterJob printerJob;
    protected static PrinterJob backgroundPrinterJob;
    private transient Image iconImage;

    public static boolean reservedFlag;

    /**
     * The static constant <code>UNSET_J = -1</code>.
     *
     */

    public static final int UNSET_J = -1;

    /**
     * The static constant <code>UNSET_L = -1</code>.
     *
     */

    public static final int UNSET_L = -1;

    /**
     * The static constant <code>UNSET_O = -1</code>.
     *
     */

    public static final int UNSET_O = -1;

    /**
     *  Represents the number of points per inch (72).
     *
     */

    public static final int POINTS_PER_INCH = 72;

    /**
     * The static constant <code>OPTION_A = 1</code>.
     *
     */

    public static final int OPTION_A = 1;


    /**
     * The static constant <code>OPTION_B = 0</code>.
     *
     */

    public static final int OPTION_B = 0;


    /**
     * The static constant <code>OPTION_C = 0</code>.
     *
     */

    public static final int OPTION_C = 0;


    /**
     * The static constant <code>OPTION_D = 1</code>.
     *
     */

    public static final int OPTION_D = 1;


    /**
     * The static constant <code>OPTION_E = 2</code>.
     *
     */

    public static final int OPTION_E = 2;


    /**
     * The static constant <code>OPTION_F = 0</code>.
     *
     */

    public static final int OPTION_F = 0;


    /**
     * The static constant <code>OPTION_G = 1</code>.
     *
     */

    public static final int OPTION_G = 1;


    /**
     * The static constant <code>DEFAULT_STYLE = 2</code>, the style used for
     * headers and footers when <code>UNSET_J</code> is passed.
     *
     */

    public static final int DEFAULT_STYLE = 2;


    /**
     * The static constant <code>OPTION_I = 0</code>.
     *
     */

    public static final int OPTION_I = 0;


    /**
     * The static constant <code>OPTION_K = 1</code>.
     *
     */

    public static final int OPTION_K = 1;


    /**
     * The static constant <code>OPTION_M = 1</code>.
     *
     */

    public static final int OPTION_M = 1;


    // Instance var.
    private Component parentFrame = null;

    private PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);



    // Static vars.
    private static String version     = decode(unscramble(scramble("")));
    private static String authorName    = decode(unscramble(scramble("")));
    private static String contactEmail  = decode(unscramble(scramble("")));

    private final static String[] strings = { unscramble(scramble("")),
                                              unscramble(scramble("")), unscramble(scramble("")), unscramble(scramble("")),
                                              unscramble(scramble("")), unscramble(scramble("")), unscramble(scramble("")),
                                              unscramble(scramble("")), unscramble(scramble("")), unscramble(scramble("")),
                                              unscramble(scramble("")), unscramble(scramble("")), unscramble(scramble("")),
                                              unscramble(scramble("")), unscramble(scramble("")), unscramble(scramble("")),
                                              unscramble(scramble("")), unscramble(scramble("")), unscramble(scramble("")),
                                              unscramble(scramble("")), unscramble(scramble("")), unscramble(scramble("")),
                                              unscramble(scramble("")), unscramble(scramble("")), unscramble(scramble("")),
                                              unscramble(scramble("")), unscramble(scramble("")), unscramble(scramble("")),
                                              unscramble(scramble("")), unscramble(scramble("")), unscramble(scramble("")),
                                              unscramble(scramble("")), unscramble(scramble("")), unscramble(scramble("")),
                                              unscramble(scramble("")), unscramble(scramble("")), unscramble(scramble("")),
                                              unscramble(scramble("")), unscramble(scramble("")), unscramble(scramble("")),
                                              unscramble(scramble("")), unscramble(scramble("")), unscramble(scramble("")),
                                              unscramble(scramble("")), unscramble(scramble("")), unscramble(scramble("")),
                                              unscramble(scramble("")), unscramble(scramble("")), unscramble(scramble("")),
                                              unscramble(scramble("")), unscramble(scramble("")), unscramble(scramble("")),
                                              unscramble(scramble("")), unscramble(scramble("")), unscramble(scramble("")),
                                              unscramble(scramble("")), unscramble(scramble("")), unscramble(scramble("")),
                                              unscramble(scramble("")), unscramble(scramble("")), unscramble(scramble("")),
                                              unscramble(scramble("")), unscramble(scramble("")), unscramble(scramble("")),
                                              unscramble(scramble("")), unscramble(scramble("")), unscramble(scramble("")),
                                              unscramble(scramble("")), unscramble(scramble("")), unscramble(scramble("")),
                                              unscramble(scramble("")), unscramble(scramble("")), unscramble(scramble("")),
                                              unscramble(scramble("")), unscramble(scramble("")), unscramble(scramble("")),
                                              unscramble(scramble("")), unscramble(scramble("")), unscramble(scramble("")),
                                              unscramble(scramble("")), unscramble(scramble("")), unscramble(scramble("")),
                                              unscramble(scramble("")), unscramble(scramble("")), unscramble(scramble("")),
                                              unscramble(scramble("")) };


    /**
     * Create a new <code>J2Printer</code> instance
     * and you're ready to roll.  The page format defaults to the
     * printer job's default page.
     *
     */

    public J2Printer() {

        this("", (PrinterJob)null);
    }


    /**
     * Create a new <code>J2Printer</code> instance
     * with the <code>pageable</code> already in tow.
     *
     * @param pageable
     *   the <code>Pageable</code> the user intends to print.
     */

    public J2Printer(Pageable pageable) {

        this("", (PrinterJob)null);
        setPageable(pageable);
    }


    /**
     * Create a new <code>J2Printer</code> instance for a preinstantiated PrinterJob.
     *
     * @param printerJob
     *   the requested <code>PrinterJob</code>.
     */

    public J2Printer(PrinterJob printerJob) {

        this("", printerJob);
    }


    /**
     * Create a new <code>J2Printer</code> instance for a preinstantiated <code>PrinterJob</code>
     * with the <code>pageable</code> already in tow.
     *
     * @param printerJob
     *   The requested <code>PrinterJob</code>.
     *
     * @param pageable
     *   the <code>Pageable</code> the user intends to print.
     */

    public J2Printer(PrinterJob printerJob, Pageable pageable) {

        this("", printerJob);
        setPageable(pageable);
    }


    /**
      * Create a new <code>J2Printer</code> instance
      * with the passed <code>param</code> already in tow.
      *
      * @param param
      *   parameter string passed on to 'setParam(String)'.
      */

    public J2Printer(String param) {

        this(param, (PrinterJob)null);
    }

    /**
      * Create a new <code>J2Printer</code> instance
      * with the passed <code>param (String)</code> already in tow.
      *
      * @param param
      *   parameter string passed on to 'setParam(String)'.
      *
      * @param pageable
      *   the <code>Pageable</code> the user intends to print.
      */

     public J2Printer(String param, Pageable pageable) {

         this(param, printerJob);
         setPageable(pageable);
     }

    /**
     * Create a new <code>J2Printer</code> instance with a param
     * (String) and pointer to a preinstantiated <code>PrinterJob</code>.
      *
     * @param param
     *   parameter string passed on to 'setParam(String)'.
     *
     * @param printerJob
     *   The requested <code>PrinterJob</code>, or 'null' for a new one.
     */

    public J2Printer(String param, PrinterJob printerJob) {

        setPrinterJob(printerJob);   // Can be null.

        // Set default page format from the printer job.

        PrinterJob pj = getPrinterJob();
        PageFormat pageFormat = pj.defaultPage();

        h.a(pageFormat.getWidth(),
                        pageFormat.getHeight());
        h.a(pageFormat.getOrientation());

        setOrientation(pageFormat.getOrientation());
        h.a(pj);

        init(param, new Book());
    }


    /**
     * Create a new <code>J2Printer</code> instance with a param
     * (String), a <code>PrinterJob</code> and a <code>Pageable</code>.
     *
     * @param param
     *   parameter string passed on to 'setParam(String)'.
     *
     * @param printerJob
     *   The requested <code>PrinterJob</code>.
     *
     * @param pageable
     *   the <code>Pageable</code> the user intends to print.
     */

     public J2Printer(String param, PrinterJob printerJob, Pageable pageable) {

         this(param, printerJob);
         setPageable(pageable);
     }


     /**
     * Create a new <code>J2Printer</code> instance without setting up
     * a printer job.
     *
     * @param param
     *   parameter string passed on to 'setParam(String)'.
     *
     */

    J2Printer(String param, boolean legacyOP) {

        init(param, new Book());
        setPageable(new Book());    // Ensures getPageable() is never null.
    }



    /**
     * Common initialization for all constructors.
     *
     * @param param
     * @param pageable
     *
     */

    private void init(String param, Pageable pageable) {

        setParam(param);
        setPageable(pageable);

        setSize(32, 32);
        iconImage = null;

        setNup(1);
        setStartingPageNumber(1);
        setPrintPreviewScale(0.5D);

        setPrintPreviewPageSetupDialog(null);

        setPrintPreviewPageNumber(1);
        setPrintPreviewTwoPageDisplay(false);
        showPrintPreviewPageSetupButton(true);
        setPrintPreviewCloseOnPrint(true);
        setPrintDialogUsed(true);
        setSeparatePrintThread(true);

        setLocale(null);
    }


    /**
     * Sets 'param'.
     *
     * @param param
     */

    public void setParam(String param) {
        h.a(param);
    }


    /**
     * Set printer job.
     *
     * @param printerJob
     *   a <code>PrinterJob</code> instance, or 'null' to create a new one.
     */

    public void setPrinterJob(PrinterJob printerJob) {
        if (printerJob == null) {
            J2Printer.printerJob = PrinterJob.getPrinterJob();
            setNumberOfCopies(1);
            setPrintJobName(decode(strings[42]));

            if(J2Pageable.w != OPTION_C) {
                J2Printer.printerJob = printerJob;
                setNumberOfCopies(printerJob.getCopies());
                setPrintJobName(printerJob.getJobName());
            }
        }
        else {
            J2Printer.printerJob = printerJob;

            setNumberOfCopies(printerJob.getCopies());
            setPrintJobName(printerJob.getJobName());
        }
        fire(decode(strings[41]));
    }


    /**
     * Returns the <code>PrinterJob</code> in use.
     *
     * @return
     *   The static <code>PrinterJob</code> instance.
     */

    public synchronized PrinterJob getPrinterJob() {
        return printerJob;
    }


    /**
     * Merge any number of <code>Pageable</code>(s).
     *
     * @param pageables
     *   a <code>Vector</code> of <code>Pageable</code>(s).
     *
     * @return
     *   a <code>Book</code> with the pages of all <code>Pageable</code>(s)
     *   in order, or an empty <code>Book</code>.
     */

    public Pageable mergePageables(Vector pageables) {

        if (pageables.size() == 0) {
            return new Book();
        }

        Book book = new Book();
        for (int a = 0; a < pageables.size(); a++) {
            Pageable pageable = (Pageable)pageables.elementAt(a);

            int pages = pageable.getNumberOfPages();
            for (int b = 0; b < pages; b++) {
                book.append(pageable.getPrintable(b),
                                pageable.getPageFormat(b));
            }
        }
        return book;
    }


    /**
     * Internal shortcut for 'joinPageables(...)'.
     *
     * @param p1
     *   the first pageable in the 'join'.
     *
     * @param p2
     *   the second pageable in the 'join'.
     *
     * @return
     *   the joined pageable.
     */

    private Pageable joinPageablesInternal(Pageable p1, Pageable p2) {
        return joinPageables(p1, p2);
    }


    /**
     * Joins two <code>Pageable</code>(s): the pages of 'p1' followed
     * by the pages of 'p2'.
     *
     * @param p1
     *   A <code>Pageable</code>.  Returned as is if 'p2' has no pages.
     *
     * @param p2
     *   Another <code>Pageable</code>.  Returned as is if 'p1' has no pages.
     *
     * @return
     *   one of the two (or combined) <code>Pageable</code>(s).
     */

    public Pageable joinPageables(Pageable p1, Pageable p2) {

        if (p1.getNumberOfPages()==0) {
            return p2;
        }

        if (p2.getNumberOfPages()==0) {
            return p1;
        }

        // Append 'first' with 'second'.

        Book book = new Book();
        int pages1 = p1.getNumberOfPages();
        for (int a = 0; a < pages1; a++) {
            book.append(p1.getPrintable(a), p1.getPageFormat(a));
        }

        int pages2 = p2.getNumberOfPages();
        for (int b = 0; b < pages2; b++) {
            book.append(p2.getPrintable(b), p2.getPageFormat(b));
        }
        return book;
    }


    /**
     * Displays the native Page Setup dialog box for the saved page format.
     *
     * @return
     *   populated <code>PageFormat</code> instance by user.
     */

    public PageFormat showPageSetupDialog() {
        return showPageSetupDialog(null);
    }


    /**
     * Displays the native Page Setup dialog box.
     *
     * @param j2Pageable
     *   its <code>PageFormat</code> will be used to initialize the dialog.
     *   If 'j2Pageable' is 'null', this method will use the saved
     *   <code>PageFormat</code> to initialize the native dialog.
     *
     * @return
     *   populated PageFormat instance by user.
     */


    public PageFormat showPageSetupDialog(J2Pageable j2Pageable) {

        setBusyCursor(getParentFrame(), true);

        PageFormat pageFormat = getPageFormatFor(j2Pageable);

        setBusyCursor(getParentFrame(), false);

        return pageFormat;
    }


    /**
     * Executes the Page Setup dialog box.  If 'j2Pageable' is 'null', the saved
     * <code>PageFormat</code> is used to initialize the native dialog and is
     * replaced by the dialog's result.
     *
     * @param j2Pageable
     *   may be 'null'; otherwise its <code>PageFormat</code> is used and updated.
     *
     * @return
     *   The new <code>PageFormat</code> object.
     */


    PageFormat getPageFormatFor(J2Pageable j2Pageable) {

        PrinterJob printerJob = getPrinterJob();
        h.a(printerJob);

        PageFormat initialPageFormat = (j2Pageable == null)?
                                   h.F.h():
                                   j2Pageable.getPageFormat();

        PageFormat pageFormat = printerJob.pageDialog(initialPageFormat);

        if(j2Pageable == null) {

            // Force update.

            h.F.a(pageFormat);

            if(J2Pageable.w != OPTION_C) {

                j2Pageable.setPageFormat(pageFormat);
            }
        }
        else {
            j2Pageable.setPageFormat(pageFormat);
        }


        h.a(printerJob);

        return pageFormat;
    }


    /**
     * Prints pages from the passed in <code>Pageable</code>.  If 'printDialogUsed'
     * is set, the print dialog is shown first.  By default, the printing process
     * is threaded.  If an exception occurs at print time, its value may be
     * retrieved with 'getException()'.
     *
     * @param pageable
     *   The new pageable (if any).
     */

    public void print(Pageable pageable) {
        setPageable(pageable);
        print();
    }


    /**
     * As above, prints pages from the J2Printer's resident <code>Pageable</code>.
     * If 'printDialogUsed' is set, the print dialog is shown first.  If an
     * exception occurs at print time, its value may be retrieved with 'getException()'.
     */

    public void print() {

        setBusyCursor(getParentFrame(), true);
        setPrinting(true);
        h.s();


        if(isSeparatePrintThread()) {

            doPrintThreaded();
            if(J2Pageable.w != OPTION_B) {
                doPrint();
            }
        }
        else {
            doPrint();
        }
        setBusyCursor(getParentFrame(), false);

    }


    /**
     * Cancels printing on both the foreground and the background printer job.
     */

    public void cancelPrinting() {
        if(printerJob != null) {
            printerJob.cancel();
        }
        if(backgroundPrinterJob != null) {
            backgroundPrinterJob.cancel();
        }
    }



    /**
     * Prints without a separate thread.  It takes control of the
     * user interface until printing is done.
     */

    void doPrint() {

        // Move this component to the bottom-right screen corner while printing.

        Point point = getLocation();
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        setLocation(dim.width - 1, dim.height - 1);

        PrinterJob tempPrinterJob = getPrinterJob();

        Pageable currentPageable = getPageable();
        w pageablePrinter = new w(this, currentPageable);

        tempPrinterJob.setPageable(pageablePrinter);
        tempPrinterJob.setJobName(getPrintJobName());
        tempPrinterJob.setCopies(getNumberOfCopies());

        // Show the dialog and print, in place, as the print thread does.

        new bb(this, tempPrinterJob, pageablePrinter).run();

        // Restore the original location.

        setLocation(point);
        repaint();
    }


    /**
     * Prints with a separate thread.
     */

    void doPrintThreaded() {

        // Move this component to the bottom-right screen corner while starting the print thread.

        Point point = getLocation();
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        setLocation(dim.width - 1, dim.height - 1);

        // Create a separate PrinterJob for the background thread.

        backgroundPrinterJob = PrinterJob.getPrinterJob();

        Pageable currentPageable = getPageable();
        w pageablePrinter = new w(this, currentPageable);

        backgroundPrinterJob.setPageable(pageablePrinter);
        backgroundPrinterJob.setJobName(getPrintJobName());
        backgroundPrinterJob.setCopies(getNumberOfCopies());


        try {
            new bb(this, backgroundPrinterJob, pageablePrinter).start();
        } catch (Exception e) {
            System.err.println(decode(strings[53]) + e);
            e.printStackTrace();
        }

        // Restore the original location.

        setLocation(point);
        repaint();
    }

   /**
     * Pops up a print preview screen for the passed <code>Pageable</code>.
     *
     * @param parent
     *   the component whose <code>Frame</code> is used as parent of the preview.
     *
     * @param pageable
     *   the user's <code>Pageable</code>.
     */


    public void showPrintPreviewDialog(Container parent, Pageable pageable) {
        setPageable(pageable);
        showPrintPreviewDialog(parent);
    }

     /**
     * Pops up a print preview screen for the resident <code>Pageable</code>.
     *
     * @param parent
     *   a <code>Frame</code>, or a component inside one, used as parent of
     *   the preview.  If no <code>Frame</code> is found, a new
     *   <code>JFrame</code> is used.
     */

    public void showPrintPreviewDialog(Component parent) {
        setBusyCursor(parent, true);
        showPrintPreview(parent, getPageable());
        setBusyCursor(parent, false);
    }


    /**
     * Pops up a print preview screen with the parent frame as parent.
     *
     */

    public void showPrintPreviewDialog() {

        showPrintPreviewDialog(getParentFrame());
    }


    /**
     * Pops up a print preview screen for the passed pageable, which replaces the
     * resident <code>Pageable</code>.
     *
     * @param pageable
     *   the <code>Pageable</code> to preview.
     */

    public void showPrintPreviewDialog(Pageable pageable) {
        setPageable(pageable);
        showPrintPreviewDialog();
    }


    /**
     * Opens the print preview dialog 'bg' and waits until it is done.
     *
     * @param parent
     *   The parent <code>Component</code>.
     *
     * @param pageable
     *   The <code>Pageable</code> to be used.
     */


    private void showPrintPreview(Component parent, Pageable pageable) {

        setPrintPreviewClosed(false);        // Resets to 'true' when 'bg' is disposed;

        Frame frame = (parent instanceof Frame)? (Frame)parent
                  : (Frame)SwingUtilities.getAncestorOfClass((frameClass==null)? (frameClass = classForName(decode(strings[67]))): frameClass, parent);
        JFrame newFrame = null;
        if (frame == null) {
            frame = newFrame = new JFrame();
        }

        // Open the print preview panel.

        bg pp = new bg(frame, true, this, pageable);
        pp.setVisible(true);
        pp.x();
        pp.dispose();
        if (newFrame != null) {
            newFrame.dispose();
        }

        setPrintPreviewClosed(true);
    }


    /**
     * 'Shows' the Page Setup button for print previews.
     *
     * @param bShowIt
     *  'true' to show the Page Setup button, 'false' to hide it.
     */

    public void showPrintPreviewPageSetupButton(boolean bShowIt) {
        printPreviewPageSetupButton = bShowIt;
    }


    /**
     * @return
     *   whether or not the Page Setup button will be seen.
     */

    boolean isPrintPreviewPageSetupButton() {
        return printPreviewPageSetupButton;
    }


    /**
     * Overrides a string shown in the print preview screen.
     *
     * @param originalString
     *   the string to replace.
     *
     * @param replacementString
     *   the replacement string.
     */

    public void setPrintPreviewString(String originalString, String replacementString) {
        bg.a(this, originalString, replacementString);
    }


    /**
     * Sets the busy cursor for the passed <code>Component</code>.
     *
     * @param component
     *   Component for which cursor needs to be changed.
     *
     * @param busy
     *   'true' to display the busy cursor, 'false' for the default cursor.
     */


    public static void setBusyCursor(Component component, boolean busy) {

        if(component == null) {
            return;
        }

        if((component instanceof RootPaneContainer) == false) {
            return;
        }

        Component glassPane = ((RootPaneContainer)component).getGlassPane();
 	    Cursor cursor = (busy)? Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR):
                                Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);

        component.setCursor(cursor);
        glassPane.setCursor(cursor);
        glassPane.setVisible(busy);
    }


    /**
     * Sets the <code>parentFrame</code> for this class instance.
     *
     * @param parent
     *  a <code>Component</code> object representing the calling <code>Frame</code>.
     */

    public void setParentFrame(Component parent) {
        parentFrame = parent;
    }


    /**
     * Returns the parent <code>Frame</code>.
     *
     * @return parent
     *  the current <code>Component</code> parent base.
     */

    public Component getParentFrame() {
        return parentFrame;
    }


    /**
     * Gets a page image at scale 1.0.
     *
     * @param pageNumber
     *   the page number for which the image will be acquired.
     *
     * @return
     *   a <code>BufferedImage</code> object containing the requested
     *   page image.
     */

    public BufferedImage getPageImage(int pageNumber) {

        return getPageImage(pageNumber, 1D, true, false);
    }


    /**
     * Gets a page image of the resident <code>Pageable</code>, at the desired scale.
     *
     * @param pageNumber
     *   the page number for which the image will be acquired.
     *
     * @param imageScale
     *   the scale for the <code>BufferedImage</code> to be returned
     *
     * @param printHeaders
     *   option flag passed on to the page renderer.
     *
     * @param useTrace
     *   option flag passed on to the page renderer.
     *
     * @return
     *   a <code>BufferedImage</code> containing the requested page
     *   image at the requested scale.
     */


    public BufferedImage getPageImage(int pageNumber, double imageScale, boolean printHeaders, boolean useTrace) {

        return getPageImage(getPageable(), pageNumber, imageScale, printHeaders, useTrace);
    }



    /**
     * Gets a page image of the passed <code>Pageable</code>, at the desired scale.
     *
     * @param p
     *   the user's pageable.
     *
     * @param pageNumber
     *   the page number for which the image will be acquired.
     *
     * @param imageScale
     *   the scale for the <code>BufferedImage</code> to be returned
     *
     * @param printHeaders
     *   option flag passed on to the page renderer.
     *
     * @param useTrace
     *   option flag passed on to the page renderer.
     *
     * @return
     *   a <code>BufferedImage</code> containing the requested page
     *   image at the requested scale.
     */

    public BufferedImage getPageImage(Pageable p, int pageNumber, double imageScale, boolean printHeaders, boolean useTrace) {
        return bg.a(this, p, pageNumber, imageScale, printHeaders, useTrace);
    }


    /**
     * Sets the number of page image buffers to retain at any one
     * time to alleviate redraws.
     *
     * @param pageImageBuffers
     *   the number of page image <code>BufferedImage</code>(s) to keep.
     */

    public void setNumberOfPageImageBuffers(int pageImageBuffers) {
        bg.a(pageImageBuffers);
    }


    /**
     * Sets whether page images are rendered in monochrome.
     *
     * @param enable
     *  'true' to enable, 'false' to disable.
     */

    public void setPageImagesMonochrome(boolean enable) {
        bg.a(enable);
    }


    /**
     * Saves a <code>BufferedImage</code> as a JPEG file, for example an image
     * from 'getPageImage(...)'.
     *
     * Overwrites if the requested file already exists.  If the file can't be
     * written, the error may be retrieved with 'getException()'.
     *
     * @param bufferedImage
     *   a <code>BufferedImage</code> object with the graphic rendering of the
     *   page image.
     *
     * @param jpegFileName
     *   the JPEG file name to write.
     */

    public void saveImageToJPEG(BufferedImage bufferedImage, String jpegFileName) {

        try (FileOutputStream out = new FileOutputStream(jpegFileName)) {
            JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(out);
            encoder.encode(bufferedImage);
        }
        catch (IOException io) {
            io.printStackTrace();
            setException(io);
        }
    }


   /**
     * Prints document to a series of HTML files: a main page, a contents page
     * and one HTML page with a JPEG image per printed page.  If a file can't be
     * written, the error may be retrieved with 'getException()'.
     *
     * @param dirName
     *   directory to save the HTML files to.
     *
     * @param fileName
     *   HTML file name to save the results to
     *
     * @param scale
     *   user-requested scale for the page images.
     */

    public void printToHTML(String dirName, String fileName, double scale) {

        setBusyCursor(parentFrame, true);

        BufferedWriter bw = null;


        try {
            if ((dirName == null) || dirName.equals("")) {
                dirName = "";
            }
            if ((fileName == null) || fileName.equals("")) {
                fileName = decode(strings[24]);
            }
            else if (fileName.toLowerCase().endsWith(decode(strings[7]))==false) {
                fileName = fileName + decode(strings[7]);
            }

            Pageable p = getPageable();

            int pages = p.getNumberOfPages();

            if (pages == 0) {
                setBusyCursor(parentFrame, false);

                return;
            }

            String frameName = fileName.substring(0, fileName.length()-5);

            // An empty directory name stands for the current directory.

            String pathName = dirName;
            if (pathName.length() > 0 && pathName.endsWith(File.separator)==false) {
                pathName += File.separator;
            }


            // Make frontPage.

            fileName = pathName + fileName;
            bw = new BufferedWriter(new FileWriter(fileName, false));

            writeLine(bw, decode(strings[23]));
            writeLine(bw, decode(strings[12]));
            writeLine(bw, decode(strings[13]) + frameName + decode(strings[10]));
            writeLine(bw, decode(strings[13]) + frameName + decode(strings[8]));
            writeLine(bw, decode(strings[18]));

            bw.flush();
            bw.close();


            // Make contentsPage.

            fileName = pathName + frameName + decode(strings[21]);
            bw = new BufferedWriter(new FileWriter(fileName, false));

            writeLine(bw, decode(strings[5]));
            writeLine(bw, decode(strings[11]));
            for (int a = 1; a <= pages; a++) {
                writeLine(bw, decode(strings[3]));
                writeLine(bw, decode(strings[22]) + frameName + decode(strings[25]) + a + decode(strings[17]));
                writeLine(bw, decode(strings[19]) + a + decode(strings[20]));
                writeLine(bw, decode(strings[4]));
            }
            writeLine(bw, decode(strings[14]));

            bw.flush();
            bw.close();


            // Make one page per printed page.

            for (int b = 1; b <= pages;b++) {

                fileName = pathName + frameName + decode(strings[25]) + b + decode(strings[7]);
                bw = new BufferedWriter(new FileWriter(fileName, false));
                writeLine(bw, decode(strings[2]) + b);
                writeLine(bw, decode(strings[16]));

                // Link to the next page, wrapping to the first after the last.

                int next = b + 1;
                if (next > pages) {
                    next = 1;
                }

                writeLine(bw, decode(strings[22]) + frameName + decode(strings[25]) + next + decode(strings[15]));
                writeLine(bw, decode(strings[1]) + frameName + decode(strings[25]) + b + decode(strings[9]));
                writeLine(bw, decode(strings[0]));
                bw.flush();
                bw.close();

                // Save the page image as JPEG.
                BufferedImage bi = getPageImage(p, b, scale, true, true);

                String imageFile = pathName + frameName + decode(strings[25]) + b + decode(strings[6]);
                saveImageToJPEG(bi, imageFile);
            }
        }
        catch (IOException ox) {
            ox.printStackTrace();
            setException(ox);

            // Release the file that was being written.

            try {
                if (bw != null) {
                    bw.close();
                }
            }
            catch (IOException io) {
            }
        }

        setBusyCursor(parentFrame, false);
    }


    // Write a line to the HTML writer.

    private void writeLine(BufferedWriter bw, String buffer) throws IOException {

        bw.write(buffer);
        bw.newLine();
    }


   /**
     * Loads the icon image for this class.
     *
     * @param resourceName
     *   resource name, path to image.
     *
     * @return
     *   the icon image, or 'null' if it could not be loaded.
     */

    private Image loadImage(String resourceName) {
        try {
            ImageProducer producer = (ImageProducer)getClass().
            getResource(resourceName).getContent();
            return createImage(producer);
        }
        catch (Exception exception) {
            return null;
        }
    }


    public synchronized void paint(Graphics g) {

       // The icon is only drawn at design time.

       if (iconImage == null) {
           iconImage = loadImage(decode(strings[35]));
       }

       if ((iconImage != null) && Beans.isDesignTime()) {
           g.drawImage(iconImage, 0, 0, this);
       }
   }



   public Dimension getPreferredSize() {

      return new Dimension(32, 32);
   }



   public Dimension getMinimumSize() {

      return getPreferredSize();
   }



   public Dimension getMaximumSize() {

      return getPreferredSize();
   }


    /**
     * Prints a prompt and waits for input on the console.
     *
     */

    private static void waitForEnter() {

        System.out.println(decode(strings[34]));
        try {
            System.in.read();
        } catch (Exception e){}
    }


    /**
     * Deep clones an object by serializing it to a byte array and
     * reading it back.  The object must be serializable.  Since
     * this method returns an Object, you have to cast it to the
     * appropriate type.
     *
     * @param obj
     *   a <code>Object</code> to be deep-cloned.
     *
     * @return
     *   the result of the clone (always a <code>Object</code>).
     */


    public static Object clone(Object obj) {
        try {

            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(obj);

            oos.flush();
            byte[] tmp = baos.toByteArray();
            oos.close();

            // Wrap the byte array in a byte array input stream.

            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(tmp));

            Object newObj = ois.readObject();
            ois.close();

            return newObj;
        } catch (Exception e) {
            throw new CloneException(e.toString() + decode(strings[70])
                    + obj.toString() + decode(strings[69])
                    + decode(strings[71]));
        }
    }


   /**
     * Sets the <code>PageFormat</code>.
     *
     * @param pageFormat
     *   the <code>PageFormat</code> to be used.
     */

    public void setPageFormat(PageFormat pageFormat) {
        h.F.a(pageFormat);
    }


    /**
     * Gets the <code>PageFormat</code>.
     *
     * @return
     *   the current <code>PageFormat</code>.
     */

    public PageFormat getPageFormat() {
        return h.F.h();
    }


    /**
     * Makes a <code>JPanel</code> sized to the body of a page.
     *
     * @return
     *   a <code>JPanel</code> object sized for the designated page.
     *
     * @param pageNumber
     *   designated page number
     */


    public JPanel makePagePanel(int pageNumber) {

        JPanel panel = new JPanel();
        int width = (int)h.F.j();


        int height = (int)h.F.c(pageNumber);

        Dimension dim = new Dimension(width, height);

        panel.setSize(dim);
        panel.setPreferredSize(dim);

        return panel;
    }


   /**
     * Gets body width for the current page.
     *
     * @return
     *   this page's maximum body width.
     */

    public double getBodyWidth() {
        return h.F.j();
    }


   /**
     * Gets body height for designated page.
     *
     * @param pageNumber
     *   the designated page number.
     *
     * @return
     *   this page's maximum body height.
     */

    public double getBodyHeight(int pageNumber) {
        return h.F.c(pageNumber);
    }


    /**
     * Sets a new <code>Pageable</code> for the J2Printer instance.
     *
     * @param pageable
     *   the <code>Pageable</code> to be used.
     */

    public void setPageable(Pageable pageable) {
        clearPageable();
        addPageable(pageable);
    }


    /**
     * Clears all added pageables.
     *
     */

    public void clearPageable() {
        pageables = new Vector();
    }


   /**
     * Adds a pageable to the printer for printing.  Any number of pageables
     * may be printed in one job.
     *
     * @param pageable
     *   a new <code>Pageable</code> to add after the existing <code>Pageable</code>(s).
     */

    public void addPageable(Pageable pageable) {
        pageables.addElement(pageable);
        fire(decode(strings[40]));
    }


    /**
     * Return the J2Printer instance's current <code>Pageable</code>.
     *
     * @return
     *   the <code>Pageable</code> to be used for this print job.
     */

    public synchronized Pageable  getPageable()  {

        Pageable p = getMergedPageable();

        if (h.a() == false) {

            // Append the extra pages supplied by 'y'.

            p = joinPageablesInternal(p, new y());
        }
        return p;
    }


    /**
     * Return the merged <code>Pageable</code>, laid out N-up if requested.
     *
     * @return
     *   the aggregated <code>Pageable</code> to be used for this print job.
     */

    synchronized Pageable  getMergedPageable()  {

        Pageable pageable = mergePageables(pageables);

        // Lay out several pages per sheet.

        if (nup > 1) {
            pageable = new f(pageable, nup);
        }
        return pageable;
    }



   /**
     * Sets the <code>printJobName</code>.
     *
     * @param printJobName
     *   the new print job name.
     */

    public void setPrintJobName(String printJobName) {

        this.printJobName = printJobName;
        fire(decode(strings[49]));
    }


    /**
     * Gets the <code>printJobName</code>.
     *
     * @return
     *   the current print job name.
     */

    public synchronized String  getPrintJobName() {
        return printJobName;
    }


    /**
     * Sets <code>numberOfCopies</code>.  Nothing is printed unless it is 1 or greater.
     *
     * @param numberOfCopies
     *   new number of copies.
     */

    public void setNumberOfCopies(int numberOfCopies) {
        this.numberOfCopies = numberOfCopies;
        fire(decode(strings[46]));
    }


    /**
     * Gets the <code>numberOfCopies</code>.
     *
     * @return
     *   the number of copies to print.
     */

    public synchronized int  getNumberOfCopies() {
        return numberOfCopies;
    }


   /**
     * Sets whether the print dialog is shown before printing.
     *
     * @param printDialogUsed
     *   'true' to show the print dialog.
     */

    public void setPrintDialogUsed(boolean printDialogUsed) {

        this.printDialogUsed = printDialogUsed;
        fire(decode(strings[75]));
    }


    /**
     * Retrieves whether <code>printDialogUsed</code> is enabled.
     *
     * @return
     *  'true' if the print dialog is enabled, 'false' otherwise.
     */

    public synchronized boolean isPrintDialogUsed() {
        return printDialogUsed;
    }


    /**
     * Sets whether printing takes place in a separate thread.
     *
     * @param separatePrintThread
     *   'true' if we wish to use a separate thread during printing operations.
     */

    public void setSeparatePrintThread(boolean separatePrintThread) {
        this.separatePrintThread = separatePrintThread;
        fire(decode(strings[36]));
    }


    /**
     * Gets whether printing takes place in a separate thread.
     *
     * @return
     *  'true' if printing takes place in a separate print thread,
     *  'false' otherwise.
     */

   public synchronized boolean isSeparatePrintThread() {
        return separatePrintThread;
    }


   /**
     * Sets whether or not we are now <code>printing</code>, whether using a background thread or not.
     *
     * @param printing
     *   'true' while printing, 'false' otherwise.
     */

    void setPrinting(boolean printing) {

        this.printing = printing;
        fire(decode(strings[82]));
        Thread.yield();
    }


   /**
     * Gets whether or not we are now <code>printing</code>, whether using a background thread or not.
     *
     * @return
     *  'true' while printing, 'false' otherwise.
     */

    public synchronized boolean isPrinting() {
        return printing;
    }


   /**
     * Sets the page now being printed (with or without a thread).
     *
     * @param pageBeingPrinted
     *   the page being printed, 0 when not printing.
     */

    void setPageBeingPrinted(int  pageBeingPrinted) {
        this.pageBeingPrinted = pageBeingPrinted;
        fire(decode(strings[48]));
        Thread.yield();
    }


    /**
     * Gets the page now being printed (with or without a thread).
     *
     * @return
     *   the page being printed.
     */

    public synchronized int  getPageBeingPrinted() {
        return pageBeingPrinted;
    }


    /**
     * Sets the <code>printDialogResponse</code> flag, the user's answer
     * to the print dialog.
     *
     * @param printDialogResponse
     *   'true' if the user responded positively to the print dialog;
     *   'false' if the user responded negatively.
     */

    void setPrintDialogResponse(boolean printDialogResponse) {
        this.printDialogResponse = printDialogResponse;
        fire(decode(strings[80]));
        Thread.yield();
    }


    /**
     * Gets the <code>printDialogResponse</code> flag.
     *
     * @return printDialogResponse
     *   'true' if the user responded positively to the print dialog;
     *   'false' if the user responded negatively.
     */

    public synchronized boolean isPrintDialogResponse() {
        return printDialogResponse;
    }

    /**
     * Sets the <code>printPreviewClosed</code> flag.
     *
     * @param printPreviewClosed
     *   'true' if the print preview is closed; 'false' while it is open.
     */

    void setPrintPreviewClosed(boolean printPreviewClosed) {

        this.printPreviewClosed = printPreviewClosed;
        fire(decode(strings[39]));
        Thread.yield();
    }


    /**
     * Gets the <code>printPreviewClosed</code> flag.
     *
     * @return printPreviewClosed
     *   'true' if the print preview is closed; 'false' while it is open.
     */

    public synchronized boolean isPrintPreviewClosed() {
        return printPreviewClosed;
    }



    /**
     * Sets the <code>exception</code> raised while printing or saving.
     *
     * @param e
     *   the exception.
     */

    void setException(Exception e) {

        this.exception = e;
        fire(decode(strings[37]));
        Thread.yield();
    }

    /**
     * Gets the <code>exception</code> raised while printing or saving.
     *
     * @return
     *   the exception, or 'null'.
     */

    public synchronized Exception getException() {
        return exception;
    }


    /**
     * Sets the scale for Print Preview.
     *
     * @param userRequestedScale
     *   preview scale used to size the print preview screen.
     */

    public void setPrintPreviewScale(double userRequestedScale) {

        printPreviewScale = userRequestedScale;
        fire(decode(strings[47]));
    }

    /**
     * Gets scale for print preview.
     *
     * @return
     *   preview scale used to size the print preview screen.
     */

    public synchronized double getPrintPreviewScale() {
        return printPreviewScale;
    }




    /**
     * Gets the scale currently used by the print preview screen.
     *
     * @return
     *   current preview scale.
     */

    public synchronized double  getCurrentPrintPreviewScale() {

        return bg.a();
    }


    /**
     * Sets page number for print preview.
     *
     * @param pageNumber
     *   the page number to be shown first.
     */

    public void setPrintPreviewPageNumber(int pageNumber) {

        printPreviewPageNumber = pageNumber;
        fire(decode(strings[81]));
    }

    /**
     * Gets page number for print preview.
     *
     * @return
     *   the page number to be shown first.
     */

    public synchronized int getPrintPreviewPageNumber() {
        return printPreviewPageNumber;
    }

    /**
     * Gets page number currently shown by the print preview screen.
     *
     * @return current preview screen page number.
     */

    public synchronized int getCurrentPrintPreviewPageNumber() {

        return bg.b();
    }


    /**
     * Sets two-page display of page previews for print preview.
     *
     * @param twoPageDisplay
     *   the display mode is set to 'single page' unless twoPageDisplay == 'true'.
     */

    public void setPrintPreviewTwoPageDisplay(boolean twoPageDisplay) {
        printPreviewTwoPageDisplay = twoPageDisplay;
        fire(decode(strings[27]));
    }


    /**
     * Gets whether display for page previews for print preview is one or two pages.
     *
     * @return
     *   'true' if a two-page display; 'false' if a single-page display.
     */

    public synchronized boolean isPrintPreviewTwoPageDisplay() {
        return printPreviewTwoPageDisplay;
    }



    /**
     * Gets display for page previews for print preview.
     *
     * @return
     *   whether the current preview screen shows two pages.
     */


    public synchronized boolean isCurrentPrintPreviewTwoPageDisplay() {

        return bg.c();
    }


    /**
     * Sets the Page Setup <code>Dialog</code> used by the print preview.
     *
     * @param dialog
     * an instance of the Page Setup Dialog in question, or 'null'.
     */


    public void setPrintPreviewPageSetupDialog(Dialog dialog) {
        printPreviewPageSetupDialog = dialog;
        fire(decode(strings[79]));
    }


    /**
     * Gets the Page Setup <code>Dialog</code> used by the print preview.
     *
     * @return dialog
     *   an instance of the Page Setup <code>Dialog</code> in question.
     */

    public synchronized Dialog getPrintPreviewPageSetupDialog() {
        return printPreviewPageSetupDialog;
    }


    /**
     * Determines whether or not the print preview should be closed
     * automatically when the Print button is pressed.
     *
     * @param bCloseOnPrint
     *   'true' to close the print preview when printing, or 'false' to leave
     *   it open.
     */


    public void setPrintPreviewCloseOnPrint(boolean bCloseOnPrint) {
        printPreviewCloseOnPrint = bCloseOnPrint;
        fire(decode(strings[38]));
    }


    /**
     * Recalls whether the print preview closes when its print button is pressed.
     *
     * @return
     *  'true' if the print preview closes when its print button is pressed;
     *  'false' if it stays open.
     */

    public synchronized boolean isPrintPreviewCloseOnPrint() {
        return printPreviewCloseOnPrint;
    }



    /**
     * Sets <code>startingPageNumber</code> for page numbering (for this job).
     *
     * @param startingPageNumber
     *   the page number given to the first page.
     */

    public void setStartingPageNumber(int startingPageNumber) {
        h.e(startingPageNumber);
        fire(decode(strings[52]));
    }


    /**
     * Gets <code>startingPageNumber</code> for page numbering (for this job).
     *
     * @return
     *   the page number given to the first page.
     */


    public synchronized int getStartingPageNumber() {
        return h.r();
    }


    /**
     * Selects 'N' pages to lay out on each sheet of paper.  Values above 1
     * scale the pages down to fit.
     *
     * @param nup
     *   number of pages per sheet.
     */

     public void setNup(int nup) {
        this.nup = nup;
        fire(decode(strings[66]));
    }


   /**
     * Returns the number of pages laid out on each sheet of paper.
     *
     * @return
     *   number of pages per sheet.
     */

    public synchronized int getNup() {
        return nup;
    }


   /**
     * Sets header and footer font for odd and even pages.
     *
     * @param font
     *   the header and footer font.
     */

    public void setHeaderFooterFont(Font font) {

        setHeaderFont(1, font);
        setHeaderFont(0, font);
        setFooterFont(1, font);
        setFooterFont(0, font);
        fire(decode(strings[43]));
    }


    /**
     * Gets header and footer font (the header font of odd pages).
     *
     * @return
     *   the header and footer font.
     */


     public synchronized Font getHeaderFooterFont() {
           return getHeaderFont(1);
    }


    /**
     * Sets header font for both odd and even pages.
     *
     * @param font
     *   font to set for headers.
     */

    public void setHeaderFont(Font font) {

        setHeaderFont(1, font);
        setHeaderFont(0, font);
    }


    /**
     * Gets header font for odd pages.
     *
     * @return
     *   the header font for odd pages.
     */


     public synchronized Font getHeaderFont() {
           return getHeaderFont(1);
    }




    /**
     * Sets header font.
     *
     * @param whichPage
     *   specifies which header font to affect.
     *
     * @param font
     *   font to set for headers.
     */

    public void setHeaderFont(int whichPage, Font font) {

        h.F.a(whichPage, font);
        fire(decode(strings[78]));
    }


    /**
     * Gets header font.
     *
     * @param whichPage
     *   specifies which header font to retrieve.
     *
     * @return
     *   the header font.
     */

    public synchronized Font getHeaderFont(int whichPage) {
        return h.F.x(whichPage);
    }


    /**
     * Sets footer font for both odd and even pages.
     *
     * @param font
     *   the footer font.
     */


    public void setFooterFont(Font font) {

        setFooterFont(1, font);
        setFooterFont(0, font);
    }


    /**
     * Gets footer font for odd pages.
     *
     * @return
     *   the footer font for odd pages.
     */


     public synchronized Font getFooterFont() {
           return getFooterFont(1);
    }




    /**
     * Sets footer font.
     *
     * @param whichPage
     *   specifies which footer to affect.
     *
     * @param font
     *   the footer font.
     */


    public void setFooterFont(int whichPage, Font font) {

        h.F.b(whichPage, font);
        fire(decode(strings[76]));
    }


    /**
     * Gets footer font.
     *
     * @param whichPage
     *   specifies which footer to retrieve.
     *
     * @return
     *   the footer font.
     */

    public synchronized Font getFooterFont(int whichPage) {
        return h.F.y(whichPage);
    }

    /**
     * Sets left footer for both odd and even pages.
     *
     * @param nextFooterLeft
     *   the footer to post on the bottom left of the page.
     *
     */

    public void setLeftFooter(Object nextFooterLeft) {

        setLeftFooter(1, nextFooterLeft);
        setLeftFooter(0, nextFooterLeft);
    }


   /**
     * Gets left footer for odd pages.
     *
     * @return
     *   the footer posted on the bottom left of odd pages.
     */

     public synchronized Object getLeftFooter() {
           return getLeftFooter(1);
    }


    /**
     * Sets left footer.
     *
     *
     * @param whichPage
     *   specifies which footer to affect.
     *
     * @param nextFooterLeft
     *   the footer to post on the bottom left of the page.
     */

    public void setLeftFooter(int whichPage, Object nextFooterLeft) {

        h.F.a(whichPage, (nextFooterLeft==null)? decode(strings[84]): nextFooterLeft);
        fire(decode(strings[85]));
    }


    /**
     * Gets left footer.
     *
     * @param whichPage
     *   specifies which footer to retrieve.
     *
     * @return
     *   the footer posted on the bottom left of the page.
     */


    public synchronized Object getLeftFooter(int whichPage) {
        return h.F.z(whichPage);
    }


   /**
     * Sets center footer for both odd and even pages.
     *
     * @param nextFooterCenter
     *   the footer to post on the bottom center of the page.
     */

    public void setCenterFooter(Object nextFooterCenter) {

        setCenterFooter(1, nextFooterCenter);
        setCenterFooter(0, nextFooterCenter);
    }


    /**
     * Gets center footer for odd pages.
     *
     * @return
     *   the footer posted on the bottom center of odd pages.
     */


     public synchronized Object getCenterFooter() {
           return getCenterFooter(1);
    }



    /**
     * Sets center footer.
     *
     * @param whichPage
     *   specifies which footer to affect.
     *
     * @param nextFooterCenter
     *   the footer to post on the bottom center of the page.
     */


    public void setCenterFooter(int whichPage, Object nextFooterCenter) {

        h.F.b(whichPage, (nextFooterCenter==null)? decode(strings[45]): nextFooterCenter);
        fire(decode(strings[44]));
    }


    /**
     * Gets center footer.
     *
     * @param whichPage
     *   specifies which footer to retrieve.
     *
     * @return
     *   the footer posted on the bottom center of the page.
     */


    public synchronized Object getCenterFooter(int whichPage) {
        return h.F.A(whichPage);
    }


    /**
     * Sets right footer for both odd and even pages.
     *
     * @param nextFooterRight
     *   the footer to post on the bottom right of the page.
    */


    public void setRightFooter(Object nextFooterRight) {

        setRightFooter(1, nextFooterRight);
        setRightFooter(0 , nextFooterRight);
    }


    /**
     * Gets right footer for odd pages.
     *
     * @return
     *   the footer posted on the bottom right of odd pages.
     */


     public synchronized Object getRightFooter() {
           return getRightFooter(1);
    }


    /**
     * Sets right footer.
     *
     * @param whichPage
     *   specifies which footer to affect.
     *
     * @param nextFooterRight
     *   the footer to post on the bottom right of the page.
     */


    public void setRightFooter(int whichPage, Object nextFooterRight) {

        h.F.c(whichPage, (nextFooterRight==null)? decode(strings[73]): nextFooterRight);
        fire(decode(strings[72]));
    }


    /**
     * Gets right footer.
     *
     * @param whichPage
     *   specifies which footer to retrieve.
     *
     * @return
     *   the footer posted on the bottom right of the page.
     */


    public synchronized Object getRightFooter(int whichPage) {
        return h.F.B(whichPage);
    }


   /**
     * Sets left header for odd and even pages.
     *
     * @param nextHeaderLeft
     *   the header to post on the top left of the page.
     */


    public void setLeftHeader(Object nextHeaderLeft) {

        setLeftHeader(1, nextHeaderLeft);
        setLeftHeader(0, nextHeaderLeft);
    }


    /**
     * Gets left header for odd pages.
     *
     * @return
     *   the header posted on the top left of odd pages.
     */

     public synchronized Object getLeftHeader() {
           return getLeftHeader(1);
    }


    /**
     * Sets left header.
     *
     * @param whichPage
     *   specifies which header to affect.
     *
     * @param nextHeaderLeft
     *   the header to post on the top left of the page.
     */


    public void setLeftHeader(int whichPage, Object nextHeaderLeft) {

        h.F.d(whichPage, (nextHeaderLeft==null)? decode(strings[55]): nextHeaderLeft);
        fire(decode(strings[56]));
    }


    /**
     * Gets left header.
     *
     * @param whichPage
     *   specifies which header to retrieve.
     *
     * @return
     *   the header posted on the top left of the page.
     */


    public synchronized Object getLeftHeader(int whichPage) {
        return h.F.C(whichPage);
    }


   /**
     * Sets center header for odd and even pages.
     *
     * @param nextHeaderCenter
     *   the header to post on the top center of the page.
     */


    public void setCenterHeader(Object nextHeaderCenter) {

        setCenterHeader(1, nextHeaderCenter);
        setCenterHeader(0, nextHeaderCenter);
    }


    /**
     * Gets center header for odd pages.
     *
     * @return
     *   the header posted on the top center of odd pages.
     */


     public synchronized Object getCenterHeader() {
           return getCenterHeader(1);
    }


    /**
     * Sets center header.
     *
     * @param whichPage
     *   specifies which header to affect.
     *
     * @param nextHeaderCenter
     *   the header to post on the top center of the page.
     */


    public void setCenterHeader(int whichPage, Object nextHeaderCenter) {

        h.F.e(whichPage, (nextHeaderCenter==null)?"": nextHeaderCenter);
        fire(decode(strings[74]));
    }


    /**
     * Gets center header.
     *
     * @param whichPage
     *   specifies which header to retrieve.
     *
     * @return
     *   the header posted on the top center of the page.
     */


    public synchronized Object getCenterHeader(int whichPage) {
        return h.F.D(whichPage);
    }


    /**
     * Sets right header for odd and even pages.
     *
     * @param nextHeaderRight
     *   the header to post on the top right of the page.
     */


    public void setRightHeader(Object nextHeaderRight) {

        setRightHeader(1, nextHeaderRight);
        setRightHeader(0, nextHeaderRight);
    }


    /**
     * Gets right header for odd pages.
     *
     * @return
     *   the header posted on the top right of odd pages.
     */


     public synchronized Object getRightHeader() {
           return getRightHeader(1);
    }


    /**
     * Sets right header.
     *
     * @param whichPage
     *   specifies which header to affect.
     *
     * @param nextHeaderRight
     *   the header to post on the top right of the page.
     */


    public void setRightHeader(int whichPage, Object nextHeaderRight) {

        h.F.f(whichPage, (nextHeaderRight==null)? decode(strings[50]): nextHeaderRight);
        fire(decode(strings[51]));
    }


    /**
     * Gets right header.
     *
     * @param whichPage
     *   specifies which header to retrieve.
     *
     * @return
     *   the header posted on the top right of the page.
     */



    public synchronized Object getRightHeader(int whichPage) {
        return h.F.E(whichPage);
    }


    /**
     * Sets header style for odd and even pages.
     *
     * @param nextHeaderStyle
     *   the header style; <code>UNSET_J</code> selects <code>DEFAULT_STYLE</code>.
     */


    public void setHeaderStyle(int nextHeaderStyle) {

        setHeaderStyle(1, nextHeaderStyle);
        setHeaderStyle(0, nextHeaderStyle);
    }


    /**
     * Gets header style for odd pages.
     *
     * @return
     *   the header style.
     */


     public synchronized int getHeaderStyle() {
           return getHeaderStyle(1);
    }


    /**
     * Sets header style.
     *
     * @param whichPage
     *   specifies which header to affect.
     *
     * @param nextHeaderStyle
     *   the header style; <code>UNSET_J</code> selects <code>DEFAULT_STYLE</code>.
     */


    public void setHeaderStyle(int whichPage, int nextHeaderStyle) {

        h.F.a(whichPage, (nextHeaderStyle==UNSET_J)? DEFAULT_STYLE: nextHeaderStyle);
        fire(decode(strings[77]));
    }


    /**
     * Gets header style.
     *
     * @param whichPage
     *   specifies which header to retrieve.
     *
     * @return
     *   the header style.
     */


    public synchronized int getHeaderStyle(int whichPage) {
        return h.F.G(whichPage);
    }


    /**
     * Sets footer style for odd and even pages.
     *
     * @param nextFooterStyle
     *   the footer style; <code>UNSET_J</code> selects <code>DEFAULT_STYLE</code>.
     */


    public void setFooterStyle(int nextFooterStyle) {

        setFooterStyle(1, nextFooterStyle);
        setFooterStyle(0, nextFooterStyle);
    }


   /**
     * Gets footer style for odd pages.
     *
     * @return
     *   the footer style.
     */


     public synchronized int getFooterStyle() {
           return getFooterStyle(1);
    }


    /**
     * Sets footer style.
     *
     * @param whichPage
     *   specifies which footer to affect.
     *
     * @param nextFooterStyle
     *   the footer style; <code>UNSET_J</code> selects <code>DEFAULT_STYLE</code>.
     */


    public void setFooterStyle(int whichPage, int nextFooterStyle) {

        h.F.b(whichPage, (nextFooterStyle==UNSET_J)? DEFAULT_STYLE: nextFooterStyle);
        fire(decode(strings[29]));
    }


    /**
     * Gets footer style.
     *
     * @param whichPage
     *   specifies which footer to retrieve.
     *
     * @return
     *   the footer style.
     */


    public synchronized int getFooterStyle(int whichPage) {
        return h.F.I(whichPage);
    }


    /**
     * Clears all header texts for odd and even pages.
     *
     */


    public void clearHeaders() {

        clearHeaders(1);
        clearHeaders(0);
    }


    /**
     * Clears all header texts.
     *
     * @param whichPage
     *   specifies which header to clear.
     */


    public void clearHeaders(int whichPage) {

        setLeftHeader(whichPage, "");
        setCenterHeader(whichPage, "");
        setRightHeader(whichPage, "");
    }


  /**
    * Clears all footer texts for odd and even pages.
    *
    */


    public void clearFooters() {

        clearFooters(1);
        clearFooters(0);
    }


    /**
     * Clears all footer texts.
     *
     * @param whichPage
     *   specifies which footer to clear.
     */


    public void clearFooters(int whichPage)
    {
        setLeftFooter(whichPage, "");
        setCenterFooter(whichPage,"");
        setRightFooter(whichPage, "");
    }


    /**
     * Sets left margin in points (for preview and printing).
     *
     * @param leftMargin
     *   left margin in points for printing.
     */


    public void setLeftMargin(double leftMargin) {

        h.F.e(leftMargin);
        fire(decode(strings[31]));
    }


    /**
     * Gets left margin in points for printing.
     *
     * @return
     *   left margin in points for printing.
     */

    public synchronized double getLeftMargin() {
        return h.F.Q();
    }


    /**
     * Sets right margin in points (for preview and printing).
     *
     * @param rightMargin
     *   right margin in points for printing.
     */


    public void setRightMargin(double rightMargin) {

        h.F.f(rightMargin);
        fire(decode(strings[33]));
    }


    /**
     * Gets right margin in points for printing.
     *
     * @return
     *   right margin in points for printing.
     */

    public synchronized double getRightMargin() {
        return h.F.R();
    }


    /**
     * Sets top margin in points (for preview and printing).
     *
     * @param topMargin
     *   top margin in points for printing.
     */


    public void setTopMargin(double topMargin) {

        h.F.g(topMargin);
        fire(decode(strings[30]));
    }


    /**
     * Gets top margin in points for printing.
     *
     * @return
     *   top margin in points for printing.
     */

    public synchronized double getTopMargin() {
        return h.F.S();
    }


    /**
     * Sets bottom margin in points (for preview and printing).
     *
     * @param bottomMargin
     *   bottom margin in points for printing.
     */


    public void setBottomMargin(double bottomMargin) {

        h.F.h(bottomMargin);
        fire(decode(strings[28]));
    }


    /**
     * Gets bottom margin in points for printing.
     *
     * @return
     *   bottom margin in points for printing.
     */

    public synchronized double getBottomMargin() {
        return h.F.T();
    }


    /**
     * Sets vertical gap in points between header and body.
     *
     * @param gapBelowHeader
     *   vertical height in points of gap below header.
     */


    public void setGapBelowHeader(double gapBelowHeader) {

        h.F.i(gapBelowHeader);
        fire(decode(strings[54]));
    }

    /**
     * Gets vertical gap between header and body.
     *
     * @return
     *   vertical height in points of gap below header.
     */

    public synchronized double getGapBelowHeader() {
        return h.F.U();
    }


    /**
     * Sets vertical gap in points between body and footer.
     *
     * @param gapAboveFooter
     *   vertical height in points of gap above footer.
     */


    public void setGapAboveFooter(double gapAboveFooter) {

        h.F.j(gapAboveFooter);
        fire(decode(strings[83]));
    }


    /**
     * Gets vertical gap between body and footer.
     *
     * @return
     *   vertical height in points of gap above footer.
     */

    public synchronized double getGapAboveFooter() {
        return h.F.V();
    }


    /**
     * Sets scale for the page body.
     *
     * @param scale
     *   scale to apply to page body.
     */

    public void setScale(double scale) {

        h.F.k(scale);
        fire(decode(strings[68]));
    }


    /**
     * Gets scale for the page body.
     *
     * @return
     *   scale to apply to page body.
     */


    public synchronized double getScale() {
        return h.F.W();
    }


    /**
     * Sets orientation for printing.
     *
     * @param orientation
     *   PageFormat.PORTRAIT, PageFormat.LANDSCAPE, or PageFormat.REVERSE_LANDSCAPE.
     */

    public void setOrientation(int orientation) {

        h.F.J(orientation);
        fire(decode(strings[26]));
    }


    /**
     * Gets orientation for printing.
     *
     * @return
     *   PageFormat.PORTRAIT, PageFormat.LANDSCAPE, or PageFormat.REVERSE_LANDSCAPE.
     */

    public synchronized int  getOrientation() {
        return h.F.X();
    }


    /**
     * Sets the paper size.
     *
     * @param width
     *   width of the sheet used for printing.
     *
     * @param height
     *   height of the sheet used for printing.
     */

    public synchronized void setPaperSize(double width, double height) {

        h.a(width, height);
        fire(decode(strings[32]));
    }


    /**
     * Gets paper width.
     *
     * @return
     *   the width of the paper to print on.
     */


    public double getPaperWidth() {
        return h.f();
    }


    /**
     * Gets paper height.
     *
     * @return
     *   the height of the paper to print on.
     */


    public double getPaperHeight() {
        return h.g();
    }


    /**
     * Add a <code>PropertyChangeListener</code> to the listener list.
     *
     * @param listener
     *  The <code>PropertyChangeListener</code> to be added.
     */


    public void addPropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.addPropertyChangeListener(listener);
    }


    /**
     * Remove a <code>PropertyChangeListener</code> from the listener list.
     *
     * @param listener
     *  The <code>PropertyChangeListener</code> to be removed.
     */


    public void removePropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.removePropertyChangeListener(listener);
    }


    /**
     * Report a bound property update to any registered listeners. No event is
     * fired if old and new are equal and non-null.
     *
     * @param propertyName
     *   The programmatic name of the property that was changed.
     */

    protected void fire(String propertyName) {
        changeSupport.firePropertyChange(propertyName, null, null);
    }


    /**
     * Gets version.
     *
     * @return
     *   current version for this package
     */

    public static String getVersion() {
        return version;
    }


    /**
     * Shows a small window with the version information.
     */


    public static void main(String[] args) {
        int x = J2Pageable.x;

        JFrame frame = new JFrame(decode(strings[58]));
        JLabel label = new JLabel();

        label.setFont(new Font(decode(strings[62]), Font.PLAIN, 11));
        label.setForeground(Color.black);
        label.setText(decode(strings[64]) + getVersion() + decode(strings[61]) +
                      decode(strings[60]) + J2Printer.authorName + decode(strings[59]) +
                      J2Printer.contactEmail + decode(strings[63]) +
                      J2Printer.contactEmail + decode(strings[57]) +
                      decode(strings[65]));
        label.setBorder(new EmptyBorder(10, 10, 10, 10));
        frame.getContentPane().add(label);

        frame.pack();
        frame.setSize(225, 210);
        Dimension preferred = frame.getSize();
        Dimension actual    = frame.getToolkit().getScreenSize();
        int x_pos = (actual.width - preferred.width) / 2;
        int y_pos = (actual.height - preferred.height) / 2;
        frame.setLocation(x_pos, y_pos);
        frame.getContentPane().setBackground(Color.white);
        frame.setResizable(false);
        frame.setVisible(true);
        frame.addWindowListener(new a_2());
        if(AbstractPropertyBuilder.a != 0) {
            x++;
            J2Pageable.x = x;
        }
    }


    static Class frameClass;
    static Class classForName(String string) {
        try {
          return Class.forName(string);
        } catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
        }
      }



   // XOR-decodes a string with a five-char rolling key.

   private static String decode(String str) {
      char[] charArray = str.toCharArray();
      int len  = charArray.length;

      for(int i = 0; i < len; i++) {
         char z = charArray[i];
         int flag;

         switch((i % 5)) {
            case 0: { flag = 103; break; }
            case 1: { flag =  29; break; }
            case 2: { flag =  43; break; }
            case 3: { flag =  27; break; }
            default:{ flag =  33; }
         }

       charArray[i] = (char)(z ^ flag);
      }

      return new String(charArray);
   }  // decode


   // First stage of the string decoding: single-char strings get their char XOR-ed.

   private static char[] scramble(String s) {

      char[] cs = s.toCharArray();

      while(cs.length < 2) {

         if(cs.length == 0) {
            return cs;
         }
         cs[0] ^= 50;

         break;
      }
      return cs;
   } // scramble


   // Second stage of the string decoding: XOR every char with a five-char rolling key.

   private static String unscramble(char[] xcs) {
      final char[] cs = xcs;

      char[] temp;

      l1:
      for(temp = cs; temp.length > 0; ) {

         for(int a = 0; a < temp.length; a++) {
            final int flag;

            switch(a % 5) {
               case 0: { flag =  8; break;}
               case 1: { flag = 43; break;}
               case 2: { flag = 84; break;}
               case 3: { flag = 66; break;}
               default:{ flag = 50;}
            }
            temp[a] ^= flag;
         }

         break l1;
      }

      return new String(temp).intern();
   } // unscramble

}
