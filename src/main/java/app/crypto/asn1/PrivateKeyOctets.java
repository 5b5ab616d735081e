package app.crypto.asn1;

import asn1.Asn1Encodable;
import asn1.Asn1OctetString;
import asn1.Asn1Primitive;
import asn1.DerOctetString;

/**
 * The privateKey OCTET STRING of an EcPrivateKey.
 */
public class PrivateKeyOctets implements Asn1Encodable {
    private final Asn1OctetString octets;

    private PrivateKeyOctets(Asn1OctetString octets) {
        this.octets = octets;
    }

    public static PrivateKeyOctets getInstance(Object obj) {
        if (obj instanceof PrivateKeyOctets) {
            return (PrivateKeyOctets) obj;
        }
        return new PrivateKeyOctets(DerOctetString.getInstance(obj));
    }

    @Override
    public Asn1Primitive toAsn1Primitive() {
        return octets;
    }
}
