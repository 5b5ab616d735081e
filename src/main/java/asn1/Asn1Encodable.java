package asn1;

/**
 * An ASN.1 value that can give its DER-encodable primitive form.
 */
public interface Asn1Encodable {
    Asn1Primitive toAsn1Primitive();
}
