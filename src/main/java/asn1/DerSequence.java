package asn1;

import java.util.Vector;

/**
 * DER SEQUENCE.
 */
public class DerSequence extends Asn1Sequence {

    public DerSequence(Asn1EncodableVector vector) {
        super(vector.elements);
    }

    DerSequence(Vector<Asn1Encodable> elements) {
        super(elements);
    }
}
