// Part of the Android keystore stand-in (a device service that Robolectric lacks): the self-signed X.509 certificate that the device's keystore gives each generated key pair, DER-encoded as the format requires.
package standin.keystore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.security.auth.x500.X500Principal;

/**
 * Builds a version 1 certificate, signed only with SHA256withRSA through the JDK's SunRsaSign
 * provider, so it serves RSA key pairs alone. The Android keystore also self-certifies EC key
 * pairs and issues version 3 certificates.
 */
final class SelfSignedCertificate {
    /** AlgorithmIdentifier { sha256WithRSAEncryption (1.2.840.113549.1.1.11), NULL }. */
    private static final byte[] SHA256_WITH_RSA = {
            0x30, 0x0d, 0x06, 0x09, 0x2a, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xf7, 0x0d, 0x01, 0x01, 0x0b, 0x05, 0x00};
    private static final int TAG_INTEGER = 0x02;
    private static final int TAG_BIT_STRING = 0x03;
    private static final int TAG_SEQUENCE = 0x30;
    private static final int TAG_UTC_TIME = 0x17;
    private static final int TAG_GENERALIZED_TIME = 0x18;
    /** RFC 5280: UTCTime through 2049, GeneralizedTime from 2050. */
    private static final int FIRST_GENERALIZED_YEAR = 2050;
    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    private SelfSignedCertificate() {
    }

    /** A version 1 certificate for the pair's public key, issued by the subject itself and signed with its private key. */
    static X509Certificate create(KeyPair pair, X500Principal subject, BigInteger serialNumber, Date notBefore, Date notAfter)
            throws GeneralSecurityException {
        byte[] name = subject.getEncoded();
        byte[] toBeSigned = sequence(
                der(TAG_INTEGER, serialNumber.toByteArray()),
                SHA256_WITH_RSA,
                name,
                sequence(time(notBefore), time(notAfter)),
                name,
                pair.getPublic().getEncoded());
        Signature signer = Signature.getInstance("SHA256withRSA", "SunRsaSign");
        signer.initSign(pair.getPrivate());
        signer.update(toBeSigned);
        byte[] signature = signer.sign();
        // The first byte of a BIT STRING counts the unused bits: none.
        byte[] bits = new byte[signature.length + 1];
        System.arraycopy(signature, 0, bits, 1, signature.length);
        byte[] certificate = sequence(toBeSigned, SHA256_WITH_RSA, der(TAG_BIT_STRING, bits));
        return (X509Certificate) CertificateFactory.getInstance("X.509", "SUN")
                .generateCertificate(new ByteArrayInputStream(certificate));
    }

    private static byte[] time(Date date) {
        Calendar calendar = Calendar.getInstance(UTC);
        calendar.setTime(date);
        boolean utcTime = calendar.get(Calendar.YEAR) < FIRST_GENERALIZED_YEAR;
        SimpleDateFormat format = new SimpleDateFormat(utcTime ? "yyMMddHHmmss'Z'" : "yyyyMMddHHmmss'Z'", Locale.US);
        format.setTimeZone(UTC);
        return der(utcTime ? TAG_UTC_TIME : TAG_GENERALIZED_TIME, format.format(date).getBytes(StandardCharsets.US_ASCII));
    }

    private static byte[] sequence(byte[]... parts) {
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            content.write(part, 0, part.length);
        }
        return der(TAG_SEQUENCE, content.toByteArray());
    }

    private static byte[] der(int tag, byte[] content) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        int length = content.length;
        if (length < 0x80) {
            out.write(length);
        } else {
            int lengthBytes = (Integer.SIZE - Integer.numberOfLeadingZeros(length) + 7) / 8;
            out.write(0x80 | lengthBytes);
            for (int i = lengthBytes - 1; i >= 0; i--) {
                out.write(length >>> (8 * i));
            }
        }
        out.write(content, 0, length);
        return out.toByteArray();
    }
}
