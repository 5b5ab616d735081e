package x509;

import asn1.Asn1Encodable;
import asn1.Asn1Primitive;
import asn1.Asn1Sequence;

/**
 * AlgorithmIdentifier ::= SEQUENCE { algorithm OBJECT IDENTIFIER, parameters ANY OPTIONAL }
 */
public class AlgorithmIdentifier implements Asn1Encodable {
    private final Asn1Sequence seq;

    public AlgorithmIdentifier(Asn1Sequence seq) {
        if (seq.size() < 1 || seq.size() > 2) {
            throw new IllegalArgumentException("bad sequence size: " + seq.size());
        }
        this.seq = seq;
    }

    public static AlgorithmIdentifier getInstance(Object obj) {
        if (obj instanceof AlgorithmIdentifier) {
            return (AlgorithmIdentifier) obj;
        }
        if (obj instanceof Asn1Sequence) {
            return new AlgorithmIdentifier((Asn1Sequence) obj);
        }
        throw new IllegalArgumentException("unknown object in factory: " + obj);
    }

    @Override
    public Asn1Primitive toAsn1Primitive() {
        return seq;
    }
}
