package asn1;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

/**
 * ASN.1 SEQUENCE: its elements in order.
 */
public abstract class Asn1Sequence extends Asn1Primitive {
    final Vector<Asn1Encodable> elements;

    Asn1Sequence(Vector<Asn1Encodable> elements) {
        this.elements = elements;
    }

    public Asn1Encodable getObjectAt(int index) {
        return elements.get(index);
    }

    public Enumeration getObjects() {
        return elements.elements();
    }

    public int size() {
        return elements.size();
    }

    @Override
    int tag() {
        return 0x30;
    }

    @Override
    byte[] contents() {
        return encodeAll(elements, false);
    }

    /**
     * The elements' encodings one after another; a SET sorts them first, as DER requires.
     */
    static byte[] encodeAll(Vector<Asn1Encodable> elements, boolean sort) {
        List<byte[]> encodings = new ArrayList<byte[]>();
        for (Asn1Encodable element : elements) {
            encodings.add(element.toAsn1Primitive().getEncoded());
        }
        if (sort) {
            encodings.sort((a, b) -> {
                for (int i = 0; i < a.length && i < b.length; i++) {
                    if (a[i] != b[i]) {
                        return (a[i] & 0xff) - (b[i] & 0xff);
                    }
                }
                return a.length - b.length;
            });
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] encoding : encodings) {
            out.write(encoding, 0, encoding.length);
        }
        return out.toByteArray();
    }
}
