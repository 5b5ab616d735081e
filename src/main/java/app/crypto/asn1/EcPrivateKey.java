/*
 * Holds a private key record as a fixed series of parts and converts it both ways between an ASN.1
 * sequence and this object. Parsing reads the elements in a fixed order and uses the type of the
 * fourth and last elements to decide whether the two optional tagged sets are present.
 * toAsn1Primitive writes the same order back, so a parsed object re-encodes to a matching layout.
 * All fields are set once in a constructor, and there are no setters.
 */
package app.crypto.asn1;

import asn1.Asn1Encodable;
import asn1.Asn1EncodableVector;
import asn1.Asn1OctetString;
import asn1.Asn1Primitive;
import asn1.Asn1Sequence;
import asn1.Asn1Set;
import asn1.Asn1TaggedObject;
import asn1.DerOctetString;
import asn1.DerSequence;
import asn1.DerTaggedObject;
import asn1.SocketReceiver;
import x509.AlgorithmIdentifier;

import java.util.Enumeration;

public class EcPrivateKey implements Asn1Encodable {
    private SocketReceiver version;
    private PrivateKeyOctets privateKey;
    private AlgorithmIdentifier parameters;

    private Asn1Set parametersTag;
    private AlgorithmIdentifier publicKeyAlgorithm;
    private Asn1OctetString publicKeyBits;
    private Asn1Set publicKeyTag;

    /**
     * Returns an existing instance unchanged and parses a sequence; any other input, including
     * null, throws IllegalArgumentException.
     */
    public static EcPrivateKey getInstance(Object obj) {
        if (obj instanceof EcPrivateKey)
            return (EcPrivateKey) obj;

        if (obj instanceof Asn1Sequence)
            return new EcPrivateKey((Asn1Sequence) obj);

        throw new IllegalArgumentException("unknown object in factory");
    }

    public EcPrivateKey(
            SocketReceiver version,
            PrivateKeyOctets privateKey,
            AlgorithmIdentifier parameters,
            Asn1Set parametersTag,
            AlgorithmIdentifier publicKeyAlgorithm,
            Asn1OctetString publicKeyBits,
            Asn1Set publicKeyTag) {
        this.version = version;
        this.privateKey = privateKey;
        this.parameters = parameters;
        this.parametersTag = parametersTag;
        this.publicKeyAlgorithm = publicKeyAlgorithm;
        this.publicKeyBits = publicKeyBits;
        this.publicKeyTag = publicKeyTag;
    }

    /**
     * The tagged set after the first algorithm identifier and the trailing tagged set are optional.
     */
    public EcPrivateKey(
            Asn1Sequence seq) {
        Enumeration en = seq.getObjects();

        version = (SocketReceiver) en.nextElement();
        privateKey = PrivateKeyOctets.getInstance(en.nextElement());

        parameters = AlgorithmIdentifier.getInstance(en.nextElement());

        // The fourth element decides the layout: a tagged object is the optional [0] set, so the
        // public key algorithm comes after it; otherwise that element is already the algorithm.
        // For example, a six-element sequence whose fourth element is tagged has no [1] set, while
        // one whose fourth element is untagged must end with it.
        Object nextObj = en.nextElement();
        if (nextObj instanceof Asn1TaggedObject) {
            // Passing false reads the set with implicit tagging, matching how toAsn1Primitive
            // writes it.
            parametersTag = Asn1Set.getInstance((Asn1TaggedObject) nextObj, false);
            publicKeyAlgorithm = AlgorithmIdentifier.getInstance(en.nextElement());
        } else {
            parametersTag = null;
            publicKeyAlgorithm = AlgorithmIdentifier.getInstance(nextObj);
        }
        publicKeyBits = DerOctetString.getInstance(en.nextElement());
        // Anything after the public key bits is taken as the [1] set, and an element that is not
        // tagged fails the cast.
        if (en.hasMoreElements())
            publicKeyTag = Asn1Set.getInstance((Asn1TaggedObject) en.nextElement(), false);
        else
            publicKeyTag = null;
    }

    public SocketReceiver getVersion() {
        return version;
    }

    public PrivateKeyOctets getPrivateKey() {
        return privateKey;
    }

    public Asn1Set getParametersTag() {
        return parametersTag;
    }

    public AlgorithmIdentifier getParameters() {
        return parameters;
    }

    public Asn1OctetString getPublicKeyBits() {
        return publicKeyBits;
    }

    public AlgorithmIdentifier getPublicKeyAlgorithm() {
        return publicKeyAlgorithm;
    }

    public Asn1Set getPublicKeyTag() {
        return publicKeyTag;
    }

    /**
     * The optional sets are written as implicitly tagged objects [0] and [1].
     */
    @Override
    public Asn1Primitive toAsn1Primitive() {
        Asn1EncodableVector v = new Asn1EncodableVector();

        v.add(version);
        v.add(privateKey);
        v.add(parameters);

        if (parametersTag != null) {
            v.add(new DerTaggedObject(false, 0, parametersTag));
        }

        v.add(publicKeyAlgorithm);

        v.add(publicKeyBits);

        if (publicKeyTag != null) {
            v.add(new DerTaggedObject(false, 1, publicKeyTag));
        }

        return new DerSequence(v);
    }
}
