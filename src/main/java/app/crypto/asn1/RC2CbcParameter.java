/*
 * Wraps RC2 CBC parameters, an IV with an optional version, and converts them to and from an ASN.1
 * sequence of one or two elements.
 */
package app.crypto.asn1;

import asn1.Asn1Encodable;
import asn1.Asn1EncodableVector;
import asn1.Asn1OctetString;
import asn1.Asn1Primitive;
import asn1.Asn1Sequence;
import asn1.DerOctetString;
import asn1.DerSequence;
import asn1.SocketReceiver;

import java.math.BigInteger;

public class RC2CbcParameter implements Asn1Encodable {
    SocketReceiver version;
    Asn1OctetString iv;

    /**
     * Only a sequence is accepted; an existing instance or null throws IllegalArgumentException.
     */
    public static RC2CbcParameter getInstance(Object o) {
        if (o instanceof Asn1Sequence) {
            return new RC2CbcParameter((Asn1Sequence) o);
        }

        throw new IllegalArgumentException("unknown object in RC2CBCParameter factory");
    }

    public RC2CbcParameter(byte[] iv) {
        this.version = null;
        this.iv = new DerOctetString(iv);
    }

    public RC2CbcParameter(
            int version,
            byte[] iv) {
        this.version = new SocketReceiver(version);
        this.iv = new DerOctetString(iv);
    }

    public RC2CbcParameter(
            Asn1Sequence seq) {
        // The element count decides the layout: one element is the IV alone, otherwise the first
        // is the version and the second is the IV, and any further elements are ignored.
        if (seq.size() == 1) {
            this.version = null;
            this.iv = (Asn1OctetString) seq.getObjectAt(0);
        } else {
            this.version = (SocketReceiver) seq.getObjectAt(0);
            this.iv = (Asn1OctetString) seq.getObjectAt(1);
        }
    }

    /**
     * Returns null when the parameters carry no version, as with the byte-array-only constructor
     * or a one-element sequence.
     */
    public BigInteger getVersion() {
        return version == null ? null : version.getValue();
    }

    public byte[] getIV() {
        return iv.getOctets();
    }

    /**
     * <pre>
     *      RC2ParameterVersion ::= INTEGER
     *
     *      IV ::= OCTET STRING
     *
     *      RC2CBCParameter ::= SEQUENCE {
     *                               rc2ParameterVersion RC2ParameterVersion OPTIONAL,
     *                               iv IV
     *      }
     * </pre>
     * @return the ASN1Primitive representation of the parameters.
     */
    @Override
    public Asn1Primitive toAsn1Primitive() {
        Asn1EncodableVector v = new Asn1EncodableVector();

        // Leaving out a null version keeps the output a one-element sequence, which parses back
        // the same way.
        if (version != null) {
            v.add(version);
        }

        v.add(iv);

        return new DerSequence(v);
    }
}
