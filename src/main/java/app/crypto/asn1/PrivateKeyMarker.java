package app.crypto.asn1;

import asn1.Asn1Encodable;

/**
 * Marks an ASN.1 structure that carries a private key.
 */
public interface PrivateKeyMarker extends Asn1Encodable {
}
