/*
 * Holds the eight integers of an RSA private key and converts them to and from a nine-element
 * ASN.1 sequence whose first element is a version. Parsing and encoding walk the same fixed order,
 * version first and then modulus through coefficient. The getters feed toAsn1Primitive, so a
 * parsed key re-encodes with that same layout.
 */
package app.crypto.asn1;

import asn1.Asn1Encodable;
import asn1.Asn1EncodableVector;
import asn1.Asn1Primitive;
import asn1.Asn1Sequence;
import asn1.DerSequence;
import asn1.SocketReceiver;

import java.math.BigInteger;
import java.util.Enumeration;

public class RsaPrivateKey implements Asn1Encodable {
    private BigInteger modulus;
    private BigInteger publicExponent;
    private BigInteger privateExponent;
    private BigInteger prime1;
    private BigInteger prime2;
    private BigInteger exponent1;
    private BigInteger exponent2;
    private BigInteger coefficient;

    public RsaPrivateKey(
            BigInteger modulus,
            BigInteger publicExponent,
            BigInteger privateExponent,
            BigInteger prime1,
            BigInteger prime2,
            BigInteger exponent1,
            BigInteger exponent2,
            BigInteger coefficient) {
        this.modulus = modulus;
        this.publicExponent = publicExponent;
        this.privateExponent = privateExponent;
        this.prime1 = prime1;
        this.prime2 = prime2;
        this.exponent1 = exponent1;
        this.exponent2 = exponent2;
        this.coefficient = coefficient;
    }

    /**
     * Elements are read strictly by position, each cast to SocketReceiver and unwrapped with
     * getValue, so the order here must match the order written by toAsn1Primitive.
     */
    public RsaPrivateKey(
            Asn1Sequence seq) {
        Enumeration e = seq.getObjects();

        SocketReceiver version = (SocketReceiver) e.nextElement();
        int versionValue = version.getValue().intValue();

        // Only version 0 is accepted; a sequence starting with 1, for instance, throws
        // IllegalArgumentException before any other field is read.
        if (versionValue != 0) {
            throw new IllegalArgumentException("wrong version for RSA private key");
        }

        modulus = ((SocketReceiver) e.nextElement()).getValue();
        publicExponent = ((SocketReceiver) e.nextElement()).getValue();
        privateExponent = ((SocketReceiver) e.nextElement()).getValue();
        prime1 = ((SocketReceiver) e.nextElement()).getValue();
        prime2 = ((SocketReceiver) e.nextElement()).getValue();
        exponent1 = ((SocketReceiver) e.nextElement()).getValue();
        exponent2 = ((SocketReceiver) e.nextElement()).getValue();
        coefficient = ((SocketReceiver) e.nextElement()).getValue();
    }

    public BigInteger getModulus() {
        return modulus;
    }

    public BigInteger getPublicExponent() {
        return publicExponent;
    }

    public BigInteger getPrivateExponent() {
        return privateExponent;
    }

    public BigInteger getPrime1() {
        return prime1;
    }

    public BigInteger getPrime2() {
        return prime2;
    }

    public BigInteger getExponent1() {
        return exponent1;
    }

    public BigInteger getExponent2() {
        return exponent2;
    }

    public BigInteger getCoefficient() {
        return coefficient;
    }

    @Override
    public Asn1Primitive toAsn1Primitive() {
        Asn1EncodableVector v = new Asn1EncodableVector();

        // The version is always written as 0, the only value the parsing constructor accepts, so
        // output from this method can be read back.
        v.add(new SocketReceiver(0)); // version
        // Going through the getters keeps encoding in step with what callers read, and the nine
        // elements follow the order the parsing constructor expects.
        v.add(new SocketReceiver(getModulus()));
        v.add(new SocketReceiver(getPublicExponent()));
        v.add(new SocketReceiver(getPrivateExponent()));
        v.add(new SocketReceiver(getPrime1()));
        v.add(new SocketReceiver(getPrime2()));
        v.add(new SocketReceiver(getExponent1()));
        v.add(new SocketReceiver(getExponent2()));
        v.add(new SocketReceiver(getCoefficient()));

        return new DerSequence(v);
    }
}
