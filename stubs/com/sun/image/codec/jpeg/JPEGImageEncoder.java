/*
 * Stand-in for the JPEG encoder of the old com.sun JPEG codec, which the JDK
 * dropped in Java 7.  It holds only the member that J2Printer calls.
 */
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;

public interface JPEGImageEncoder {

    /**
     * Writes the image as a JPEG to the encoder's stream.
     *
     * @param image
     *   the image to write.
     */

    void encode(BufferedImage image) throws IOException;
}
