package app.credential;

/**
 * Collects the parts of a COS request signature; the self-signer sets the key time (the
 * "start;end" seconds of the credentials) that the signature covers.
 */
public class SignatureBuilder {

    private String keyTime;

    public SignatureBuilder setKeyTime(String keyTime) {
        this.keyTime = keyTime;
        return this;
    }
}
