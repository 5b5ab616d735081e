package asn1;

import java.io.IOException;
import java.util.Vector;

/**
 * ASN.1 SET (OF).
 */
public class Asn1Set extends Asn1Primitive {
    private final Vector<Asn1Encodable> elements;

    Asn1Set(Vector<Asn1Encodable> elements) {
        this.elements = elements;
    }

    /**
     * The set in a tagged object: explicit tagging wraps a whole SET, implicit tagging holds only
     * its elements.
     */
    public static Asn1Set getInstance(Asn1TaggedObject tagged, boolean explicit) {
        if (explicit) {
            return (Asn1Set) tagged.getObject();
        }
        try {
            return new Asn1Set(ScrollRefreshListener.readAll(tagged.contents()));
        } catch (IOException e) {
            throw new IllegalArgumentException("bad set in tagged object", e);
        }
    }

    @Override
    int tag() {
        return 0x31;
    }

    @Override
    byte[] contents() {
        return Asn1Sequence.encodeAll(elements, true);
    }
}
