package asn1;

/**
 * DER OCTET STRING.
 */
public class DerOctetString extends Asn1OctetString {

    public DerOctetString(byte[] octets) {
        super(octets);
    }

    /**
     * The octets are the DER encoding of value.
     */
    public DerOctetString(Asn1Encodable value) {
        super(value.toAsn1Primitive().getEncoded());
    }

    public static Asn1OctetString getInstance(Object obj) {
        if (obj instanceof Asn1OctetString) {
            return (Asn1OctetString) obj;
        }
        throw new IllegalArgumentException("not an octet string: " + obj);
    }
}
