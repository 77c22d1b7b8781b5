// Stand-in for mediasoup-client's MediasoupException (its native layer is not served for the JVM).
package io.github.garvitia.mediasoup;

public class MediasoupException extends Exception {
    public MediasoupException(String message) {
        super(message);
    }
}
