package unnamed;

import com.zx.guangzhouguahaopingtai2015092300003.entity.VersionInfo;

/**
 * Asks the platform for the app's latest version and tells the callback under request code 0.
 */
public class UpdateChecker {

    private final RequestCallback callback;
    private VersionInfo versionInfo;

    public UpdateChecker(RequestCallback callback) {
        this.callback = callback;
    }

    public void check() {
        HttpUtil.request(HttpUtil.url("version"), null, (answer, error) -> {
            if (error != null) {
                callback.onRequestFailure(error, 0);
            } else {
                versionInfo = new VersionInfo(answer);
                callback.onRequestSuccess(0);
            }
        });
    }

    public VersionInfo getVersionInfo() {
        return versionInfo;
    }
}
