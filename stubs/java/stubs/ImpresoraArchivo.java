/*
 * A javax.print lookup whose one service is itself. Its print job appends the received bytes to
 * the file named by the system property impresora.archivo (default impresora.txt) instead of
 * sending them to a printer.
 */
package stubs;

import java.io.FileOutputStream;
import java.io.InputStream;
import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.MultiDocPrintService;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.ServiceUIFactory;
import javax.print.attribute.Attribute;
import javax.print.attribute.AttributeSet;
import javax.print.attribute.HashPrintServiceAttributeSet;
import javax.print.attribute.PrintJobAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.PrintServiceAttribute;
import javax.print.attribute.PrintServiceAttributeSet;
import javax.print.event.PrintJobAttributeListener;
import javax.print.event.PrintJobListener;
import javax.print.event.PrintServiceAttributeListener;

/**
 * STAND-IN for the ticket printer (a device): a javax.print lookup, registered for tests and tries, whose one printer
 * takes the name of the setting impresora.ticket and appends what it receives to the file of the system property
 * impresora.archivo (default impresora.txt).
 */
public class ImpresoraArchivo extends PrintServiceLookup implements PrintService {

    @Override
    public PrintService[] getPrintServices(DocFlavor flavor, AttributeSet attributes) {
        return new PrintService[]{this};
    }

    @Override
    public PrintService[] getPrintServices() {
        return new PrintService[]{this};
    }

    @Override
    public MultiDocPrintService[] getMultiDocPrintServices(DocFlavor[] flavors, AttributeSet attributes) {
        return new MultiDocPrintService[0];
    }

    @Override
    public PrintService getDefaultPrintService() {
        return this;
    }

    @Override
    public String getName() {
        return jdbc.Conexion.config("impresora.ticket");
    }

    @Override
    public DocPrintJob createPrintJob() {
        PrintService servicio = this;
        return new DocPrintJob() {
            public PrintService getPrintService() {
                return servicio;
            }

            public PrintJobAttributeSet getAttributes() {
                return null;
            }

            // Listeners are dropped here and in the other listener methods, so no job events are
            // ever reported, unlike a real printer's job.
            public void addPrintJobListener(PrintJobListener listener) {
            }

            public void removePrintJobListener(PrintJobListener listener) {
            }

            public void addPrintJobAttributeListener(PrintJobAttributeListener listener, PrintJobAttributeSet attributes) {
            }

            public void removePrintJobAttributeListener(PrintJobAttributeListener listener) {
            }

            public void print(Doc doc, PrintRequestAttributeSet attributes) throws PrintException {
                try (FileOutputStream out = new FileOutputStream(System.getProperty("impresora.archivo", "impresora.txt"), true)) {
                    Object datos = doc.getPrintData();
                    out.write(datos instanceof byte[] ? (byte[]) datos : ((InputStream) datos).readAllBytes());
                } catch (Exception e) {
                    throw new PrintException(e);
                }
            }
        };
    }

    public void addPrintServiceAttributeListener(PrintServiceAttributeListener listener) {
    }

    public void removePrintServiceAttributeListener(PrintServiceAttributeListener listener) {
    }

    public PrintServiceAttributeSet getAttributes() {
        return new HashPrintServiceAttributeSet();
    }

    public <T extends PrintServiceAttribute> T getAttribute(Class<T> category) {
        return null;
    }

    public DocFlavor[] getSupportedDocFlavors() {
        return new DocFlavor[]{DocFlavor.BYTE_ARRAY.AUTOSENSE};
    }

    public boolean isDocFlavorSupported(DocFlavor flavor) {
        return DocFlavor.BYTE_ARRAY.AUTOSENSE.equals(flavor);
    }

    public Class<?>[] getSupportedAttributeCategories() {
        return new Class<?>[0];
    }

    public boolean isAttributeCategorySupported(Class<? extends Attribute> category) {
        return false;
    }

    public Object getDefaultAttributeValue(Class<? extends Attribute> category) {
        return null;
    }

    public Object getSupportedAttributeValues(Class<? extends Attribute> category, DocFlavor flavor, AttributeSet attributes) {
        return null;
    }

    public boolean isAttributeValueSupported(Attribute attrval, DocFlavor flavor, AttributeSet attributes) {
        return false;
    }

    public AttributeSet getUnsupportedAttributes(DocFlavor flavor, AttributeSet attributes) {
        return null;
    }

    public ServiceUIFactory getServiceUIFactory() {
        return null;
    }
}
