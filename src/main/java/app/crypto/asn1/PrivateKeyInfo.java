package app.crypto.asn1;

import asn1.Asn1Encodable;
import asn1.Asn1EncodableVector;
import asn1.Asn1OctetString;
import asn1.Asn1Primitive;
import asn1.Asn1Sequence;
import asn1.DerOctetString;
import asn1.DerSequence;
import asn1.ScrollRefreshListener;
import asn1.SocketReceiver;
import x509.AlgorithmIdentifier;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Enumeration;

/**
 * private key info ASN1Object.
 */
public class PrivateKeyInfo implements Asn1Encodable, PrivateKeyMarker {
    private AlgorithmIdentifier algorithm;
    private Asn1Primitive privateKey;

    /**
     * Constructor for a PKCS#8 PrivateKeyInfo object.
     *
     * @param algorithm
     *            the algorithm identifier for the private key.
     * @param privateKey
     *            the key itself.
     */
    public PrivateKeyInfo(AlgorithmIdentifier algorithm, Asn1Primitive privateKey) {
        this.privateKey = privateKey;
        this.algorithm = algorithm;
    }

    /**
     * Reads the elements strictly in order: version, algorithm identifier, then an octet string
     * whose contents are parsed again into the key object. A short sequence or an element of the
     * wrong type fails with a runtime exception from the enumeration or a cast.
     */
    public PrivateKeyInfo(Asn1Sequence seq) {
        Enumeration e = seq.getObjects();

        // version
        SocketReceiver version = (SocketReceiver) e.nextElement();

        // Only version 0 is accepted; any other value is rejected before the rest is read.
        if (version.getValue().intValue() != 0) {
            throw new IllegalArgumentException("wrong version for private key info");
        }

        algorithm = new AlgorithmIdentifier((Asn1Sequence) e.nextElement());

        try {
            // The key is kept in decoded form, so the octets are parsed here and wrapped in an
            // octet string again in toAsn1Primitive.
            ByteArrayInputStream inputStream = new ByteArrayInputStream(((Asn1OctetString) e.nextElement()).getOctets());
            ScrollRefreshListener input = new ScrollRefreshListener(inputStream);

            privateKey = input.readObject();
        } catch (IOException ex) {
            // Any read failure becomes an IllegalArgumentException, and the IOException is not
            // attached.
            throw new IllegalArgumentException("Error recoverying private key from sequence");
        }
    }

    public AlgorithmIdentifier getAlgorithm() {
        return algorithm;
    }

    public Asn1Primitive getPrivateKey() {
        return privateKey;
    }

    /**
     * <pre>
     * PrivateKeyInfo ::= Sequence {
     * version Version,
     * privateKeyAlgorithm AlgorithmIdentifier,
     * privateKey PrivateKey }
     *
     * Version ::= INTEGER {v1(0)} (v1,...)
     *
     * PrivateKey ::= OCTET STRING
     * </pre>
     *
     * @return a basic ASN1Object representation.
     */
    @Override
    public Asn1Primitive toAsn1Primitive() {
        Asn1EncodableVector v = new Asn1EncodableVector();

        // Always writes version 0, the only value the parsing constructor accepts.
        v.add(new SocketReceiver(0));
        v.add(algorithm);
        v.add(new DerOctetString(privateKey));

        return new DerSequence(v);
    }
}
