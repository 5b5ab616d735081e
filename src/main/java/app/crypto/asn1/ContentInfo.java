package app.crypto.asn1;

import asn1.Asn1Encodable;
import asn1.Asn1EncodableVector;
import asn1.Asn1ObjectIdentifier;
import asn1.Asn1Primitive;
import asn1.Asn1Sequence;
import asn1.Asn1Set;
import asn1.DerSequence;
import asn1.DerTaggedObject;

/**
 * Content type, content and an optional attribute set. Attributes stays null when absent.
 */
public class ContentInfo implements Asn1Encodable {
    Asn1ObjectIdentifier contentType;
    Asn1Primitive content;
    Asn1Set attributes;

    /**
     * @param contentType the object's type
     * @param content the object to be included.
     */
    public ContentInfo(
            Asn1ObjectIdentifier contentType,
            Asn1Primitive content) {
        this.contentType = contentType;
        this.content = content;

        this.attributes = null;
    }

    /**
     * @param contentType
     *            the object's type
     * @param content
     *            the object to be included.
     * @param messageAuthenticationCodeAttribute
     *            the optional set written after the content.
     */
    public ContentInfo(
            Asn1ObjectIdentifier contentType,
            Asn1Primitive content,
            Asn1Set messageAuthenticationCodeAttribute) {
        this.contentType = contentType;
        this.content = content;
        this.attributes = messageAuthenticationCodeAttribute;
    }

    /**
     * The content is expected at index 1 as a tagged object. A set is read at index 2 only when
     * the sequence has exactly three elements; otherwise attributes stays null.
     */
    public ContentInfo(
            Asn1Sequence seq) {
        contentType = (Asn1ObjectIdentifier) seq.getObjectAt(0);
        // The tag is dropped here, and toAsn1Primitive writes the content back under tag 0.
        content = ((DerTaggedObject) seq.getObjectAt(1)).getObject();
        if (seq.size() == 3) {
            attributes = (Asn1Set) seq.getObjectAt(2);
        }
    }

    public Asn1ObjectIdentifier getContentType() {
        return contentType;
    }

    public Asn1Primitive getContent() {
        return content;
    }

    public Asn1Set getAttributes() {
        return attributes;
    }

    /**
     * The content is written as tagged object [0], the set only when present.
     */
    @Override
    public Asn1Primitive toAsn1Primitive() {
        Asn1EncodableVector v = new Asn1EncodableVector();

        v.add(contentType);
        v.add(new DerTaggedObject(0, content));

        // Leaving out a null set keeps the output at two elements, which the parsing constructor
        // reads back with attributes null.
        if (attributes != null) {
            v.add(attributes);
        }


        return new DerSequence(v);
    }
}
