package asn1;

/**
 * ASN.1 OBJECT IDENTIFIER, kept in its encoded sub-identifier form.
 */
public class Asn1ObjectIdentifier extends Asn1Primitive {
    private final byte[] contents;

    Asn1ObjectIdentifier(byte[] contents) {
        this.contents = contents;
    }

    @Override
    int tag() {
        return 0x06;
    }

    @Override
    byte[] contents() {
        return contents;
    }
}
