package asn1;

import java.math.BigInteger;

/**
 * ASN.1 INTEGER.
 */
public class SocketReceiver extends Asn1Primitive {
    private final BigInteger value;

    public SocketReceiver(BigInteger value) {
        this.value = value;
    }

    public SocketReceiver(int value) {
        this(BigInteger.valueOf(value));
    }

    public BigInteger getValue() {
        return value;
    }

    @Override
    int tag() {
        return 0x02;
    }

    /** Two's complement in the fewest octets, as DER requires. */
    @Override
    byte[] contents() {
        return value.toByteArray();
    }
}
