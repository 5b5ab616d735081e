package asn1;

/**
 * DER context-specific tagged value.
 */
public class DerTaggedObject extends Asn1TaggedObject {

    /**
     * Explicitly tagged: the contents are the whole encoding of obj.
     */
    public DerTaggedObject(int tagNo, Asn1Primitive obj) {
        super(tagNo, obj.getEncoded());
    }

    /**
     * Implicit tagging keeps only the set's elements; explicit tagging the whole SET.
     */
    public DerTaggedObject(boolean explicit, int tagNo, Asn1Set set) {
        super(tagNo, explicit ? set.getEncoded() : set.contents());
    }

    DerTaggedObject(int tagNo, byte[] contents) {
        super(tagNo, contents);
    }
}
