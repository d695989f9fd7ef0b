package okhttp3;

import com.android.tools.r8.annotations.SynthesizedClassV2;

import java.io.IOException;

@SynthesizedClassV2(kind = 7, versionHash = "797659898c73d21d7fe2d9df475a5d5d12b52f1cb1bf1cb3ab3448295c069fe3")
public final /* synthetic */ class Authenticator$_CC {
    static {
        // Reading NONE makes Authenticator initialize whenever this class loads; the local itself
        // is never used.
        Authenticator authenticator = Authenticator.NONE;
    }

    // Body of the lambda behind Authenticator.NONE: never supplies credentials.
    static Request _lambda$static$0(Route route, Response response) throws IOException {
        return null;
    }
}
