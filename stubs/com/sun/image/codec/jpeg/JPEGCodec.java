/*
 * Stand-in for the factory of the old com.sun JPEG codec, which the JDK dropped
 * in Java 7.  It holds only the member that J2Printer calls and hands the real
 * encoding on to javax.imageio.
 */
package com.sun.image.codec.jpeg;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

public class JPEGCodec {

    /**
     * Makes an encoder that writes JPEGs to 'out'.
     *
     * @param out
     *   the stream the JPEG is written to.
     *
     * @return
     *   the encoder.
     */

    public static JPEGImageEncoder createJPEGEncoder(final OutputStream out) {
        return new JPEGImageEncoder() {
            public void encode(BufferedImage image) throws IOException {

                // ImageIO writes no JPEG of an image with alpha or a palette: copy it to RGB on white.

                BufferedImage rgb = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
                Graphics2D g = rgb.createGraphics();
                g.drawImage(image, 0, 0, Color.white, null);
                g.dispose();

                if (ImageIO.write(rgb, "jpg", out) == false) {
                    throw new IOException("no JPEG writer");
                }
            }
        };
    }
}
