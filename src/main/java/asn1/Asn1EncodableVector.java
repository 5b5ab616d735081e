package asn1;

import java.util.Vector;

/**
 * The elements of a sequence being built, in order.
 */
public class Asn1EncodableVector {
    final Vector<Asn1Encodable> elements = new Vector<Asn1Encodable>();

    public void add(Asn1Encodable element) {
        elements.add(element);
    }
}
