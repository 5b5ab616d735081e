package asn1;

/**
 * ASN.1 OCTET STRING.
 */
public abstract class Asn1OctetString extends Asn1Primitive {
    private final byte[] octets;

    Asn1OctetString(byte[] octets) {
        this.octets = octets;
    }

    public byte[] getOctets() {
        return octets;
    }

    @Override
    int tag() {
        return 0x04;
    }

    @Override
    byte[] contents() {
        return octets;
    }
}
