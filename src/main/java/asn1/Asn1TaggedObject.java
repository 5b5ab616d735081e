package asn1;

import java.io.IOException;

/**
 * A context-specific constructed value [tagNo]; the content octets are kept as read or built.
 */
public abstract class Asn1TaggedObject extends Asn1Primitive {
    private final int tagNo;
    private final byte[] contents;

    Asn1TaggedObject(int tagNo, byte[] contents) {
        this.tagNo = tagNo;
        this.contents = contents;
    }

    /**
     * The object inside an explicitly tagged value.
     */
    public Asn1Primitive getObject() {
        try {
            return ScrollRefreshListener.readAll(contents).get(0).toAsn1Primitive();
        } catch (IOException e) {
            throw new IllegalStateException("bad tagged object", e);
        }
    }

    @Override
    int tag() {
        return 0xa0 | tagNo;
    }

    @Override
    byte[] contents() {
        return contents;
    }
}
