package app.protocol;

/**
 * A protocol message: a Marshallable with its uri and the sequence id that pairs a response with
 * its request.
 */
public interface Message2 extends Marshallable {
    int seq();

    /**
     * SendTask pairs a response with its request only when seq values are equal.
     */
    void setSeq(int seq);

    int uri();
}
