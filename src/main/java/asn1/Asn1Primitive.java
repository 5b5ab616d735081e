package asn1;

import java.io.ByteArrayOutputStream;

/**
 * An ASN.1 value in DER form: one identifier octet, a definite length and the content octets.
 */
public abstract class Asn1Primitive implements Asn1Encodable {

    abstract int tag();

    abstract byte[] contents();

    @Override
    public Asn1Primitive toAsn1Primitive() {
        return this;
    }

    public byte[] getEncoded() {
        byte[] contents = contents();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag());
        int length = contents.length;
        if (length < 0x80) {
            out.write(length);
        } else {
            int count = 0;
            for (int l = length; l > 0; l >>= 8) {
                count++;
            }
            out.write(0x80 | count);
            for (int i = count - 1; i >= 0; i--) {
                out.write(length >> (8 * i));
            }
        }
        out.write(contents, 0, length);
        return out.toByteArray();
    }
}
