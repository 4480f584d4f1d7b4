package cast;

/**
 * Told once whether the connected device took the media a PairingSession sent it.
 */
public interface CastMediaListener {
    void onSuccess();

    void onError();
}
