package com.pridarel.j2printerworks;

import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

/**
 * The print thread: shows the print dialog if it is used, then prints the
 * pages on the printer job it is handed.  'doPrint()' runs it in place.
 *
 */

class bb extends Thread {

    private J2Printer printer;
    private PrinterJob printerJob;
    private w pageablePrinter;


    /**
     * Create a new <code>bb</code>.
     *
     * @param printer
     *   the <code>J2Printer</code> told of the dialog's answer, an exception and the end.
     *
     * @param printerJob
     *   the printer job, its pageable already set.
     *
     * @param pageablePrinter
     *   the pages to print.
     */

    bb(J2Printer printer, PrinterJob printerJob, w pageablePrinter) {
        this.printer = printer;
        this.printerJob = printerJob;
        this.pageablePrinter = pageablePrinter;
    }


    public void run() {

        boolean ok = true;

        if ((printer.getNumberOfCopies() > 0) && (pageablePrinter.getNumberOfPages() > 0)) {

            try {
                if (printer.isPrintDialogUsed()) {
                    synchronized (h.G) {
                        h.a(printerJob);
                        ok = printerJob.printDialog();
                    }

                    printer.setPrintDialogResponse(ok);
                    Thread.yield();
                }

                if (ok) {
                   synchronized(h.G) {
                       h.a(printerJob);
                       printerJob.print();
                   }
                }
            }
            catch (PrinterException e) {
                printer.setException(e);
            }
        }

        printer.setPrinting(false);
        printer.setPageBeingPrinted(0);
    }
}
