/*
 * Tests of J2Printer's version window, deep clone and JPEG saving. The version window test starts
 * a second JVM on the same class path, running CloseVersionWindow. That child opens the window
 * through J2Printer.main and sends it a window-closing event. The test then expects the child to
 * end by itself with exit value 0.
 */
package com.pridarel.j2printerworks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.Test;

public class J2PrinterTest {

    /** Opens the version window and closes it; run in a process of its own. */
    public static class CloseVersionWindow {
        public static void main(String[] args) throws Exception {
            J2Printer.main(args);
            Frame frame = Frame.getFrames()[0];
            // The first frame is taken to be the version window; the event is dispatched on the
            // event thread.
            EventQueue.invokeAndWait(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
        }
    }

    @Test
    public void closingTheVersionWindowEndsTheProgram() throws Exception {
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"), CloseVersionWindow.class.getName())
                .inheritIO().start();
        boolean ended = process.waitFor(60, TimeUnit.SECONDS);
        // Kills a child still running after 60 seconds, so it never outlives the test; the
        // assertion then fails.
        process.destroyForcibly();
        assertTrue(ended);
        assertEquals(0, process.exitValue());
    }

    @Test
    public void cloneCopiesDeeplyAndRefusesWhatIsNotSerializable() {
        Vector inner = new Vector();
        inner.add("text");
        Vector original = new Vector();
        original.add(inner);

        Vector copy = (Vector)J2Printer.clone(original);
        assertEquals(original, copy);
        assertNotSame(original, copy);
        // The inner vector must be copied as well, which is what makes the copy deep.
        assertNotSame(inner, copy.get(0));

        try {
            // A plain Object is not serializable, so clone must throw CloneException; fail() runs
            // only if it returns.
            J2Printer.clone(new Object());
            fail();
        }
        catch (CloneException expected) {
        }
    }

    @Test
    public void saveImageToJPEGWritesAJpegOfAnImageWithAlpha() throws Exception {
        File file = File.createTempFile("page", ".jpg");
        // The image has an alpha channel, which JPEG cannot store; reading the file back checks
        // that it was written with its 40 x 30 size.
        new J2Printer().saveImageToJPEG(new BufferedImage(40, 30, BufferedImage.TYPE_INT_ARGB), file.getPath());

        BufferedImage image = ImageIO.read(file);
        assertEquals(40, image.getWidth());
        assertEquals(30, image.getHeight());
    }
}
