/*
 * Stand-in for the class of this name in the XHTML renderer library, whose served
 * builds have no field 'a'.  It holds only the static int that J2Printer.main
 * reads; it stays 0.
 */
package org.xhtmlrenderer.css.parser.property;

public abstract class AbstractPropertyBuilder {

    public static int a;
}
