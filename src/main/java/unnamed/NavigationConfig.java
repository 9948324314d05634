package unnamed;

import com.zx.guangzhouguahaopingtai2015092300003.application.AppContext;

public class NavigationConfig {

    /** Whether the top-level pages show a back button: the showBackButton setting. */
    public static boolean showBackButton() {
        return AppContext.getInstance().settings.optBoolean("showBackButton");
    }
}
