package asn1;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.util.Vector;

/**
 * Reads DER values from a stream. Types without a class of their own (NULL, BIT STRING, ...) are
 * kept as read, so they encode back unchanged.
 */
public class ScrollRefreshListener {
    private final InputStream in;

    public ScrollRefreshListener(InputStream in) {
        this.in = in;
    }

    /**
     * The next value, or null at the end of the stream.
     */
    public Asn1Primitive readObject() throws IOException {
        final int tag = in.read();
        if (tag < 0) {
            return null;
        }
        if ((tag & 0x1f) == 0x1f) {
            throw new IOException("high tag numbers are not supported");
        }
        int length = readByte();
        if (length >= 0x80) {
            int count = length & 0x7f;
            if (count == 0 || count > 4) {
                throw new IOException("unsupported length octets: " + count);
            }
            length = 0;
            for (int i = 0; i < count; i++) {
                length = (length << 8) | readByte();
            }
        }
        final byte[] contents = new byte[length];
        for (int i = 0; i < length; i++) {
            contents[i] = (byte) readByte();
        }
        switch (tag) {
            case 0x02:
                return new SocketReceiver(new BigInteger(contents));
            case 0x04:
                return new DerOctetString(contents);
            case 0x06:
                return new Asn1ObjectIdentifier(contents);
            case 0x30:
                return new DerSequence(readAll(contents));
            case 0x31:
                return new Asn1Set(readAll(contents));
        }
        if ((tag & 0xe0) == 0xa0) {
            return new DerTaggedObject(tag & 0x1f, contents);
        }
        return new Asn1Primitive() {
            @Override
            int tag() {
                return tag;
            }

            @Override
            byte[] contents() {
                return contents;
            }
        };
    }

    private int readByte() throws IOException {
        int b = in.read();
        if (b < 0) {
            throw new EOFException("DER value cut short");
        }
        return b;
    }

    static Vector<Asn1Encodable> readAll(byte[] contents) throws IOException {
        ScrollRefreshListener reader = new ScrollRefreshListener(new ByteArrayInputStream(contents));
        Vector<Asn1Encodable> elements = new Vector<Asn1Encodable>();
        Asn1Primitive element;
        while ((element = reader.readObject()) != null) {
            elements.add(element);
        }
        return elements;
    }
}
