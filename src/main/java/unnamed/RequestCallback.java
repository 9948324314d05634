package unnamed;

/**
 * Told how a request ended; the request code says which request it was.
 */
public interface RequestCallback {

    void onRequestSuccess(int requestCode);

    void onRequestFailure(String msg, int requestCode);
}
